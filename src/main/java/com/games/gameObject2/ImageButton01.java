/*
 * Lays out a touch control strip along the bottom of the field, with a round direction pad on the
 * left and attack and special buttons on the right, and turns one touch event into flags on a
 * Player.Flags01. hitAction clears its own state first, then tests the pad, then special, then
 * attack, so only the first match counts. The pad's inner circle moves toward the touch to show
 * the chosen direction.
 */
package com.games.gameObject2;

import android.view.MotionEvent;

import com.beldavan.stage.Graphics;
import com.beldavan.stage.ImageRegister;

public class ImageButton01 extends PolygonGameObject{

	private boolean special_flg = false;
	private boolean attack_flg= false;
	private boolean direction_flg= false;
	public boolean inner_flg = true;
	public boolean outer_flg = true;
	
	private PolygonGameObject attack_button;
	private PolygonGameObject special_button;
	
	private CircleGameObject direction_outer;
	private CircleGameObject direction_inner;
	
	public ImageButton01(GameObject field,float bh){
		// The strip spans the field's full width and sits bh high against its bottom edge.
		super(field.getImageLeft()+field.getw()/2,field.getImageBottom()-bh/2,field.getw(),bh);
		// Both buttons are centred at two thirds of the width, attack in the lower half and
		// special in the upper, since screen y grows downward.
		attack_button = new PolygonGameObject(getImageLeft()+getw()*4/6,gety()+geth()*1/4,getw()*2/3,geth()/2);	
		special_button = new PolygonGameObject(getImageLeft()+getw()*4/6,gety()-geth()*1/4,getw()*2/3,geth()/2);
		
		// Pad diameter is the smaller of a third of the width and the strip height; the inner knob
		// is half that.
		float button_w= Math.min(getw()/3,geth());
		direction_outer = new CircleGameObject(getImageLeft()+getw()*1/6,gety(),button_w,button_w);
		direction_inner = new CircleGameObject(getImageLeft()+getw()*1/6,gety(),button_w/2,button_w/2);		
		direction_outer.setx(direction_outer.getx()+attack_button.getw()/22);
		// Enlarging the outer hit radius by 4/3 accepts touches a little outside the drawn ring.
		direction_outer.setHitr(direction_outer.getHitr()*4/3);
		direction_inner.setx(direction_inner.getx()+attack_button.getw()/22);
		outer_flg =false;
		inner_flg = false;
		direction_flg = false;
		special_flg = false;
		attack_flg = false;
	}
	
	public void reset(){
		outer_flg =false;
		inner_flg = false;
		direction_flg = false;
		special_flg = false;
		attack_flg = false;
		direction_inner.setx(direction_outer.getx());
		direction_inner.sety(direction_outer.gety());
	}
	
	/**
	 * Only sets fields of flags01 to true, never false, so clearing them is left to the caller.
	 */
	public void hitAction(MotionEvent event, Player.Flags01 flags01){
		reset();
		if(direction_outer.isHit(event.getX(),event.getY())){
			// Angle in radians from the pad centre, measured with screen y pointing down.
			flags01.move_angle = Math.atan2(event.getY()-direction_outer.gety(), event.getX()-direction_outer.getx());
			outer_flg = true;
			flags01.move = true;				
		}else if(special_button.isHit(event.getX(), event.getY())){
			special_flg = true;
		    flags01.special = true;
		}else if(attack_button.isHit(event.getX(), event.getY())){
			attack_flg = true;
		    flags01.attack = true;
		}
		
		if(outer_flg){
			// The knob shifts a quarter of the outer width along the angle; a touch straight right
			// of centre gives angle 0 and moves it w/4 right.
			direction_inner.setx(direction_outer.getx()+(float)(Math.cos(flags01.move_angle)*direction_outer.getw()/4));
			direction_inner.sety(direction_outer.gety()+(float)(Math.sin(flags01.move_angle)*direction_outer.getw()/4));	
		}
	}
	public void setAttackFlg(boolean b){
		attack_flg = b;
	}
	public boolean getAttackFlg(){
		return attack_flg;
	}
	public void setSpecialFlg(boolean b){
		special_flg = b;
	}
	public boolean getSpecialFlg(){
		return special_flg;
	}
	public void setDirectionFlg(boolean b){
		direction_flg = b;
	}
	public boolean getDirectionFlg(){
		return direction_flg;
	}
	@Override
	public void draw(Graphics g){
			if(attack_flg)
	    	attack_button.draw(g,ImageRegister.BUTTON_AT_ON);
		else 
			attack_button.draw(g,ImageRegister.BUTTON_AT);
		direction_outer.draw(g,ImageRegister.BUTTON_DRR);
		direction_inner.draw(g,ImageRegister.BUTTON_DRI);
	}	
}
