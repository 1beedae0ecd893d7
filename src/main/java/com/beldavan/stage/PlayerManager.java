/*
 * Holds the player object and moves it each frame: action() applies horizontal motion in JUMP
 * mode, then gravity, then horizontal wrap-around. touchEvent() sets the horizontal speed,
 * scroll() clamps the player at a scroll line and returns the overshoot, and hitCloud()/hitCoin()
 * test overlap against object arrays. Sizes are given for a reference screen and multiplied by the
 * Graphics width and height ratios. The Graphics instance given to the constructor is kept for
 * these ratios and the display width.
 */
package com.beldavan.stage;

import android.view.MotionEvent;

public class PlayerManager {
	/**
	 * Mode values accepted by touchEvent().
	 */
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int ANM_COUNT = 1;
	public static final int ANM_SPEED = 3;
	public static final int JUMP = 0;
	public static final int JUMP_COUNT = 0;
	public static final int JUMP_LIMIT = 1;
	public static final float GRAVITY = 0.5f;
	public static final float JUMP_SPEED = -15.0f;
	public static final float XSPEED = 10.0f;
	public static final float XSPEED_ADD = 1.1f;
	public static final float SCROLL_START = 192.0f;
	public static final float PLAYER_X = 210.0f;
	public static final float PLAYER_Y = 537.8f;
	public static final float PLAYER_W = 60.0f;
	public static final float PLAYER_H = 60.0f;
	public static final float PLAYER_HIT_W = 12.0f;
	public static final float PLAYER_HIT_H = 60.0f;


	private Graphics g;
	private BaseObject player;



	public PlayerManager(Graphics g)
	{
		this.g = g;
		// Converts reference-screen position and size to device pixels.
		float player_x = PLAYER_X*g.getRatioWidth();
		float player_y = PLAYER_Y*g.getRatioHeight();
		float player_w = PLAYER_W*g.getRatioWidth();
		float player_h = PLAYER_H*g.getRatioHeight();
		player = new BaseObject(g,0,player_x,player_y,player_w,player_h);
	}
	public void action()
	{
		switch (player.getMode()){
		case JUMP:
			jump();
			break;
		}
		gravity();
		warp();
	}
	public void gravity()
	{
		player.setYSpeed(player.getYSpeed()+GRAVITY*g.getRatioHeight());
		player.setY(player.getY()+player.getYSpeed());
	}
	public void jump()
	{
		player.setX(player.getX()+player.getXSpeed());
		player.setYSpeed(player.getYSpeed()+GRAVITY*g.getRatioHeight());
		player.setY(player.getY()+player.getYSpeed());
	}
	public void warp()
	{
		// Once fully off the right edge the player reappears just off the left edge, and past the
		// left edge it reappears at the right edge.
		if(player.getX()>g.getDispWidth())
			player.setX(-player.getW());
		if(player.getX()<-player.getW())
			player.setX(g.getDispWidth());
	}
	public void draw()
	{
		animation();
		player.draw();
	}
	public void animation()
	{
	}
	public float scroll()
	{
		float over = 0;
		// Screen y grows downward, so a smaller y is higher. With ratio 1 and y=180, the player is
		// set back to 192 and 12 is returned.
		float scroll_start=SCROLL_START*g.getRatioHeight();
		if (player.getY()<scroll_start) {
			over=scroll_start-player.getY();
			player.setY(scroll_start);
		}
		return over;
	}

	public void touchEvent(MotionEvent event,int mode){
		switch (mode) {
		case LEFT:
			// The speed is first raised to at least 10 in the chosen direction, then multiplied by
			// 1.1. From 0 the first call gives -11 and the next gives -12.1, so repeated calls
			// keep growing it.
			if(player.getXSpeed()>-XSPEED){
				player.setXSpeed(-XSPEED);
			}
			player.setXSpeed(player.getXSpeed()*XSPEED_ADD);
			break;
		case RIGHT:
			if(player.getXSpeed()<XSPEED){
				player.setXSpeed(XSPEED);
			}
			player.setXSpeed(player.getXSpeed()*XSPEED_ADD);
			break;
		}
		// Runs after the mode switch, so lifting the finger zeroes any speed just set.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			player.setXSpeed(0);
			break;
		}
	}
	public boolean hitCloud(BaseObject cloud[])
	{
		boolean hit=false;
		// Clouds are only tested while falling or at rest, so the player passes up through them.
		if( player.getYSpeed()<0 )
			return hit;
		// pick the highest cloud that lies below the player's feet
		int nearest=0;
		boolean init=true;
		for(int i=0;i<cloud.length;i++){
			if(cloud[i]!=null){
				// Feet position moved up by twice the current fall speed, so a cloud top slightly
				// above the feet still counts.
				int py=(int)(player.getY()+player.getH()-player.getYSpeed()*2);
				if(cloud[i].getY()>=py){
					if(init){
						init=false;
						nearest=i;
					}
					else if(cloud[nearest].getY()>cloud[i].getY()){
						nearest=i;
					}
				}
			}
		}
		// The player's box is narrowed by PLAYER_HIT_W on each side, and its top is raised by the
		// fall speed.
		float top1    = player.getY()-player.getYSpeed();
		float bottom1 = player.getY()+player.getH();
		float left1   = player.getX()+PLAYER_HIT_W*g.getRatioWidth();
		float right1  = player.getX()+player.getW()-PLAYER_HIT_W*g.getRatioWidth();
		float top2    = cloud[nearest].getY();
		float bottom2 = cloud[nearest].getY()+cloud[nearest].getH();
		float left2   = cloud[nearest].getX();
		float right2  = cloud[nearest].getX()+cloud[nearest].getW();
		if ( left1<=right2&&right1>=left2&&bottom1>=top2&&top1<=bottom2 ) {
			hit=true;
			player.setMode(JUMP);
			// Lands the feet on the cloud top and starts a new jump: with ratio 1 the upward speed
			// becomes -15 and gravity takes 0.5 off it per call.
			player.setY(cloud[nearest].getY()-player.getH());
			player.setYSpeed(JUMP_SPEED*g.getRatioHeight());
		}
		return hit;
	}
	public int hitCoin(BaseObject coin[])
	{
		int coin_score=0;
		for(int i=0;i<coin.length;i++){
			if(coin[i]!=null){
				// Only coins whose bottom edge is at or below the scroll line are tested.
				if(coin[i].getY()+coin[i].getH()>=SCROLL_START*g.getRatioHeight()){
					float top1    = player.getY()-player.getYSpeed();
					float bottom1 = player.getY()+player.getH();
					float left1   = player.getX()+g.getRatioWidth()*PLAYER_HIT_W;
					float right1  = player.getX()+player.getW()-g.getRatioWidth()*PLAYER_HIT_W;
					float top2    = coin[i].getY();
					float bottom2 = coin[i].getY()+coin[i].getH();
					float left2   = coin[i].getX();
					float right2  = coin[i].getX()+coin[i].getW();
					if ( left1<=right2&&right1>=left2&&bottom1>=top2&&top1<=bottom2 ) {
						coin_score++;
						// Each overlapping coin counts once and is flagged for deletion. The
						// return value is the number collected in this call.
						coin[i].setDeleteFlag(true);
					}
				}
			}
		}
		return coin_score;
	}


	public void setG(Graphics g) {
		this.g = g;
	}
	public Graphics getG() {
		return g;
	}
	public void setPlayer(BaseObject player) {
		this.player = player;
	}
	public BaseObject getPlayer() {
		return player;
	}



}
