/*
 * Adds rectangle-versus-frame tests and a flag-driven step to moving objects, with y growing
 * downward since moving up subtracts from y. The five-argument move steps the position by the
 * inherited speed of each direction whose flag is set. isInFrame is false only when the object's
 * image rectangle lies wholly above, below, right of or left of the frame's, so it reports
 * overlap, and touching edges count as inside. Each per-edge test checks one of those four
 * separations, and each isOut method negates its isIn counterpart.
 */
package com.games.gameObject2;

public abstract class InFrameObject extends MoveObject {

	public InFrameObject(float x, float y, float w, float h) {
		super(x, y, w, h);
	}

	public InFrameObject(float x, float y, float w, float h, int id) {
		super(x, y, w, h, id);
	}

	// move()メソッドのオーバーロード
	// frame は移動量の計算には使われない
	public void move( boolean up, boolean down, boolean right, boolean left, GameObject  frame ){
		// Position is read once and written back once, so with both up and down set the net
		// vertical step is down speed minus up speed.
		float x = getx(), y = gety();
		
		if ( up ) { 
			y -= getUpSpeed();
		}
		if ( down   ) { 
			y += getDownSpeed();
		}
		if ( right  ) { 
			x += getRightSpeed();
		}
		if ( left  ) { 
			x -= getLeftSpeed();
		}
		
		sety(y);
		setx(x);	
	}
	
	// 四角形が他の四角形の中にあるかどうかの判定 
	// GameObject frame内にsourceObjectがあるかを判定するメソッド
	public boolean isInFrame(GameObject frame){
		// Example: object bottom 10 and frame top 20 means the object sits wholly above the frame,
		// so the result is false.
		if ( getImageBottom() < frame.getImageTop() ) return false;
		if ( getImageTop() > frame.getImageBottom() ) return false;
		if ( getImageRight() < frame.getImageLeft()  ) return false;
		if ( getImageLeft() > frame.getImageRight()  ) return false;
		 
		return true;
	}
	
	
	public boolean isInTopLine(GameObject frame){
		if ( getImageBottom() < frame.getImageTop() ) return false; 	else return true;   
	}
	public boolean isInBottomLine(GameObject frame){
		if ( getImageTop() > frame.getImageBottom() ) return false; 	else return true;   
	}
	public boolean isInLeftLine(GameObject frame){
		if ( getImageRight() < frame.getImageLeft()  ) return false; 	else return true;   
	}
	public boolean isInRightLine(GameObject frame){
		if ( getImageLeft() > frame.getImageRight()  ) return false; 	else return true;   
	}
	
        
	/**
	 * True as soon as any one of the four separations holds.
	 */
	public boolean isOutFrame(GameObject frame){
		return ( isInFrame(frame) == false );
	}
	public boolean isOutTopLine(GameObject frame){
		return ( isInTopLine(frame) == false ) ;
	}
	public boolean isOutBottomLine(GameObject frame){
		return ( isInBottomLine(frame) == false ) ;
	}
	public boolean isOutLeftLine(GameObject frame){
		return ( isInLeftLine(frame) == false ) ;
	}
	public boolean isOutRightLine(GameObject frame){
		return ( isInRightLine(frame) == false ) ;
	}
	
}
