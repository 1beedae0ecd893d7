/*
 * Holds the position, size, image id and assorted per-object state of a drawable stage object, and
 * renders it through a Graphics reference it keeps. The constructors and init fill the geometry
 * through the setters, after which draw or draw(int) paints the image at the position shifted by
 * the draw offsets. The other fields (speeds, hit values, size offsets, colour, mode, the delete
 * and visible flags, and the count and flag arrays) are only stored and returned here, so their
 * meaning comes from the callers that read them.
 */
package com.beldavan.stage;

import android.graphics.Color;

public class BaseObject {
    private Graphics g;
    /**
     * draw(int) reacts only to NORMAL and FILTER: BLOCK matches no case and draws nothing, and
     * PLAYER, holding the same value 2 as FILTER, is drawn with alpha.
     */
    public static final int
            NORMAL = 0,
            BLOCK = 1,
            FILTER = 2,
            PLAYER = 2;
    private int id = 0;
    private int mode = NORMAL;
    private int color = Color.BLACK;
    /**
     * Read only by FILTER drawing; 255 is the starting value.
     */
    private int alpha = 255;
    private float x = 0.0F, y = 0.0F, w = 0.0F, h = 0.0F;
    private float xspeed = 0.0F, yspeed = 0.0F;
    private float xoff = 0.0F, yoff = 0.0F;
    private float woff = 0.0F, hoff = 0.0F;
    private float xhit = 0.0F, yhit = 0.0F;
    private boolean delete_flag = false;
    private boolean visible_flag = true;
    /**
     * Ten counters and ten flags, indexed 0 to 9 by the indexed accessors. Any other index throws
     * ArrayIndexOutOfBoundsException unless a different array was installed through setCount or
     * setFlag.
     */
    private int[] count = new int[10];
    private boolean[] flag = new boolean[10];

    public BaseObject(Graphics g, int id, float x, float y, float w, float h) {
        setG(g);
        setX(x);
        setY(y);
        setW(w);
        setH(h);
        setId(id);
    }

    public BaseObject(Graphics g, int id, float x, float y, float w, float h, float xoff, float yoff) {
        setG(g);
        setX(x);
        setY(y);
        setW(w);
        setH(h);
        setId(id);
        setXOff(xoff);
        setYOff(yoff);
    }

    public BaseObject(Graphics g, int id, float x, float y, float w, float h, float xoff, float yoff, float xhit,
                      float yhit) {
        setG(g);
        setX(x);
        setY(y);
        setW(w);
        setH(h);
        setId(id);
        setXOff(xoff);
        setYOff(yoff);
        setXHit(xhit);
        setYHit(yhit);
    }

    /**
     * Reassigns only the Graphics reference, id and geometry. Offsets, speeds, flags, counters and
     * the delete flag keep the values the object already had, so a reused object carries them
     * over.
     */
    public void init(Graphics g, int id, float x, float y, float w, float h) {
        setG(g);
        setId(id);
        setX(x);
        setY(y);
        setW(w);
        setH(h);
    }

    /**
     * Has an empty body, so calling it on a plain BaseObject changes nothing.
     */
    public void action() {

    }

    /**
     * Draws at (x + xoff, y + yoff), and the int cast truncates toward zero. For example, x 10.7
     * with xoff 2.0 gives 12. The stored mode and alpha are ignored here.
     */
    public void draw() {
        g.drawImage(id, (int) (x + xoff), (int) (y + yoff), (int) w, (int) h);
    }

    /**
     * Chooses by the argument, not by the stored mode field. FILTER hands the stored alpha to
     * drawAlpha.
     */
    public void draw(int mode) {
        switch (mode) {
            case NORMAL:
                g.drawImage(id, (int) (x + xoff), (int) (y + yoff), (int) w, (int) h);
                break;
            case FILTER:
                g.drawAlpha(id, (int) (x + xoff), (int) (y + yoff), (int) w, (int) h, alpha);
                break;
        }
    }

    public void setG(Graphics g) {
        this.g = g;
    }

    public Graphics getG() {
        return g;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }

    public void setW(float w) {
        this.w = w;
    }

    public float getW() {
        return w;
    }

    public void setH(float h) {
        this.h = h;
    }

    public float getH() {
        return h;
    }

    public void setXSpeed(float xspeed) {
        this.xspeed = xspeed;
    }

    public float getXSpeed() {
        return xspeed;
    }

    public void setYSpeed(float yspeed) {
        this.yspeed = yspeed;
    }

    public float getYSpeed() {
        return yspeed;
    }

    public void setXOff(float xoff) {
        this.xoff = xoff;
    }

    public float getXOff() {
        return xoff;
    }

    public void setYOff(float yoff) {
        this.yoff = yoff;
    }

    public float getYOff() {
        return yoff;
    }

    public void setXHit(float xhit) {
        this.xhit = xhit;
    }

    public float getXHit() {
        return xhit;
    }

    public void setYHit(float yhit) {
        this.yhit = yhit;
    }

    public float getYHit() {
        return yhit;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDeleteFlag(boolean delete_flag) {
        this.delete_flag = delete_flag;
    }

    public boolean getDeleteFlag() {
        return delete_flag;
    }

    public void setVisibleFlag(boolean visible_flag) {
        this.visible_flag = visible_flag;
    }

    public boolean getVisibleFlag() {
        return visible_flag;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }

    /**
     * Keeps the array reference itself, and getCount() returns it the same way, so writes through
     * either array change this object's counters.
     */
    public void setCount(int[] count) {
        this.count = count;
    }

    public int[] getCount() {
        return count;
    }

    /**
     * Writes into whatever array is currently installed; the index must be within its length.
     */
    public void setCount(int id, int count) {
        this.count[id] = count;
    }

    public int getCount(int id) {
        return count[id];
    }

    public void setWOff(float woff) {
        this.woff = woff;
    }

    public float getWOff() {
        return woff;
    }

    public void setHOff(float hoff) {
        this.hoff = hoff;
    }

    public float getHOff() {
        return hoff;
    }

    public void setFlag(boolean[] flag) {
        this.flag = flag;
    }

    public boolean[] getFlag() {
        return flag;
    }

    public void setFlag(int id, boolean flag) {
        this.flag[id] = flag;
    }

    public boolean getFlag(int id) {
        return flag[id];
    }
}
