/*
 * Holds one player shot: its sprite comes from image_ids by [arms][animation][direction], it has a
 * circular hit_area, and it carries plain life, power and down values. Player creates these shots,
 * sets their stats, counts life down in moveBullet and calls setImageId before drawing.
 */
package com.games.gameObject2;

import android.graphics.Point;

import com.beldavan.stage.ImageRegister;

public class PlayerBullet01 extends CircleGameObject {

	private static final int IMAGES         = 2;
	private static final int ACTIONS        = 2;
	private static final int ARMS           = 4;
	private static final int DIRECTIONS     = 2;

	/**
	 * Each arms row has three images (normal, burst, hit), each as a LEFT/RIGHT pair; arms 1 uses
	 * the shell sprites for the normal image.
	 */
	private static final int[][][] image_ids = {

			// ‰æ‘œ
			//horizontal : –¼Ìparts : 0(nomal)nomal : leftArm
			//                     : 1(bust)nomal : rightArm
			//                     : 2(hit)nomal  : longSword
			{
				{ImageRegister.PLAYER_SHOT_L, ImageRegister.PLAYER_SHOT_R},
				{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION},
				{ImageRegister.HIT, ImageRegister.HIT}
			},
			{
				{ImageRegister.PLAYER_SHELL_L, ImageRegister.PLAYER_SHELL_R},
				{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION},
				{ImageRegister.HIT, ImageRegister.HIT}
			},
			{
				{ImageRegister.PLAYER_SHOT_L, ImageRegister.PLAYER_SHOT_R},
				{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION},
				{ImageRegister.HIT, ImageRegister.HIT}
			},
			{
				{ImageRegister.PLAYER_SHOT_L, ImageRegister.PLAYER_SHOT_R},
				{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION},
				{ImageRegister.HIT, ImageRegister.HIT}
			},
	};
	
	private static final int NONE           = 0;
	private static final int GUN            = 1;
	private static final int STICK          = 2;
	private static final int GLOVE          = 3;

	private static final int NORMAL          = 0;
	private static final int BURST          = 1;
	private static final int HIT            = 2;

	private static final int LEFT           = 0;
	private static final int RIGHT          = 1;

	private static final int IMAGE_NORMAL    = 0;
	private static final int IMAGE_BURST    = 1;
	private static final int IMAGE_HIT      = 2;

	public int action;
	private int act_weight, act_lag;
	public int arms;
	public int animation;
	public int direction;

	private int life, power, down;

	/**
	 * Field initializers run after the superclass constructor returns, so getx, gety, getw and
	 * geth already hold the bullet's values. The constructor then replaces this radius.
	 */
	public CircleHitArea hit_area = new CircleHitArea(getx(), gety(), Math.min(getw(), geth()));

	public PlayerBullet01(float x, float y, float w, float h) {

		super(x, y, w, h);

		setHittableArea();
	}

	/**
	 * animation must be 0 to 2 and direction 0 or 1, or the array lookup throws.
	 */
	public void setImageId() {

		setImageId(image_ids[arms][animation][direction]);
	}

	public int getLife() {

		return life;
	}

	/**
	 * These are plain holders; Player decrements life in moveBullet and removes the bullet when it
	 * reaches 0.
	 */
	public void setLife(int l) {

		life = l;
	}

	public int getPower() {

		return power;
	}

	public void setPower(int p) {

		power = p;
	}

	public int getDown() {

		return down;
	}

	public void setDown(int d) {

		down = d;
	}
	
	/**
	 * The radius is half the smaller side: a 10x40 bullet gets radius 5. The area is only
	 * recentred when this method is called.
	 */
	public void setHittableArea() {
		
		hit_area.setx(getx());
		hit_area.sety(gety());
		hit_area.setHitr(Math.min(getw() / 2f, geth() / 2f));
	}
	
	@Override
	public boolean isHit(Point ps) { return hit_area.isHit(ps); }
	
	public boolean isHit(CircleHitArea ps) { return hit_area.isHit(ps); }
	
	public boolean isHit(LineHitArea ps) { return hit_area.isHit(ps); }
	
	public boolean isHit(PolygonHitArea ps) { return hit_area.isHit(ps); }
}
