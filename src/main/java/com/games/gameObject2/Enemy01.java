/*
 * An enemy that walks, attacks and shoots, drawn from an image table indexed by weapon row,
 * animation and facing. Each update picks the facing from its speeds, advances an animation state
 * machine whenever the act_weight countdown runs out, and spawns a bullet when the act_lag
 * countdown reaches one. Its bullets live in a private list that update moves and draw paints. A
 * life meter, a hit circle and a larger recognition circle follow the body.
 */
package com.games.gameObject2;

import android.graphics.Point;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

import java.util.ArrayList;
import java.util.Iterator;

public class Enemy01 extends CircleGameObject {

	/**
	 * Row of image_ids, 0 to 3; GUN also changes bullet shape, speed and stats in setBullet.
	 */
	public int arms = 0;
	private static final int GUN = 1;
	private static final int STICK = 2;
	private static final int GLOVE = 3;
	private static final int ARMS = 4;
	
	
	/**
	 * Column of image_ids: LEFT is 0, RIGHT is 1.
	 */
	public int direction = 1;
	private static final int LEFT = 0;
	private static final int RIGHT = 1;
	private static final int DIRECTIONS =2;
	
	public int action = 0;
	private static final int NONE = 0;
	private static final int WALK1 = 0;
	private static final int WALK2 = 1;
	private static final int PRE_ATTACK = 2;
	private static final int ATTACK1 = 3;
	private static final int ATTACK2 = 4;
	private static final int ATTACK3 = 5;
	private static final int DOWN = 6;
	public static final int DEAD = 7;
	private static final int ACTIONS = 8;
	
	/**
	 * Frames left in the current animation state; update changes state once this is zero or below.
	 */
	public int act_weight = 0;
	/**
	 * Counts down alongside act_weight; a bullet is fired on the frame it reaches 1.
	 */
	private int act_lag = 0;
	
	private static final int IMAGE_WALK01 = 0;
	private static final int IMAGE_WALK02 = 1;
	private static final int IMAGE_PRE_ATTACK = 2;
	private static final int IMAGE_LOW_ATTACK = 3;
	private static final int IMAGE_HIGH_ATTACK = 4;
	private static final int IMAGE_DAMAGE = 5;
	private static final int IMAGE_DEAD = 6;
	private static final int ANIMATIONS =7;
	
	public int animation;
	/**
	 * Indexed [arms][animation][direction]: four weapon rows, seven animations in IMAGE_ order,
	 * and a left then a right image for each.
	 */
	private static final int [][][] image_ids = {//　歩行１　歩行２　準備 攻撃１　攻撃２　被弾　撃沈
		{
			{ImageRegister.ENEMY_0100, ImageRegister.ENEMY_0000},
			{ImageRegister.ENEMY_0101, ImageRegister.ENEMY_0001},
			{ImageRegister.ENEMY_0110, ImageRegister.ENEMY_0010},
			{ImageRegister.ENEMY_0111, ImageRegister.ENEMY_0011},
			{ImageRegister.ENEMY_0112, ImageRegister.ENEMY_0012},
			{ImageRegister.ENEMY_0101, ImageRegister.ENEMY_0001},
			{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION}
		},
		{
			{ImageRegister.ENEMY_3100, ImageRegister.ENEMY_3000},
			{ImageRegister.ENEMY_3101, ImageRegister.ENEMY_3001},
			{ImageRegister.ENEMY_3110, ImageRegister.ENEMY_3010},
			{ImageRegister.ENEMY_3111, ImageRegister.ENEMY_3011},
			{ImageRegister.ENEMY_3112, ImageRegister.ENEMY_3012},
			{ImageRegister.ENEMY_3101, ImageRegister.ENEMY_3001},
			{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION}
		},
		{
			{ImageRegister.ENEMY_2100, ImageRegister.ENEMY_2000},
			{ImageRegister.ENEMY_2101, ImageRegister.ENEMY_2001},
			{ImageRegister.ENEMY_2110, ImageRegister.ENEMY_2010},
			{ImageRegister.ENEMY_2111, ImageRegister.ENEMY_2011},
			{ImageRegister.ENEMY_2112, ImageRegister.ENEMY_2012},
			{ImageRegister.ENEMY_2101, ImageRegister.ENEMY_2001},
			{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION}
		},
		{
			{ImageRegister.ENEMY_1100, ImageRegister.ENEMY_1000},
			{ImageRegister.ENEMY_1101, ImageRegister.ENEMY_1001},
			{ImageRegister.ENEMY_1110, ImageRegister.ENEMY_1010},
			{ImageRegister.ENEMY_1111, ImageRegister.ENEMY_1011},
			{ImageRegister.ENEMY_1112, ImageRegister.ENEMY_1012},
			{ImageRegister.ENEMY_1101, ImageRegister.ENEMY_1001},
			{ImageRegister.EXPLOSION, ImageRegister.EXPLOSION}
		}
	};
	
