/*
 * Draws a black panel the width of the frame and two thirds its height, placed at the frame's
 * position. The border is drawn as grey lines one pixel either side of each vertical edge, then
 * black lines on the edges themselves. Two fixed labels are written in green and white.
 */
package com.games.gameObject2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.beldavan.stage.Graphics;

public class Panel01 extends PolygonGameObject {

	public Panel01(PolygonGameObject frame) {
		// Height is two thirds of the frame's height, and all later fractions use this panel's own
		// height.
		super(frame.getx(), frame.gety(), frame.getw(), frame.geth() * 2 / 3);
	}
	
	@Override
        public void draw(Graphics g){
            Paint paint = new Paint();
            Canvas canvas = g.canvas;


            paint.setColor(Color.argb(0xff, 0, 0, 0));
            // The three rectangles cover the top, middle and bottom thirds, together filling the
            // whole panel in black.
            canvas.drawRect( getImageLeft(), getImageTop(), getImageRight(), getImageBottom() - (geth() * 2 / 3 ), paint);
            paint.setColor(Color.argb(0xff, 0, 0, 0));
            canvas.drawRect( getImageLeft(), getImageTop() + ( geth() / 3 ), getImageRight(), getImageBottom() - ( geth()  / 3), paint);
            paint.setColor(Color.argb(0xff, 0, 0, 0));
	    canvas.drawRect( getImageLeft(), getImageTop() + ( geth() * 2 / 3 ), getImageRight(), getImageBottom(), paint);

			paint.setColor(Color.argb(0xff, 100, 100, 100));
			// Grey lines at one pixel inside and outside each edge, then black lines on the edges,
			// give a grey-black-grey border.
			canvas.drawLine( getImageLeft( ) + 1, getImageTop(), getImageLeft() + 1, getImageBottom(), paint);
			paint.setColor(Color.argb(0xff, 100, 100, 100));
			canvas.drawLine( getImageRight( ) + 1, getImageTop(), getImageRight() + 1, getImageBottom(), paint);
			paint.setColor(Color.argb(0xff, 100, 100, 100));
			canvas.drawLine( getImageLeft( ) - 1, getImageTop(), getImageLeft() - 1, getImageBottom(), paint);
			paint.setColor(Color.argb(0xff, 100, 100, 100));
			canvas.drawLine( getImageRight( ) - 1, getImageTop(), getImageRight() - 1, getImageBottom(), paint);
			paint.setColor(Color.argb(0xff, 0, 0, 0));
			canvas.drawLine( getImageLeft( ), getImageTop(), getImageLeft(), getImageBottom(), paint);
			paint.setColor(Color.argb(0xff, 0, 0, 0));
			canvas.drawLine( getImageRight( ), getImageTop(), getImageRight(), getImageBottom(), paint);
			
			paint.setColor(Color.argb(0xff, 0, 255, 0));
			// Text size scales with width: a width of 600 gives 30 here and 20 for the second
			// label; drawText places the baseline at half and at a quarter of the height.
			paint.setTextSize(getw() / 20);
			canvas.drawText( "Text01", getImageLeft(), getImageTop() + ( geth() / 2), paint);

			paint.setColor(Color.argb(0xff, 255, 255, 255));
			paint.setTextSize(getw() / 30);
			canvas.drawText( "Text02", getImageLeft(), getImageTop() + ( geth() / 4), paint);

		}

}
