/*
 * Runs the player character once per frame. update reads the one-shot input flags in flags01 and
 * moves the body. It then steps an action state machine timed by act_weight and act_lag, fires and
 * advances bullets, handles death, and finally clears the flags. draw picks the sprite for the
 * current arms, action and direction from image_ids, then draws the body, a life label and meter
 * pinned to the frame's top-left, and the bullets. Callers must fill flags01 before every update,
 * because update resets it at the end.
 */
package com.games.gameObject2;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

import java.util.ArrayList;
import java.util.Iterator;

public class Player extends CircleGameObject {
	
	/**
	 * Sprite ids are indexed [arms][image][direction]. There are four arms rows and seven images,
	 * matching the IMAGE_* indices 0 to 6, with the last one an explosion. Direction LEFT (0)
	 * takes the first id of each pair and RIGHT (1) the second.
	 */
	private static final int[][][] image_ids = {
			// ‰æ‘œ
			//horizontal : –¼Ìparts : 0(move)move : leftArm  : 1(move)move : rightArm
			//                    2(pre_attack): 
			//                    3(attack)    : bullet
			//                    4(attack)    : longSword
			//                    5(attack)    : shortSword
			//                    6(attack)    : down
			//                    7(dead)
			{
				{ImageRegister.PLAYER_0100, ImageRegister.PLAYER_0000},
				{ImageRegister.PLAYER_0101, ImageRegister.PLAYER_0001},
				{ImageRegister.PLAYER_0110, ImageRegister.PLAYER_0010},
				{ImageRegister.PLAYER_0111, ImageRegister.PLAYER_0011},
				{ImageRegister.PLAYER_0112, ImageRegister.PLAYER_0012},
				{ImageRegister.PLAYER_0101, ImageRegister.PLAYER_0001},
				{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION}
			},
			{
				{ImageRegister.PLAYER_3100, ImageRegister.PLAYER_3000},
				{ImageRegister.PLAYER_3101, ImageRegister.PLAYER_3001},
				{ImageRegister.PLAYER_3110, ImageRegister.PLAYER_3010},
				{ImageRegister.PLAYER_3111, ImageRegister.PLAYER_3011},
				{ImageRegister.PLAYER_3112, ImageRegister.PLAYER_3012},
				{ImageRegister.PLAYER_3101, ImageRegister.PLAYER_3001},
				{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION}
			},
			{
				{ImageRegister.PLAYER_2100, ImageRegister.PLAYER_2000},
				{ImageRegister.PLAYER_2101, ImageRegister.PLAYER_2001},
				{ImageRegister.PLAYER_2110, ImageRegister.PLAYER_2010},
				{ImageRegister.PLAYER_2111, ImageRegister.PLAYER_2011},
				{ImageRegister.PLAYER_2112, ImageRegister.PLAYER_2012},
				{ImageRegister.PLAYER_2101, ImageRegister.PLAYER_2001},
				{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION}
			},
			{
				{ImageRegister.PLAYER_1100, ImageRegister.PLAYER_1000},
				{ImageRegister.PLAYER_1101, ImageRegister.PLAYER_1001},
				{ImageRegister.PLAYER_1110, ImageRegister.PLAYER_1010},
				{ImageRegister.PLAYER_1111, ImageRegister.PLAYER_1011},
				{ImageRegister.PLAYER_1112, ImageRegister.PLAYER_1012},
				{ImageRegister.PLAYER_1101, ImageRegister.PLAYER_1001},
				{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION}
			}
	};
	
	private static final int NONE           = 0;
	private static final int GUN            = 1;
	private static final int STICK          = 2;
	private static final int GLOVE          = 3;
	
	private static final int LEFT           = 0;
	private static final int RIGHT          = 1;
	
	private static final int WALK1          = 0;
	private static final int WALK2          = 1;
	
	private static final int PRE_ATTACK     = 2;
	private static final int ATTACK1        = 3;
	private static final int ATTACK2        = 4;
	private static final int ATTACK3        = 5;
	
    /**
     * DEAD is an action value, not an image index (rows stop at 6); setImageId maps it to
     * IMAGE_DEAD.
     */
    public static final int  DEAD			= 7;