	public float x_speed;
	private float y_speed;
	private float meterHeight;
	private float base_speed;
	private Iterator it;
	
	/**
	 * Field initialisers run after the superclass constructor, so position and size are already
	 * set here; setHittableArea then halves this radius.
	 */
	public CircleHitArea hit_area = new CircleHitArea(getx(),gety(),Math.min(getw(),geth()));
	public CircleHitArea pre_hit;
	public CircleHitArea rec_area;
	
	public MeterObject life;
	private ArrayList<PlayerBullet01> bullets;
	private MeterObject charge;
	public Enemy01(GameObject frame){
		// Placed at the frame's centre x and 13/20 of its bottom edge, with width and height both
		// taken from frame.getWidthMul(2,7).
		super(frame.getx(),frame.getImageBottom()*13/20,frame.getWidthMul(2,7),frame.getWidthMul(2,7));
		setHittableArea();
		// Recognition radius starts at three times the smaller side; setRecognizableArea later
		// sets it to twice.
		rec_area = new CircleHitArea(getx(),gety(),Math.min(getw(),geth())*3);
		meterHeight = geth()*1/10;
		life = new MeterObject(getx(),getImageBottom()-meterHeight,getw(),meterHeight,5,0,5);
		bullets =new ArrayList<PlayerBullet01>();
		
		charge = new MeterObject(getx(),getImageBottom()+meterHeight+2,getw(),meterHeight,5,0,0);
		
		setLife(50,0);

		setImageId();
	}
	/**
	 * Chooses the image from action rather than animation; in the attack actions it shows the
	 * walking image while act_weight is 2 or more.
	 */
	private void setImageId(){
		switch(action){
		case WALK1:
			setImageId(getImageId(WALK1));
			break;
		case WALK2:
			setImageId(getImageId(WALK2));
			break;
		case PRE_ATTACK:
			setImageId(getImageId(PRE_ATTACK));
			break;
		case ATTACK1:
			if(act_weight>=2){
				setImageId(getImageId(WALK1));
			}else{
				setImageId(getImageId(IMAGE_LOW_ATTACK));
			}
			break;
		case ATTACK2:
			if(act_weight>=2){
				setImageId(getImageId(WALK1));
			}else{
				setImageId(getImageId(IMAGE_LOW_ATTACK));
			}			
			break;
		case ATTACK3:
			if(act_weight>=2){
				setImageId(getImageId(WALK1));
			}else{
				setImageId(getImageId(IMAGE_HIGH_ATTACK));
			}
			break;
		case DOWN:
			setImageId(getImageId(WALK2));
			break;
		case DEAD:
			setImageId(getImageId(IMAGE_DEAD));
			break;
		}
	}
	private int getImageId(int animation){
		return image_ids[arms][animation][direction];
	}
		
