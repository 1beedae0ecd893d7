/*
 * Builds one background sprite from a 480 by 854 unit design size, scaled by the Graphics width
 * and height ratios, and draws it on each draw call, while action does nothing.
 */
package com.beldavan.stage;

public class BackGroundManager {
    public static final float BG_X = 0.0F, BG_Y = 0.0F, BG_W = 480.0F, BG_H = 854.0F;
    private BaseObject bg;
    private Graphics g;

    public BackGroundManager(Graphics g) {
        this.g = g;

        // Each design value is multiplied by its axis ratio, so with a width ratio of 1.5 the
        // width 480 becomes 720.
        float bg_x = BG_X * g.getRatioWidth();
        float bg_y = BG_Y * g.getRatioHeight();
        float bg_w = BG_W * g.getRatioWidth();
        float bg_h = BG_H * g.getRatioHeight();
        bg = new BaseObject(g, ImageRegister.BG_STAGE, bg_x, bg_y, bg_w, bg_h);
    }

    public void action() {

    }

    public void draw() {

        bg.draw();
    }

    public void setG(Graphics g) {
        this.g = g;
    }

    public Graphics getG() {
        return g;
    }

    public void setBg(BaseObject bg) {
        this.bg = bg;
    }

    public BaseObject getBg() {
        return bg;
    }
}
