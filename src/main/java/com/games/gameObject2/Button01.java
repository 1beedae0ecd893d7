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
		super(FIELD.getImagex() + FIELD.getw()/2, FIELD.getImagey() + bh/2, FIELD.getw(), bh);
		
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
	
	public void setAllFlg(boolean b){
		setDownFlg(b);
		setDownFlg2(b);
		setDownFlg3(b);
	}
	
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
			canvas.drawRect(getImagex(), getImagey(), getImagex()+getw()/3, getImageh()-geth()*2/3, paint);
			//真ん中
			paint.setColor(Color.argb(255, 170, 170, 170));
			canvas.drawRect(getImagex(), getImagey()+geth()/3, getImagex()+getw()/3, getImageh()-geth()/3, paint);
			//下
			paint.setColor(Color.argb(255, 150, 150, 150));
			canvas.drawRect(getImagex(), getImagey()+geth()*2/3, getImagex()+getw()/3, getImageh(), paint);
		}
		//押してるとき
		else {
			//上
			paint.setColor(Color.argb(255, 180, 180, 255));
			canvas.drawRect(getImagex(), getImagey(), getImagex()+getw()/3, getImageh()-geth()*2/3, paint);
			//真ん中
			paint.setColor(Color.argb(255, 150, 150, 255));
			canvas.drawRect(getImagex(), getImagey()+geth()/3, getImagex()+getw()/3, getImageh()-geth()/3, paint);
			//下
			paint.setColor(Color.argb(255, 130, 130, 255));
			canvas.drawRect(getImagex(), getImagey()+geth()*2/3, getImagex()+getw()/3, getImageh(), paint);
		}
		
		//押してないとき
		if(!downFlg2) {
			//上
			paint.setColor(Color.argb(255, 200, 200, 200));
			canvas.drawRect(getImagex()+getw()/3, getImagey(), getImagex()+getw()*2/3, getImageh()-geth()*2/3, paint);
			//真ん中
			paint.setColor(Color.argb(255, 170, 170, 170));
			canvas.drawRect(getImagex()+getw()/3, getImagey()+geth()/3, getImagex()+getw()*2/3, getImageh()-geth()/3, paint);
			//下
			paint.setColor(Color.argb(255, 150, 150, 150));
			canvas.drawRect(getImagex()+getw()/3, getImagey()+geth()*2/3, getImagex()+getw()*2/3, getImageh(), paint);
		}
		//押してるとき
		else {
			//上
			paint.setColor(Color.argb(255, 180, 180, 255));
			canvas.drawRect(getImagex()+getw()/3, getImagey(), getImagex()+getw()*2/3, getImageh()-geth()*2/3, paint);
			//真ん中
			paint.setColor(Color.argb(255, 150, 150, 255));
			canvas.drawRect(getImagex()+getw()/3, getImagey()+geth()/3, getImagex()+getw()*2/3, getImageh()-geth()/3, paint);
			//下
			paint.setColor(Color.argb(255, 130, 130, 255));
			canvas.drawRect(getImagex()+getw()/3, getImagey()+geth()*2/3, getImagex()+getw()*2/3, getImageh(), paint);
		}
		
		//押してないとき
		if(!downFlg3) {
			//上
			paint.setColor(Color.argb(255, 200, 200, 200));
			canvas.drawRect(getImagex()+getw()*2/3, getImagey(), getImagex()+getw(), getImageh()-geth()*2/3, paint);
			//真ん中
			paint.setColor(Color.argb(255, 170, 170, 170));
			canvas.drawRect(getImagex()+getw()*2/3, getImagey()+geth()/3, getImagex()+getw(), getImageh()-geth()/3, paint);
			//下
			paint.setColor(Color.argb(255, 150, 150, 150));
			canvas.drawRect(getImagex()+getw()*2/3, getImagey()+geth()*2/3, getImagex()+getw(), getImageh(), paint);
		}
		//押してるとき
		else {
			//上
			paint.setColor(Color.argb(255, 180, 180, 255));
			canvas.drawRect(getImagex()+getw()*2/3, getImagey(), getImagew(), getImageh()-geth()*2/3, paint);
			//真ん中
			paint.setColor(Color.argb(255, 150, 150, 255));
			canvas.drawRect(getImagex()+getw()*2/3, getImagey()+geth()/3, getImagew(), getImageh()-geth()/3, paint);
			//下
			paint.setColor(Color.argb(255, 130, 130, 255));
			canvas.drawRect(getImagex()+getw()*2/3, getImagey()+geth()*2/3, getImagew(), getImageh(), paint);
		}
		//ボタンの境界線(左側の影)
		paint.setColor(Color.argb(255, 100, 100, 100));
		canvas.drawLine(getImagex()-1, getImagey(), getImagex()-1, getImageh(), paint);
		canvas.drawLine(getImagex()+getw()/3-1, getImagey(), getImagex()+getw()/3-1, getImageh(), paint);
		canvas.drawLine(getImagex()+getw()*2/3-1, getImagey(), getImagex()+getw()*2/3-1, getImageh(), paint);
		canvas.drawLine(getImagew()-1, getImagey(), getImagew()-1, getImageh(), paint);
		
		//ボタンの境界線(右側の影)
		canvas.drawLine(getImagex()+1, getImagey(), getImagex()+1, getImageh(), paint);
		canvas.drawLine(getImagex()+getw()/3+1, getImagey(), getImagex()+getw()/3+1, getImageh(), paint);
		canvas.drawLine(getImagex()+getw()*2/3+1, getImagey(), getImagex()+getw()*2/3+1, getImageh(), paint);
		canvas.drawLine(getImagew()+1, getImagey(), getImagew()+1, getImageh(), paint);
	
		//ボタンの境界線(中心)
		paint.setColor(Color.argb(255, 0, 0, 0));
		canvas.drawLine(getImagex(), getImagey(), getImagex(), getImageh(), paint);
		canvas.drawLine(getImagex()+getw()/3, getImagey(), getImagex()+getw()/3, getImageh(), paint);
		canvas.drawLine(getImagex()+getw()*2/3, getImagey(), getImagex()+getw()*2/3, getImageh(), paint);
		canvas.drawLine(getImagew(), getImagey(), getImagew(), getImageh(), paint);
		
		//**文字**
		paint.setTextSize(geth() * 5/10);
		paint.setColor(Color.argb(255, 0, 0, 0));
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("Left", getImagex() + getw()*1/6, getImageh() - geth()/3, paint);
		canvas.drawText("Right", getImagex() + getw()*3/6, getImageh() - geth()/3, paint);
		canvas.drawText("Attack", getImagex() + getw()*5/6, getImageh() - geth()/3, paint);
	}
}