	private static final int DOWN           = 6;
	
	private static final int ARMS           = image_ids.length;
	private static final int DIRECTIONS     = 2;
	private static final int ANIMATIONS     = 7;
	private static final int ACTIONS        = 8;
	
	/**
	 * arms selects the image_ids row using the NONE..GLOVE values. action reuses NONE (0) and GUN
	 * (1) as the two walking states, next to PRE_ATTACK..DEAD.
	 */
	public int arms;
	public int direction;
	public int action;
	public int animation;

	private static final int IMAGE_WALK01   = 0;
	private static final int IMAGE_WALK02   = 1;
	private static final int IMAGE_PRE_ATTACK 
	                                        = 2;
	private static final int IMAGE_LOW_ATTACK
	                                        = 3;
	private static final int IMAGE_HIGH_ATTACK
                                            = 4;
	private static final int IMAGE_DAMAGE   = 5;
    private static final int IMAGE_DEAD     = 6;
    
    /**
     * act_weight counts the updates left before the state machine may change action. act_lag
     * counts down to the update that fires a shot, which happens when it reaches exactly 1.
     */
    private int act_weight;
    private int act_lag;
	
	public MeterObject life;
	private ArrayList<PlayerBullet01> bullets;
	private Iterator it;
	private MeterObject charge;
	private float meterHeight;
	
	public CircleHitArea hit_area;
	
	private float base_speed;
	public float x_speed;
	private float y_speed;
	public Flags01 flags01;
	
	public CircleHitArea pre_hit;
	
	/**
	 * The player starts centred horizontally on the frame, at 13/20 of the frame's bottom edge, as
	 * a square with 2/7 of the frame's width on each side.
	 */
	public Player(GameObject frame) {
		super(frame.getx(),frame.getImageBottom() * 13f / 20f,
				frame.getWidthMul(2, 7),frame.getWidthMul(2, 7));
		
		arms = NONE;
		direction = RIGHT;
		action = NONE;
		act_weight = 0;
		act_lag = 0;
		
		// This radius is replaced on the next line, which sets it to an eighth of the smaller
		// side.
		hit_area = new CircleHitArea(getx(),gety(),Math.min(getw(), geth()));
		setHittableArea();
		
		meterHeight = geth() * 1 / 10f;
		life = new MeterObject(getx(),getImageBottom() - meterHeight,getw(),meterHeight,5,0,5);
		
		bullets = new ArrayList<PlayerBullet01>();
		
		charge = new MeterObject(
				getx(),
				getImageBottom() + meterHeight + 2,
				getw(),
				meterHeight,5,0,0);

		base_speed = 8.0f;
		x_speed = 0;
		y_speed = 0;
		
		// Sets the maximum, default and current life to 30 and the minimum to 0, overriding the
		// values the meter was built with.
		setLife(30,0);
		
		setImageId();
		
		flags01 = new Flags01();
	}

	/**
	 * Chooses the body sprite from action. NONE and GUN give the two walk frames, ATTACK1 and
	 * ATTACK2 share the low-attack image, and ATTACK3 uses the high-attack image.
	 */
	private void setImageId() {
		
		switch(action) {
		
		case NONE:
			setImageId(getImageId(WALK1));
			break;
			
		case GUN:
			setImageId(getImageId(WALK2));
			break;
			
		case PRE_ATTACK:
			setImageId(getImageId(PRE_ATTACK));
			break;
			
		case ATTACK1:
			
			// ’Êí
			setImageId(getImageId(ATTACK1));
			
			// act_weight has already been decremented when draw runs, so the attack image shows
			// only once it reaches 1. That is the same update in which act_lag reaches 1 and the
			// shot fires. For example, ATTACK3 is set with weight 4, so it draws walk, walk, then
			// attack.
			if(act_weight >= 2) setImageId(getImageId(WALK1));
			break;
			
		case ATTACK2:
			
			// ’Êí
			setImageId(getImageId(ATTACK1));
			
			if(act_weight >= 2) setImageId(getImageId(WALK1));
			break;
			
		case ATTACK3:
			
			// ’Êí
			setImageId(getImageId(IMAGE_HIGH_ATTACK));
			
			if(act_weight >= 2) setImageId(getImageId(WALK1));
			break;
			
		case DOWN:
			
			// ’Êí
			setImageId(getImageId(WALK2));
			break;
			
		case DEAD:
			setImageId(getImageId(IMAGE_DEAD));
			break;
		}
	}