	public void update(GameObject frame,Background bg,boolean attack){
		boolean right = false;
		boolean left = false;
		// Faces right when the right speed exceeds the left, and left otherwise, including equal
		// speeds. One of the two flags is always set, so walking images alternate each time the
		// countdown ends.
		if(getLeftSpeed()<getRightSpeed()){
			right = true;
			left = false;
		}else{
			right  = false;
			left = true;
		}
		if(right)
			direction = RIGHT;
		else if(left)
			direction = LEFT;

			// With attack held, states chain walk, pre-attack, low attack, high attack, damage,
			// then walk again; letting go during an attack state returns to walking.
			if(act_weight<=0){
				switch(animation){
					case IMAGE_WALK01:
						if(attack){
							animation = IMAGE_PRE_ATTACK;
							act_weight = 1;
						}else{
							if(left||right){
								animation = IMAGE_WALK02;
								act_weight = 1;
							}
						}
						break;
					case IMAGE_WALK02:
						if(attack){
							animation = IMAGE_PRE_ATTACK;
							act_weight = 2;
						}else{
							if(left||right){
								animation = IMAGE_WALK01;
								act_weight  =1;
							}
						}
						break;
					case IMAGE_PRE_ATTACK:
						animation = IMAGE_LOW_ATTACK;
						act_weight = 2;
						// This act_lag of 2 becomes 1 after this call's decrement, so the low
						// attack fires at once; the high attack's 3 fires one frame later and the
						// damage state's 4 two frames later.
						act_lag = 2;
						break;
					case IMAGE_LOW_ATTACK:
						if(attack){
							animation = IMAGE_HIGH_ATTACK;
							act_weight = 3;
							act_lag = 3;
						}else{
							animation = IMAGE_WALK01;
							act_weight =1;			
						}
						break;
					case IMAGE_HIGH_ATTACK:
						if(attack){
							animation = IMAGE_DAMAGE;
							act_weight = 4;
							act_lag = 4;
						}else{
							animation = IMAGE_WALK02;
							act_weight =1;			
						}
						break;
					case IMAGE_DAMAGE:
						animation = IMAGE_WALK01;
						act_weight = 1;
						break;
					case IMAGE_DEAD:
						animation = IMAGE_WALK02;
						act_weight = 10;
						break;
				}
				// Movement and both circles are refreshed only on frames where the state changes.
				move(true,true,true,true);
				setHittableArea();
				setRecognizableArea();
			}
			act_weight--;
			act_lag--;
			if(act_lag==1){
				setBullet();
			}
			moveBullet(frame,bg);
			if(animation == DEAD){
				animation = DEAD;
				if(getw()>0){
					setw(getw()-getw()/2);
					seth(geth()-getw()/2);
				}
			}
			// A dead enemy is squared to its smaller side; CopyOfEnemys removes it once its width
			// is 1 or less.
			if(getLife()<=0){
				animation = DEAD;
				setw(Math.min(getw(), geth()));
				seth(Math.min(getw(), geth()));
			}
	}

