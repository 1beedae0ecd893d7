/*
 * Keeps a fixed pool of twenty cloud sprites stacked upward from a start point, moves them by a
 * per-frame scroll amount, and recycles any cloud that passes the display height to a random x
 * above the highest cloud. Each action call scrolls, flags and recycles every cloud in turn. A
 * recycled cloud may be picked as the pending transfer, which transferCloud hands out once and
 * then clears. Positions are design units multiplied by the Graphics ratios.
 */
package com.beldavan.stage;

import java.util.Random;

public class CloudManager {
    public static final int CLOUD_MAX = 20;
    public static final float CLOUD_X = 200.0F, CLOUD_Y = 597.8F, CLOUD_W = 80.0F, CLOUD_H = 40.0F;
    public static final float CLOUD_SPACE_Y_MAX = 170.8F, CLOUD_SPACE_Y_MIN = 40.0F;
    public static final int COIN_FLAG = 0;
    /**
     * -1 means no cloud is pending; otherwise this is an index into cloud.
     */
    private int transfer_id = -1;
    private Graphics g;
    private BaseObject[] cloud;
    private Random random;

    public CloudManager(Graphics g) {
        this.g = g;

        this.random = new Random();

        float cloud_x = CLOUD_X * g.getRatioWidth();
        float cloud_y = CLOUD_Y * g.getRatioHeight();
        float cloud_w = CLOUD_W * g.getRatioWidth();
        float cloud_h = CLOUD_H * g.getRatioHeight();
        cloud = new BaseObject[CloudManager.CLOUD_MAX];
        cloud[0] = new BaseObject(g, 0, cloud_x, cloud_y, cloud_w, cloud_h);

        for (int i = 1; i < CLOUD_MAX; i++) {
            // A random x up to display width minus cloud width keeps the cloud inside the screen.
            // The gap above the previous cloud uses nextInt((int)130.8), which is nextInt(130), so
            // it spans 40 to 169 design units before scaling.
            cloud_x = random.nextInt((int) (g.getDispWidth() - cloud_w));
            cloud_y = cloud[i - 1].getY() - (CLOUD_SPACE_Y_MIN + random.nextInt((int) (CLOUD_SPACE_Y_MAX - CLOUD_SPACE_Y_MIN))) * g.getRatioHeight();
            cloud[i] = new BaseObject(g, 0, cloud_x, cloud_y, cloud_w, cloud_h);
        }
    }

    public void action(float scroll) {
        for (int i = 0; i < CLOUD_MAX; i++) {
            if (cloud[i] != null) {
                // A cloud flagged by deleteCloud is repositioned by createCloud in the same pass,
                // so it never stays off-screen for a frame.
                scroll(cloud[i], scroll);

                deleteCloud(cloud[i]);
                if (createCloud(cloud[i])) {
                    // One chance in three per recycled cloud; a later recycled index in the same
                    // pass overwrites an earlier one.
                    if (random.nextInt(3) == 0)
                        transfer_id = i;
                }
            }
        }
    }

    public void draw() {
        for (int i = 0; i < CLOUD_MAX; i++) {
            if (cloud[i] != null && cloud[i].getVisibleFlag())
                cloud[i].draw();
        }
    }

    public void scroll(BaseObject cloud, float scroll) {
        cloud.setY(cloud.getY() + scroll);
    }

    public boolean createCloud(BaseObject cloud) {
        boolean success = false;
        if (cloud.getDeleteFlag()) {
            int m = 0;
            // Finds the index of the smallest y, which is the highest cloud, skipping pairs with a
            // null entry; the new position is placed above it.
            for (int i = 1; i < CLOUD_MAX; i++) {
                if (this.cloud[m] != null && this.cloud[i] != null)
                    if (this.cloud[m].getY() > this.cloud[i].getY())
                        m = i;
            }
            float set_x = random.nextInt((int) (g.getDispWidth() - cloud.getW()));
            float set_y = this.cloud[m].getY() - (CLOUD_SPACE_Y_MIN + random.nextInt((int) (CLOUD_SPACE_Y_MAX - CLOUD_SPACE_Y_MIN))) * g.getRatioHeight();
            cloud.setX(set_x);
            cloud.setY(set_y);

            cloud.setDeleteFlag(false);

            // Returns true only when the cloud was flagged and has now been moved.
            return true;
        }

        return success;
    }

    public void deleteCloud(BaseObject cloud) {
        if (!cloud.getDeleteFlag()) {
            // Only a cloud whose y has passed the display height is flagged, and only once until
            // createCloud clears the flag.
            if (cloud.getY() > g.getDispHeight()) {
                cloud.setDeleteFlag(true);
            }
        }
    }

    /**
     * Returns the pending cloud object itself, which stays in the pool, and resets transfer_id, so
     * each pick is returned at most once; it returns null when nothing is pending.
     */
    public BaseObject transferCloud() {
        BaseObject cloud_transfer;
        if (transfer_id == -1) {
            cloud_transfer = null;
        } else {
            int i = transfer_id;
            transfer_id = -1;
            cloud_transfer = cloud[i];
        }

        return cloud_transfer;
    }

    public void setG(Graphics g) {
        this.g = g;
    }

    public Graphics getG() {
        return g;
    }

    public void setCloud(BaseObject[] cloud) {
        this.cloud = cloud;
    }

    public BaseObject[] getCloud() {
        return cloud;
    }
}
