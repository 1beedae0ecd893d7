/*
 * Models a fighting character through an action state machine stepped once per call, a life meter
 * and a circular hit area. On each frame one of the two update methods sets the facing and action
 * from input: key flags for the player, or speed-based direction and random attacks for enemies.
 * It then moves the object and refreshes pre_hit, and draw renders the body and the life bar
 * beneath it. All isHit checks go through pre_hit, so setHittableArea must run after the position
 * or size changes.
 */
package com.games.gameObject2;

import android.graphics.Point;

import com.beldavan.stage.Graphics;

public class CharacterBaseObject extends InFrameObject implements Hittable{
	//変数
	private int type;			//キャラの種類
	private MeterObject life;	//体力
	private MeterObject charge;
	private float meterHeight;			//ライフバーの幅
	
	//行動系変数
	private int direction;		//向き
	private int action;			//行動
	/**
	 * act_weight counts calls until the next state step and act_lag is set on attack steps; both
	 * drop by one on every update call, with no lower bound.
	 */
	private int act_weight;		//行動遅延用変数
	private int act_lag;	//コンボ遅延
	
	private int arms;			//現在の装備
	
	//判定エリア(メイン)
	public PolygonHitArea hit_area;
	public CircleHitArea pre_hit;	//敵との判定用
	
	//行動のバリエーション(IDを振るための数)
	private static final int TYPES = 3;	//キャラの種類
	private static final int PLAYER = 0;
	private static final int ENEMY = 1;
	private static final int BOSS = 2;
	
	private static final int ARMS = 4;		//装備の種類
	private static final int NORMAL = 0;	//装備無し
	private static final int GUN = 1;		//銃
	private static final int STICK = 2;	//棒
	private static final int GLOVE = 3;	//手袋
	
	private static final int DIRECTIONS = 4;	//向きの種類
	private static final int TOP = 0;			//上
	private static final int UNDER = 1;		//下
	private static final int LEFT = 2;			//左
	private static final int RIGHT = 3;		//右
	
	/**
	 * These action and direction numbers belong to this class; LEFT, RIGHT, DOWN and DEAD do not
	 * match the values in Armable.
	 */
	private static final int ACTIONS = 8;		//状態の種類
	private static final int WALK1 = 0;		//歩き1
	private static final int WALK2 = 1;		//歩き2
	private static final int PRE_ATTACK = 2;	//攻撃準備
	private static final int ATTACK1 = 3;		//攻撃1
	private static final int ATTACK2 = 4;		//攻撃2
	private static final int ATTACK3 = 5;		//攻撃3
	private static final int DOWN = 6;			//動けない状態
	private static final int DEAD = 7;			//死に絶えた状態
	
	public CharacterBaseObject(GameObject field) {
		//初期化
		super(field.getx(), field.getImageBottom()*13.0f/20.0f, field.getWidthMul(1, 5), field.getWidthMul(2,6));
		setSpeed(5,5,5,5);
		
		direction = RIGHT;
		action = 0;
		act_weight = 0;
		act_lag = 0;
		
		// The radius given here is replaced at once by setHittableArea.
		pre_hit = new CircleHitArea(getx(), gety(), Math.min(getw(), geth()));
		setHittableArea();
		
		// The life bar is a tenth of the body height: a body height of 120 gives a bar 12 high.
		meterHeight = geth()*1.0f/10.0f;
		life = new MeterObject(getx(), getImageBottom()-meterHeight, getw(), meterHeight, 5, 0, 5);
		
		setImageId();
	}
	
	private void setImageId() {
		//画像をセットする
	}
	
	public void update(boolean left, boolean right, boolean attack, GameObject FIELD) {
		//左右
		if(right) {
			direction = RIGHT;
		}else if(left) {
			direction = LEFT;
		}
		
		//アクション
		if(act_weight <= 0) {
			switch(action) {
			case WALK1:
				if(attack) {
					action = PRE_ATTACK;
					act_weight = 1;
				}else if(left || right) {
					action = WALK2;
					act_weight = 1;
				}
				break;
			case WALK2:
				if(attack) {
					action = PRE_ATTACK;
					act_weight = 2;
				}else if(left || right) {
					action = WALK1;
					act_weight = 1;
				}
				break;
			case PRE_ATTACK:
				action = ATTACK1;
				act_weight = 2;
				act_lag = 2;
				break;
			// Holding attack at each step chains ATTACK1, ATTACK2 and ATTACK3 with weights 2, 3
			// and 4; releasing it drops back to walking.
			case ATTACK1:
				if(attack) {
					action = ATTACK2;
					act_weight = 3;
					act_lag = 3;
				}else{
					action = WALK1;
					act_weight = 1;
				}
				break;
			case ATTACK2:
				if(attack) {
					action = ATTACK3;
					act_weight = 4;
					act_lag = 4;
				}else{
					action = WALK2;
					act_weight = 1;
				}
				break;
			case ATTACK3:
				action = WALK1;
				act_weight = 1;
				break;
			// DEAD has no case, so the state never leaves DEAD; DOWN returns to WALK2 after a
			// weight of 10.
			case DOWN:
				action = WALK2;
				act_weight = 10;
				break;
			}
			// Movement and the hit-area refresh happen only on calls where a step is taken.
			move(true, true, right, left, FIELD);
			setHittableArea();
		}
		
		//隙の管理
		act_weight--;
		act_lag--;
		
		//死んだ時
		if(action == DEAD) {
			action = DEAD;
			if(getw() > 0) {
				setw(getw() - getw()/2);
				seth(geth() - getw()/2);
			}
		}
		
		//死んだ時
		if(getLife() <= 0) {
			action = DEAD;
			
			setw(Math.min(getw(), geth()));
			seth(Math.min(getw(), geth()));
		}
	}
	
