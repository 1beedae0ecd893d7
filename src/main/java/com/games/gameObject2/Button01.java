/*
 * Draws a three-part on-screen control bar labelled Left, Right and Attack, and holds one pressed
 * flag per part. The constructor sizes the bar to the field's width and the given height bh, and
 * works out its position from the field's top-left corner. Callers set the flags. draw paints each
 * third grey when its flag is false and blue when it is true, then adds divider lines and labels.
 */
package com.games.gameObject2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.beldavan.stage.Graphics;

public class Button01 extends GameObject {
	//変数
	public boolean downFlg;
	public boolean downFlg2;
	public boolean downFlg3;
	
	public Button01(GameObject FIELD, float bh) {
		// x is the field's left edge plus half its width and y is the field's top plus half of bh;
		// draw measures every shape from getImageLeft and getImageTop.
		super(FIELD.getImageLeft() + FIELD.getw()/2, FIELD.getImageTop() + bh/2, FIELD.getw(), bh);
		
		downFlg = false;
		downFlg2 = false;
		downFlg3 = false;
	}	
	
	public void setDownFlg(boolean b){
		downFlg = b;
	}
	
	public boolean getDownFlg(){
		return downFlg;
	}
	
	public void setDownFlg2(boolean b){
		downFlg2 = b;
	}
	
	public boolean getDownFlg2(){
		return downFlg2;
	}
	
	public void setDownFlg3(boolean b){
		downFlg3 = b;
	}
	
	public boolean getDownFlg3(){
		return downFlg3;
	}
	
	/**
	 * Sets all three flags at once, for example to false so that every part is shown as released.
	 */
	public void setAllFlg(boolean b){
		setDownFlg(b);
		setDownFlg2(b);
		setDownFlg3(b);
	}
	