	private int getImageId(int animation) {
		
		return image_ids[arms][animation][direction];
	}
	
	// ¡‚Ìó‘p‚©‚çŸ‚Ìó‘p‚ÖˆÚs‚·‚é
	public void update(GameObject frame, Background bg) {
		
		// ‘Ì‚ÌˆÚ“®
		
		if (flags01.move) {
			
			// move_angle is in radians, scaled by base_speed 8. An angle of 0 moves 8 right and an
			// angle of pi/2 moves 8 down.
			x_speed = (float) (Math.cos(flags01.move_angle) * base_speed);
			y_speed = (float) (Math.sin(flags01.move_angle) * base_speed);
			
			setx(getx() + x_speed);
			sety(gety() + y_speed);
			
			// Only the left edge of the frame is clamped; the other edges are not checked here.
			if(getx() < frame.getImageLeft()) setx(frame.getImageLeft());
			
			// Recentre the hit area after moving so that collisions use the new position.
			setHittableArea();
			
			// Purely vertical movement leaves x_speed at 0 and keeps the previous facing.
			if(x_speed < 0) 
				direction = LEFT;
			else if(x_speed > 0)
				direction = RIGHT;
		}else {
			y_speed = 0;
			x_speed = 0;
		}
		
		// “®çˆ‚Ì‘‰Š
		
		if(act_weight <= 0) {
			
			// Transitions happen only once the current action's weight has run out.
			switch(action) {
			
			case NONE:
				
				if(flags01.attack) {
					// UŒ‚
					action = PRE_ATTACK;
					act_weight = 1;
					break;
				}
				
				// •”ˆÊ ‚©‚ç•”ˆÊ‚Ö
                if (flags01.move) {

                    // With weight 1, which the same update decrements to 0, walking flips between
                    // NONE and GUN every update to alternate the two walk frames.
                    action = GUN;
                    act_weight = 1;
                }
				break;
				
			case GUN:
				
				if(flags01.attack) {
					// UŒ‚
					action = PRE_ATTACK;
					// Starting from GUN, weight 2 holds PRE_ATTACK for two updates instead of the
					// one it gets from NONE.
					act_weight = 2;
                    break;
				}
				
				// •”ˆÊ ‚©‚ç•”ˆÊ‚Ö
                if (flags01.move) {

                    action = NONE;
                    act_weight = 1;
                }
				break;
				
			case PRE_ATTACK:
				
				// UŒ‚
				action = ATTACK1;
				// Holding attack chains PRE_ATTACK to ATTACK1 (weight 2), then ATTACK2 (3), then
				// ATTACK3 (4). Releasing drops back to NONE or GUN for one update.
				act_weight = 2;
				act_lag = 2;
                break;

			case ATTACK1:
				
				// UŒ‚
				if(flags01.attack) {

					action = ATTACK2;
					act_weight = 3;
					act_lag = 3;
					
					break;
				}
				
				// Œãˆ—
				action = NONE;
				act_weight = 1;
                break;

			case ATTACK2:
				
				// UŒ‚
				if(flags01.attack) {

					action = ATTACK3;
					act_weight = 4;
					act_lag = 4;
					
					break;
				}
				
				// Œãˆ—
				action = GUN;
				act_weight = 1;
				break;

			case ATTACK3:
				
				// Œãˆ—
				action = NONE;
				act_weight = 1;
                break;

			case DOWN:
				
				// ‚©‚ç•’Êó‘Ô‚Ö‚Ì‘JˆÚ
                action = GUN;
                // Leaving DOWN locks the player in GUN for ten updates.
                act_weight = 10;
                break;
			}
		}
		
		// Both counters drop every update and may go below zero. That is why the checks use <= 0
		// and == 1 rather than relying on a floor.
		act_weight--;
		act_lag--;
		
		// Fires exactly once per attack, lag minus one updates after the attack began, while
		// action is still that attack, so setBullet sees the matching stats.
		if (act_lag == 1) {
			
			setBullet();
		}
		
		moveBullet(frame,bg);
		
		// Shrinks a dead body each update. If w and h are both 40 when life hits 0, this update
		// only squares them. The next update gives w 20 and h 40 minus 10, which squaring makes
		// 20x20, and after that 10x10.
		if(action == DEAD) {
			
			action = DEAD;
			
			if(getw() > 0) {

				setw(getw() - getw()/2f);
				seth(geth() - getw()/2f);
			}
		}
		
		// DEAD has no case in the state machine, so once life is at or below 0 the action stays
		// DEAD. Squaring to the smaller side keeps the shrink above even.
		if(getLife() <= 0) {
			
			action = DEAD;
			
			setw(Math.min(getw(), geth()));
			seth(Math.min(getw(), geth()));
		}
		
		// Input flags are one-shot: they are cleared here, so each update only sees input given
		// since the last one.
		flags01.reset();
	}
	
