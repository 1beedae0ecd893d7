package com.games.gameObject2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.beldavan.stage.Graphics;

public class Panel01 extends PolygonGameObject {

	public Panel01(PolygonGameObject frame) {
		super(frame.getx(), frame.gety(), frame.getw(), frame.geth() * 2 / 3);
	}
	
	@Override
        public void draw(Graphics g){
            Paint paint = new Paint();
            Canvas canvas = g.canvas;


            paint.setColor(Color.argb(0xff, 0, 0, 0));
            canvas.drawRect( getImagex(), getImagey(), getImagew(), getImageh() - (geth() * 2 / 3 ), paint);
            paint.setColor(Color.argb(0xff, 0, 0, 0));
            canvas.drawRect( getImagex(), getImagey() + ( geth() / 3 ), getImagew(), getImageh() - ( geth()  / 3), paint);
            paint.setColor(Color.argb(0xff, 0, 0, 0));
	    canvas.drawRect( getImagex(), getImagey() + ( geth() * 2 / 3 ), getImagew(), getImageh(), paint);

			paint.setColor(Color.argb(0xff, 100, 100, 100));
			canvas.drawLine( getImagex( ) + 1, getImagey(), getImagex() + 1, getImageh(), paint);
			paint.setColor(Color.argb(0xff, 100, 100, 100));
			canvas.drawLine( getImagew( ) + 1, getImagey(), getImagew() + 1, getImageh(), paint);
			paint.setColor(Color.argb(0xff, 100, 100, 100));
			canvas.drawLine( getImagex( ) - 1, getImagey(), getImagex() - 1, getImageh(), paint);
			paint.setColor(Color.argb(0xff, 100, 100, 100));
			canvas.drawLine( getImagew( ) - 1, getImagey(), getImagew() - 1, getImageh(), paint);
			paint.setColor(Color.argb(0xff, 0, 0, 0));
			canvas.drawLine( getImagex( ), getImagey(), getImagex(), getImageh(), paint);
			paint.setColor(Color.argb(0xff, 0, 0, 0));
			canvas.drawLine( getImagew( ), getImagey(), getImagew(), getImageh(), paint);
			
			paint.setColor(Color.argb(0xff, 0, 255, 0));
			paint.setTextSize(getw() / 20);
			canvas.drawText( "Text01", getImagex(), getImagey() + ( geth() / 2), paint);

			paint.setColor(Color.argb(0xff, 255, 255, 255));
			paint.setTextSize(getw() / 30);
			canvas.drawText( "Text02", getImagex(), getImagey() + ( geth() / 4), paint);

		}

}