	/**
	 * Each third is painted as three stacked bands in the top, middle and bottom thirds of the
	 * height, lighter at the top; a new Paint is made on every call.
	 */
	@Override
	public void draw(Graphics g) {
		//Paint(ペイント)インスタンスを生成
		Paint paint = new Paint();
		//Canvas(キャンバス)インスタンスを取得
		Canvas canvas = g.canvas;
		
		//***描画***
		//押してないとき
		if(!downFlg) {
			//上
			paint.setColor(Color.argb(255, 200, 200, 200));
			// Example: a left of 0, a top of 0, a width of 900 and a height of 90 give this band x
			// 0 to 300 and y 0 to 30; the middle band is y 30 to 60 and the bottom band y 60 to
			// 90.
			canvas.drawRect(getImageLeft(), getImageTop(), getImageLeft()+getw()/3, getImageBottom()-geth()*2/3, paint);
			//真ん中
			paint.setColor(Color.argb(255, 170, 170, 170));
			canvas.drawRect(getImageLeft(), getImageTop()+geth()/3, getImageLeft()+getw()/3, getImageBottom()-geth()/3, paint);
			//下
			paint.setColor(Color.argb(255, 150, 150, 150));
			canvas.drawRect(getImageLeft(), getImageTop()+geth()*2/3, getImageLeft()+getw()/3, getImageBottom(), paint);
		}
		//押してるとき
		else {
			//上
			paint.setColor(Color.argb(255, 180, 180, 255));
			canvas.drawRect(getImageLeft(), getImageTop(), getImageLeft()+getw()/3, getImageBottom()-geth()*2/3, paint);
			//真ん中
			paint.setColor(Color.argb(255, 150, 150, 255));
			canvas.drawRect(getImageLeft(), getImageTop()+geth()/3, getImageLeft()+getw()/3, getImageBottom()-geth()/3, paint);
			//下
			paint.setColor(Color.argb(255, 130, 130, 255));
			canvas.drawRect(getImageLeft(), getImageTop()+geth()*2/3, getImageLeft()+getw()/3, getImageBottom(), paint);
		}
		
		//押してないとき
		if(!downFlg2) {
			//上
			paint.setColor(Color.argb(255, 200, 200, 200));
			// The middle third runs from w/3 to 2w/3, which is 300 to 600 in the example above.
			canvas.drawRect(getImageLeft()+getw()/3, getImageTop(), getImageLeft()+getw()*2/3, getImageBottom()-geth()*2/3, paint);
			//真ん中
			paint.setColor(Color.argb(255, 170, 170, 170));
			canvas.drawRect(getImageLeft()+getw()/3, getImageTop()+geth()/3, getImageLeft()+getw()*2/3, getImageBottom()-geth()/3, paint);
			//下
			paint.setColor(Color.argb(255, 150, 150, 150));
			canvas.drawRect(getImageLeft()+getw()/3, getImageTop()+geth()*2/3, getImageLeft()+getw()*2/3, getImageBottom(), paint);
		}
		//押してるとき
		else {
			//上
			paint.setColor(Color.argb(255, 180, 180, 255));
			canvas.drawRect(getImageLeft()+getw()/3, getImageTop(), getImageLeft()+getw()*2/3, getImageBottom()-geth()*2/3, paint);
			//真ん中
			paint.setColor(Color.argb(255, 150, 150, 255));
			canvas.drawRect(getImageLeft()+getw()/3, getImageTop()+geth()/3, getImageLeft()+getw()*2/3, getImageBottom()-geth()/3, paint);
			//下
			paint.setColor(Color.argb(255, 130, 130, 255));
			canvas.drawRect(getImageLeft()+getw()/3, getImageTop()+geth()*2/3, getImageLeft()+getw()*2/3, getImageBottom(), paint);
		}
		
		//押してないとき
		if(!downFlg3) {
			//上
			paint.setColor(Color.argb(255, 200, 200, 200));
			// The right third runs from 2w/3 to the right edge.
			canvas.drawRect(getImageLeft()+getw()*2/3, getImageTop(), getImageLeft()+getw(), getImageBottom()-geth()*2/3, paint);
			//真ん中
			paint.setColor(Color.argb(255, 170, 170, 170));
			canvas.drawRect(getImageLeft()+getw()*2/3, getImageTop()+geth()/3, getImageLeft()+getw(), getImageBottom()-geth()/3, paint);
			//下
			paint.setColor(Color.argb(255, 150, 150, 150));
			canvas.drawRect(getImageLeft()+getw()*2/3, getImageTop()+geth()*2/3, getImageLeft()+getw(), getImageBottom(), paint);
		}
		//押してるとき
		else {
			//上
			paint.setColor(Color.argb(255, 180, 180, 255));
			canvas.drawRect(getImageLeft()+getw()*2/3, getImageTop(), getImageRight(), getImageBottom()-geth()*2/3, paint);
			//真ん中
			paint.setColor(Color.argb(255, 150, 150, 255));
			canvas.drawRect(getImageLeft()+getw()*2/3, getImageTop()+geth()/3, getImageRight(), getImageBottom()-geth()/3, paint);
			//下
			paint.setColor(Color.argb(255, 130, 130, 255));
			canvas.drawRect(getImageLeft()+getw()*2/3, getImageTop()+geth()*2/3, getImageRight(), getImageBottom(), paint);
		}
		//ボタンの境界線(左側の影)
		paint.setColor(Color.argb(255, 100, 100, 100));
		// Each of the four boundaries at 0, w/3, 2w/3 and w gets a grey line one pixel to either
		// side, then a black line on the boundary itself, drawn last so that it stays on top.
		canvas.drawLine(getImageLeft()-1, getImageTop(), getImageLeft()-1, getImageBottom(), paint);
		canvas.drawLine(getImageLeft()+getw()/3-1, getImageTop(), getImageLeft()+getw()/3-1, getImageBottom(), paint);
		canvas.drawLine(getImageLeft()+getw()*2/3-1, getImageTop(), getImageLeft()+getw()*2/3-1, getImageBottom(), paint);
		canvas.drawLine(getImageRight()-1, getImageTop(), getImageRight()-1, getImageBottom(), paint);
		
		//ボタンの境界線(右側の影)
		canvas.drawLine(getImageLeft()+1, getImageTop(), getImageLeft()+1, getImageBottom(), paint);
		canvas.drawLine(getImageLeft()+getw()/3+1, getImageTop(), getImageLeft()+getw()/3+1, getImageBottom(), paint);
		canvas.drawLine(getImageLeft()+getw()*2/3+1, getImageTop(), getImageLeft()+getw()*2/3+1, getImageBottom(), paint);
		canvas.drawLine(getImageRight()+1, getImageTop(), getImageRight()+1, getImageBottom(), paint);
	
		//ボタンの境界線(中心)
		paint.setColor(Color.argb(255, 0, 0, 0));
		canvas.drawLine(getImageLeft(), getImageTop(), getImageLeft(), getImageBottom(), paint);
		canvas.drawLine(getImageLeft()+getw()/3, getImageTop(), getImageLeft()+getw()/3, getImageBottom(), paint);
		canvas.drawLine(getImageLeft()+getw()*2/3, getImageTop(), getImageLeft()+getw()*2/3, getImageBottom(), paint);
		canvas.drawLine(getImageRight(), getImageTop(), getImageRight(), getImageBottom(), paint);
		
		//**文字**
		paint.setTextSize(geth() * 5/10);
		paint.setColor(Color.argb(255, 0, 0, 0));
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("Left", getImageLeft() + getw()*1/6, getImageBottom() - geth()/3, paint);
		canvas.drawText("Right", getImageLeft() + getw()*3/6, getImageBottom() - geth()/3, paint);
		canvas.drawText("Attack", getImageLeft() + getw()*5/6, getImageBottom() - geth()/3, paint);
	}
}