	public void setBullet() {
		
		// The check allows a fifth bullet to be added while four are live, so up to five can
		// exist; once five are live, no more shots are created.
		if (bullets.size() <= 3) {
			
			// The shot starts at the player's centre, a quarter of the player's width wide and
			// two-thirds of its height tall, then moves 4/10 of the player's width toward the
			// facing side.
			PlayerBullet01 b = new PlayerBullet01(
					getx(),
					gety(),
					getWidthMul(1, 4),
					getHeightMul(2, 3));
			
			switch(direction) {
			
			case LEFT:
				
				b.setx(b.getx() - getWidthMul(4, 10));
				b.setSpeed(0,0,0,1);
				b.setImageId(ImageRegister.PLAYER_SHOT_L);
				break;
				
			case RIGHT:
				
				b.setx(b.getx() + getWidthMul(4, 10));
				b.setSpeed(0,0,1,0);
				b.setImageId(ImageRegister.PLAYER_SHOT_R);
				break;
			}
			
			b.direction = direction;
			
			// Each attack stage sets the shot's life, power and down; ATTACK3 is the strongest
			// with 4, 3 and 8.
			switch(action) {
			
			case ATTACK1:
				b.setLife(2);
				b.setPower(2);
				b.setDown(6);
				break;

			case ATTACK2:
				b.setLife(3);
				b.setPower(1);
				b.setDown(4);
				break;

			case ATTACK3:
				b.setLife(4);
				b.setPower(3);
				b.setDown(8);
				break;
			}
			
			b.arms = arms;
			
			
			// For arms 1 the shot becomes long and thin, lives 100 updates (50 doubled) and moves
			// at speed 30. Its power and down are doubled, so ATTACK3 gives power 6 and down 16.
			if(b.arms == 1 && b.getImageId() != ImageRegister.HIT) {
				
				b.setLife(50);
				b.setxywh(
						b.getx(),
						b.gety() - 3,
						b.getw() * 3/2f,
						b.geth() / 10f);
				
				b.setLife(b.getLife() * 2);
				b.setPower(b.getPower() * 2);
				b.setDown(b.getDown() * 2);
				
				switch(direction) {
				
				case LEFT:
					
					b.setSpeed(0,0,0,30);
					break;
					
				case RIGHT:
					
					b.setSpeed(0,0,30,0);
					break;
				}
			}
			
			b.action = 0;
			
			bullets.add(b);
		}
	}
	
	/**
	 * Advances every bullet one step. It spends one life point, moves the bullet by its own speed,
	 * then shifts it left by the background speed so it scrolls with the scene.
	 */
	public void moveBullet(GameObject frame, Background bg) {
		
		it = bullets.iterator();
		PlayerBullet01 b;
		
		while(it.hasNext()) {
			
			b = (PlayerBullet01) it.next();
			
			b.setLife(b.getLife() - 1);
			
			b.move(true,true,true,true);
			b.setx(b.getx() - bg.bgSpeed);
			
			// A bullet is dropped once it lies wholly left or right of the frame or its life
			// reaches 0; vertical position is not checked. Removing through the iterator keeps the
			// loop valid.
			if(	b.getImageRight() < frame.getImageLeft() ||
					frame.getImageRight() < b.getImageLeft() ||
					b.getLife() <= 0)
				it.remove();
		}
	}
	
