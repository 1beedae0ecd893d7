/*
 * Holds a player shot whose sprite is driven by action. NORMAL (0) shows the arms-specific shot,
 * BURST (1) shows the explosion, and direction picks the LEFT or RIGHT id. The image is re-chosen
 * on every draw, so changing action or direction takes effect on the next frame. life, power and
 * down are plain values for the owner to set and read.
 */
package com.games.gameObject2;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

public class PlayerBullet02 extends CircleGameObject {

	private static final int IMAGES         = 2;
	private static final int ACTIONS        = 2;
	private static final int ARMS           = 4;
	private static final int DIRECTIONS     = 2;

	/**
	 * Each arms row has two images, normal and burst, as LEFT/RIGHT pairs; arms 1 uses the shell
	 * sprites.
	 */
	private static final int[][][] image_ids = {

			// ‰æ‘œ
			//horizontal : –¼Ìparts : 0(nomal)nomal : leftArm
			//                     : 1(bust)nomal : rightArm
			{
				{ImageRegister.PLAYER_SHOT_L, ImageRegister.PLAYER_SHOT_R},
				{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION}
			},
			{
				{ImageRegister.PLAYER_SHELL_L, ImageRegister.PLAYER_SHELL_R},
				{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION}
			},
			{
				{ImageRegister.PLAYER_SHOT_L, ImageRegister.PLAYER_SHOT_R},
				{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION}
			},
			{
				{ImageRegister.PLAYER_SHOT_L, ImageRegister.PLAYER_SHOT_R},
				{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION}
			},
	};
	
	private static final int NONE           = 0;
	private static final int GUN            = 1;
	private static final int STICK          = 2;
	private static final int GLOVE          = 3;

	private static final int NORMAL          = 0;
	private static final int BURST          = 1;

	private static final int LEFT           = 0;
	private static final int RIGHT          = 1;

	private static final int IMAGE_NORMAL    = 0;
	private static final int IMAGE_BURST    = 1;
	

	/**
	 * These defaults give action 0, which setImageId treats as NORMAL, facing RIGHT.
	 */
	public int arms = NONE;
	public int animation;
	public int action = NONE;
	public int direction = RIGHT;

	private int act_weight;
	private int act_lag;

	private int life, power, down;

	public CircleHitArea hit_area;

	public PlayerBullet02(float x, float y, float w, float h) {

		super(x, y, w, h);

		// The field defaults are already set when the constructor body runs, so a new bullet shows
		// PLAYER_SHOT_R.
		setImageId();
	}

	/**
	 * An action other than 0 or 1 leaves whatever image was set last.
	 */
	private void setImageId() {

		switch(action) {

		case NORMAL:
			setImageId(getImageId(IMAGE_NORMAL));
			break;

		case BURST:
			setImageId(getImageId(IMAGE_BURST));
			break;
		}
	}

	private int getImageId(int animation) {

		return image_ids[arms][animation][direction];
	}

	public int getLife() {

		return life;
	}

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

	@Override
	public void draw(Graphics g) {

		setImageId();

		super.draw(g);
	}
}
