/*
 * Gives objects four separate non-negative speeds, up, down, right and left, each clamped to 0..99
 * by its setter. Every add and angle method routes through those setters, so the clamp always
 * applies. move shifts the position by the net of all four speeds, while the flag overload applies
 * only the chosen directions.
 */
package com.games.gameObject2;

public abstract class MoveObject extends GameObject {

	private static final int MAX_UP_SPEED = 99;
	private static final int MAX_DOWN_SPEED = 99;
	private static final int MAX_RIGHT_SPEED = 99;
	private static final int MAX_LEFT_SPEED = 99;
	private static final int MIN_UP_SPEED = 0;
	private static final int MIN_DOWN_SPEED = MIN_UP_SPEED;
	private static final int MIN_RIGHT_SPEED = MIN_UP_SPEED;
	private static final int MIN_LEFT_SPEED = MIN_UP_SPEED;
	/**
	 * Each speed is a magnitude; net vertical velocity is down minus up, and net horizontal is
	 * right minus left.
	 */
	private float up_speed = 0;
	private float down_speed = 0;
	private float right_speed = 0;
	private float left_speed = 0;
	
	
	public MoveObject(float x, float y, float w, float h) {
		super(x, y, w, h);
	}

	public MoveObject(float x, float y, float w, float h, int id) {
		super(x, y, w, h, id);
	}

	/**
	* 移動するメソッド
	*
	*/
	public void move() {
		// y grows downward, so up speed is subtracted.
		sety(gety() - getUpSpeed() + getDownSpeed());
		setx(getx() - getLeftSpeed() + getRightSpeed());
	}
	
	// move()メソッドのオーバーロード
	
	public void move(boolean up, boolean down, boolean right, boolean left) {
		// Speeds of unflagged directions are ignored for this step.
		float x = getx(), y = gety();

		// 上下左右の方向で移動する
		if ( up ) { y -= getUpSpeed();  } 
		if ( down   ) { y += getDownSpeed();  }
		if ( right  ) { x += getRightSpeed();  }
		if ( left  ) { x -= getLeftSpeed(); }

		sety(y);
		setx(x);
	}
	
	public float getUpSpeed() { return up_speed; }
	public float getDownSpeed() { return down_speed; }
	public float getRightSpeed() { return right_speed; }
	public float getLeftSpeed() { return left_speed; }


	/**
	 * A negative add lowers a speed but never below 0.
	 */
	public void addUpSpeed(float us) { setUpSpeed( getUpSpeed() + us); }
	public void addDownSpeed(float ds) { setDownSpeed( getDownSpeed() + ds); }
	public void addRightSpeed(float rs) { setRightSpeed( getRightSpeed() + rs) ;}
	public void addLeftSpeed(float ls) { setLeftSpeed( getLeftSpeed() + ls); }
	public void addSpeed(float us, float ds, float rs, float ls) { 
		setUpSpeed( getUpSpeed() + us);
		setDownSpeed( getDownSpeed() + ds);
		setRightSpeed( getRightSpeed() + rs);
		setLeftSpeed( getLeftSpeed( ) + ls);
	}
	/**
	 * angle is in radians. Example: r 10, angle 0 gives down 10, right 0, so addSpeed(0, 10, 0,
	 * 0); a negative component goes to the opposite direction instead.
	 */
	public void addSpeed(float r, float angle) { 
		// 角度 angle の向きに大きさ r の速度を加える（cos が下向き、sin が右向きの成分）
		float down = (float)( Math.cos(angle) * r );
		float right = (float)( Math.sin(angle) * r );
		// This adds and does not cancel: existing up 5 plus down 10 leaves a net of 5 downward.
		addSpeed( Math.max(-down, 0), Math.max(down, 0), Math.max(right, 0), Math.max(-right, 0) );
	}
	public void setSpeed(float us, float ds, float rs, float ls) { 
		setUpSpeed( us );
		setDownSpeed( ds );
		setRightSpeed( rs );
		setLeftSpeed( ls );
	}

	/**
	 * Example: 150 stores 99, -3 stores 0.
	 */
	public void setUpSpeed(float us) {
		if ( us > MAX_UP_SPEED ) {
			 up_speed = MAX_UP_SPEED;
		} else if ( us < MIN_UP_SPEED ) {
			 up_speed = MIN_UP_SPEED;
		} else {
			 up_speed = us;
		}
	}
	
	public void setDownSpeed(float ds) { 
		if ( ds > MAX_DOWN_SPEED ) {
			 down_speed = MAX_DOWN_SPEED;
		} else if ( ds < MIN_DOWN_SPEED ) {
			 down_speed = MIN_DOWN_SPEED;
		} else {
			 down_speed = ds;
		}
	}
	
	public void setRightSpeed(float rs) {
		if ( rs > MAX_RIGHT_SPEED ) {
			 right_speed = MAX_RIGHT_SPEED;
		} else if ( rs < MIN_RIGHT_SPEED ) {
			 right_speed = MIN_RIGHT_SPEED;
		} else {
			 right_speed = rs;
		}
	}
	
	public void setLeftSpeed(float ls) { 
		if ( ls > MAX_LEFT_SPEED ) {
			 left_speed = MAX_LEFT_SPEED;
		} else if ( ls < MIN_LEFT_SPEED ) {
			 left_speed = MIN_LEFT_SPEED;
		} else {
			 left_speed = ls;
		}
	}
	
	
}