	/**
	 * Refreshes each bullet's image from its arms, animation and direction before deciding whether
	 * to draw it.
	 */
	public void drawBullet(Graphics g) {
		
		it = bullets.iterator();
		PlayerBullet01 b;
		
		while(it.hasNext()) {
			
			b = (PlayerBullet01) it.next();
			
			// ‰ŠúˆÈŠO‚Í”ò‚Î‚È‚¢•”•ª‚ğ‚·‚×‚Ä”ò‚Î‚È‚¢‚É
			
			b.setImageId();
			
			// Only bullets with arms 1 or 3, animation 2, or action 2 are drawn; the others still
			// move and stay in the list.
			if(b.arms == 1 || b.arms == 3 || b.animation == 2 ||
					b.action == 2)
				
				b.draw(g);
		}
	}

	/**
	 * The sprite is re-chosen on every draw, so action changes made in update show on the next
	 * frame.
	 */
	public void draw(Graphics g, GameObject frame) {
		
		setImageId();

		super.draw(g);
		
		Paint paint = new Paint();
		paint.setTextSize(frame.geth() / 25f);
		paint.setColor(Color.argb(255, 255, 255, 255));
		paint.setTextAlign(Paint.Align.LEFT);
		// The label sits at the frame's top-left, with its baseline one twenty-fifth of the frame
		// height down, matching the text size.
		g.canvas.drawText(
				"Life:", 
				frame.getImageLeft() + 1, 
				frame.getImageTop() + frame.geth() / 25f, 
				paint);
		
		// Œã‚ÅmeterŒü‚¯‚Éadjuster(‚³‚ç‚É‚»‚Ìadjuster‚ğoperator‚ÌŒü‚©‚¨‚¤)‚
		
		life.setxywh(
				frame.getImageLeft() + frame.getw() / 6f + frame.getw() / 20f, 
				frame.getImageTop() + meterHeight + frame.geth() / 20f,
				frame.getw() * 2 / 5f,
				meterHeight * 2);
		
		// The life meter is repositioned on every draw relative to the frame, not the player, so
		// it stays fixed on screen.
		life.draw(g);
		
		drawBullet(g);
	}
	
	public float getLife() {
		
		return life.getPoint();
	}
	
	public void setLife(float l) {
		
		life.setPoint(l);
	}
	
	/**
	 * Sets the meter's range and resets both its default and current values to the new maximum.
	 */
	public void setLife(float max_l, float min_l) {
		
		life.setMaxPoint(max_l);
		life.setMinPoint(min_l);
		life.setDefaultPoint(max_l);
		
		life.setPoint(max_l);
	}
	
	/**
	 * Returns the live list itself, so removals by the caller also change what this player moves
	 * and draws.
	 */
	public ArrayList<PlayerBullet01> getBullet() {
		
		return bullets;
	}
	
	/**
	 * The hit circle follows the body's centre. Its radius is an eighth of the smaller side: 5 for
	 * a 40x40 body.
	 */
	public void setHittableArea() {
		
		hit_area.setx(getx());
		hit_area.sety(gety());
		hit_area.setHitr(Math.min(getw() / 8f, geth() / 8f));
	}
	
	@Override
	public boolean isHit(Point ps) { return hit_area.isHit(ps); }
	
	public boolean isHit(CircleHitArea ps) { return hit_area.isHit(ps); }
	
	public boolean isHit(LineHitArea ps) { return hit_area.isHit(ps); }
	
	public boolean isHit(PolygonHitArea ps) { return hit_area.isHit(ps); }

	/**
	 * One update's worth of input. update reads move, move_angle and attack and then clears them
	 * all.
	 */
	public static class Flags01 {
		
		public boolean move;
		public boolean special;
		public boolean attack;
		public double move_angle;
		
		public Flags01() {
			
			reset();
		}
		
		public void reset() {
			
			move = false;
			special = false;
			attack = false;
			move_angle = 0;
		}
	}
}
