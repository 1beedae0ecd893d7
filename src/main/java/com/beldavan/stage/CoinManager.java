/*
 * Keeps a fixed pool of coin objects that are placed above clouds, moved down by the scroll
 * amount, and recycled once they pass the bottom of the display. The delete flag marks a free
 * slot. The constructor creates every slot free and parked at (display width, display height), and
 * createCoin claims the first free slot. action scrolls the active coins and frees, through
 * deleteCoin, the ones past the bottom.
 */
package com.beldavan.stage;

public class CoinManager {
    public static final int COIN_MAX = 10;
    public static final int COIN_RATE = 3;
    public static final float COIN_W = 40.0F, COIN_H = 40.0F;
    private Graphics g;
    private BaseObject[] coin;

    public CoinManager(Graphics g) {
        this.g = g;

        float coin_x = g.getDispWidth();
        float coin_y = g.getDispHeight();
        // Scales the base size by the display ratio; a width ratio of 1.5 gives a 60-unit coin.
        float coin_w = COIN_W * g.getRatioWidth();
        float coin_h = COIN_H * g.getRatioHeight();
        coin = new BaseObject[COIN_MAX];
        for (int i = 0; i < COIN_MAX; i++) {
            coin[i] = new BaseObject(g, 0, coin_x, coin_y, coin_w, coin_h);
            coin[i].setDeleteFlag(true);
        }
    }

    /**
     * Each call adds scroll to every active coin's y and puts every free slot back at the parked
     * corner.
     */
    public void action(float scroll) {
        for (int i = 0; i < COIN_MAX; i++) {
            if (coin[i] != null) {
                if (!coin[i].getDeleteFlag()) {
                    scroll(coin[i], scroll);
                    deleteCoin(coin[i]);
                } else {
                    float set_x = g.getDispWidth();
                    float set_y = g.getDispHeight();
                    coin[i].setX(set_x);
                    coin[i].setY(set_y);

                    coin[i].setDeleteFlag(true);
                }
            }
        }
    }

    public void draw() {
        for (int i = 0; i < COIN_MAX; i++) {
            // Checks only the visible flag, which starts true, so free coins are drawn too, at
            // their parked corner.
            if (coin[i] != null && coin[i].getVisibleFlag())
                coin[i].draw();
        }
    }

    public void scroll(BaseObject coin, float scroll) {
        coin.setY(coin.getY() + scroll);
    }

    public void createCoin(BaseObject cloud) {
        if (cloud != null) {
            int i = 0;
            // Scans for the first free slot; when all COIN_MAX slots are active, the method
            // returns without placing a coin.
            while (i < coin.length && !coin[i].getDeleteFlag())
                i++;

            // no free coin left
            if (i >= coin.length)
                return;

            // Centres the coin horizontally on the cloud and puts its bottom on the cloud's top.
            // For example, a cloud at x 100, y 300, width 200 with a 40-unit coin gives x 100 +
            // 100 - 20 = 180 and y 300 - 40 = 260.
            float set_x = (float) (cloud.getX() + cloud.getW() * 0.5 - coin[i].getW() * 0.5);
            float set_y = cloud.getY() - coin[i].getH();
            coin[i].setX(set_x);
            coin[i].setY(set_y);

            coin[i].setDeleteFlag(false);
        }
    }

    public void deleteCoin(BaseObject coin) {
        if (!coin.getDeleteFlag()) {
            // Strictly greater, so with display height 1920 a coin at y 1920 stays active and one
            // at 1920.5 is freed.
            if (coin.getY() > g.getDispHeight()) {
                float set_x = g.getDispWidth();
                float set_y = g.getDispHeight();
                coin.setX(set_x);
                coin.setY(set_y);

                coin.setDeleteFlag(true);
            }
        }
    }

    public void setG(Graphics g) {
        this.g = g;
    }

    public Graphics getG() {
        return g;
    }

    public void setCoin(BaseObject[] coin) {
        this.coin = coin;
    }

    public BaseObject[] getCoin() {
        return coin;
    }
}