	//以下、敵に対する更新
	//移動速度から向きを決め、攻撃はランダムで決める
	public void update(GameObject FIELD) {
		//判定の設置
		boolean left, right, attack;
		
		//キー設定
		if(getLeftSpeed() < getRightSpeed()) {
			left = false;
			right = true;
		}else {
			left = true;
			right = false;
		}
		
		//攻撃をランダムで決める
		if(Math.random()*100 < 1){
			attack = true;
		}else {
			attack = false;
		}
		
		//左右
		if(right) {
			direction = RIGHT;
		}else if(left) {
			direction = LEFT;
		}
		
		//アクション
		if(act_weight <= 0) {
			switch(action) {
			case WALK1:
				if(attack) {
					action = PRE_ATTACK;
					act_weight = 1;
				}else if(left || right) {
					action = WALK2;
					act_weight = 1;
				}
				break;
			case WALK2:
				if(attack) {
					action = PRE_ATTACK;
					act_weight = 2;
				}else if(left || right) {
					action = WALK1;
					act_weight = 1;
				}
				break;
			case PRE_ATTACK:
				action = ATTACK1;
				act_weight = 2;
				act_lag = 2;
				break;
			case ATTACK1:
				if(attack) {
					action = ATTACK2;
					act_weight = 3;
					act_lag = 3;
				}else{
					action = WALK1;
					act_weight = 1;
				}
				break;
			case ATTACK2:
				if(attack) {
					action = ATTACK3;
					act_weight = 4;
					act_lag = 4;
				}else{
					action = WALK2;
					act_weight = 1;
				}
				break;
			case ATTACK3:
				action = WALK1;
				act_weight = 1;
				break;
			case DOWN:
				action = WALK2;
				act_weight = 10;
				break;
			}
			move(true, true, true, true, FIELD);
			setHittableArea();
		}
		
		//隙の管理
		act_weight--;
		act_lag--;
		
		//死んだ時
		if(action == DEAD) {
			action = DEAD;
			if(getw() > 0) {
				setw(getw() - getw()/2);
				seth(geth() - getw()/2);
			}
		}
		
		//死んだ時
		if(getLife() <= 0) {
			action = DEAD;
			
			setw(Math.min(getw(), geth()));
			seth(Math.min(getw(), geth()));
		}
	}
	
	@Override
	public void draw(Graphics g) {
		//画像をセットする
		setImageId();
		
		//画像を描画する
		super.draw(g);
		
		//死んでいない場合、ライフバーを更新する
		if(action != DEAD) {
			//ライフバーの設定
			life.setxywh(getx(), getImageBottom(), getw(), meterHeight);
			
			life.draw(g);
		}
	}
	
	public float getLife() {
		return life.getPoint();
	}
	
	public void setLife(float l) {
		life.setPoint(l);
	}
	
	/**
	 * Sets the bounds, makes the maximum the default, and refills life to the maximum.
	 */
	public void setLife(float max_l, float min_l) {
		life.setMaxPoint(max_l);
		life.setMinPoint(min_l);
		life.setDefaultPoint(max_l);
		life.setPoint(max_l);
	}
	
	/**
	 * The radius is half the smaller side: a width of 100 and a height of 120 give 50.
	 */
	@Override
	public void setHittableArea() {
		//敵との判定
		pre_hit.setx(getx());
		pre_hit.sety(gety());
		pre_hit.setHitr(Math.min(getw()/2, geth()/2));
	}
	
	@Override
	public boolean isHit(Point p) {
		return pre_hit.isHit(p);
	}
	
	@Override
	public boolean isHit(CircleHitArea ps) {
		return pre_hit.isHit(ps);
	}
	
	@Override
	public boolean isHit(LineHitArea ps) {
		return pre_hit.isHit(ps);
	}
	
	@Override
	public boolean isHit(PolygonHitArea ps) {
		return pre_hit.isHit(ps);
	}
	
	
	
	//以下、敵各種の動き
	public void setArms() {
	}
	
	public void getImage(int direction, int action) {
		
	}

	public void getActWeight(int action) {
	}

	public void getActdeff(int action) {
	}
	
}