	public void setBullet(){
		// Allows at most four bullets, since the check still passes at a size of three.
		if(bullets.size()<=3){
			// Starts at the enemy's centre, a quarter of its width wide, then is moved 4/10 of the
			// enemy's width toward its facing.
			PlayerBullet01 b = new PlayerBullet01(getx(),gety(),getWidthMul(1,4),getHeightMul(2,3));
			switch(direction){
			case 0:
				b.setx(b.getx()-getWidthMul(4,10));
				b.setSpeed(0,0,0,1);
				b.setImageId(ImageRegister.ENEMY_SHOT_L);
				break;
			case 1:
				b.setx(b.getx()+getWidthMul(4,10));
				b.setSpeed(0,0,1,0);
				b.setImageId(ImageRegister.ENEMY_SHOT_R);
				break;
			}
			b.direction = direction;
			// Stats depend on action; the gun doubling below applies on top of these values.
			switch(action){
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
			// A gun bullet becomes a long thin shot at speed 30 that lives 100 frames, since 50 is
			// set and then doubled; e.g. ATTACK3 stats become power 6 and down 16.
			if(b.arms == GUN){
				b.setLife(50);
				b.setxywh(b.getx(), b.gety()-3, b.getw()*3/2, b.geth()/10);
				b.setLife(b.getLife()*2);//ここで玉の生存設定する。
				b.setPower(b.getPower()*2);
				b.setDown(b.getDown()*2);
				switch(direction){
				case 0:
					b.setSpeed(0,0,0,30);
					break;
				case 1:
					b.setSpeed(0,0,30,0);
					break;
				}
			}
			b.action = NONE;
			bullets.add(b);
		}
	}
	/**
	 * Each frame a bullet loses one life, moves by its own speed and shifts by the background
	 * scroll; it is removed when wholly outside the frame horizontally or out of life.
	 */
	public void moveBullet(GameObject frame,Background bg){
		it = bullets.iterator();
		while(it.hasNext()){
			PlayerBullet01 b = (PlayerBullet01)(it.next());
			b.setLife(b.getLife()-1);
			b.move(true,true,true,true);
			b.setx(b.getx()-bg.bgSpeed);
			if(b.getImageRight()<frame.getImageLeft()||frame.getImageRight()<b.getImageLeft()||b.getLife()<=0){
				it.remove();
			}
		}
		
	}
	public void drawBullet(Graphics g){
		it = bullets.iterator();
		while(it.hasNext()){
			PlayerBullet01 b = (PlayerBullet01)(it.next());
			b.setImageId();
			b.draw(g);
		}		
	}
	
	public void draw(Graphics g,GameObject frame){
		
		// the image table has no column for DEAD, so a dead enemy uses its own image
		if(getLife()<=0){
			setImageId(ImageRegister.EXPLOSION);
		}else{
			setImageId(getImageId(animation));
		}
		super.draw(g);
		
		// The life bar is placed at the body's bottom edge on every draw, so it follows the enemy.
		if(animation!=DEAD){
			life.setxywh(getx(), getImageBottom(), getw(),meterHeight);
			life.draw(g);
		}
		// Bullets are drawn after the body, so they appear over it.
		drawBullet(g);
		
	}
	public float getLife(){
		return life.getPoint();
	}
	public void setLife(float l){
		life.setPoint(l);
	}
	/**
	 * Sets the range, the default and the current value, so the enemy starts at full life.
	 */
	public void setLife(float max_l,float min_l){
		life.setMaxPoint(max_l);
		life.setMinPoint(min_l);
		life.setDefaultPoint(max_l);
		life.setPoint(max_l);
	}
	public ArrayList<PlayerBullet01> getBullet(){
		return bullets;
	}
	/**
	 * Radius is twice the smaller side, against half for the hit circle, so isRecognize covers a
	 * wider zone than isHit.
	 */
	public void setRecognizableArea(){
		rec_area.setx(getx());
		rec_area.sety(gety());
		rec_area.setHitr(Math.min(getw(),geth())*2);
	}
	public boolean isRecognize(Point p){
		return rec_area.isHit(p);
	}
	public boolean isRecognize(CircleHitArea ps){
		return rec_area.isHit(ps);
	}
	public boolean isRecognize(LineHitArea ps){
		return rec_area.isHit(ps);
	}
	public boolean isRecognize(PolygonHitArea ps){
		return rec_area.isHit(ps);
	};
	
	/**
	 * Radius is half the smaller side, the circle inscribed in the body's box.
	 */
	public void setHittableArea(){
		hit_area.setx(getx());
		hit_area.sety(gety());
		hit_area.setHitr(Math.min(getw()/2,geth()/2));
	}
	@Override
	public boolean isHit(Point p){
		return hit_area.isHit(p);
	}
	public boolean isHit(CircleHitArea ps){
		return hit_area.isHit(ps);
	}
	public boolean isHit(LineHitArea ps){
		return hit_area.isHit(ps);
	}
	public boolean isHit(PolygonHitArea ps){
		return hit_area.isHit(ps);
	};
}
