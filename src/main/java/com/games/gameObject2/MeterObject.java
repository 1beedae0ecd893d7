/*
 * Draws a life gauge holding a current point kept between a minimum and a maximum. Values flow in
 * through setPoint or addPoint, which clamp, and draw picks one of three looks from the current
 * point: green inner box at the maximum, black inner box at the minimum, or a black box with a bar
 * whose length is proportional to point over maximum. The inner box is inset from the grey outer
 * box by a thirtieth of the width and a fifth of the height.
 */
package com.games.gameObject2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.beldavan.stage.Graphics;

public class MeterObject extends GameObject {
        private float max_point;
        private float min_point;
        private float default_point;
        private float point;
	private float diffw;
	private float diffh;

	public MeterObject(float x, float y, float w, float h, int max, int min) {
            super(x, y, w, h);
            this.max_point = max;
            this.min_point = min;
            // The meter starts full unless a default is given.
            this.default_point = this.max_point;
            this.point = this.default_point;

			diffw = (getw() / 30);
			diffh = (geth() / 5);
	}

	/**
	 * def is stored without clamping, so the starting point may lie outside min..max.
	 */
	public MeterObject(float x, float y, float w, float h, int max, int min, int def) {
            super(x, y, w, h);
            this.max_point = max;
            this.min_point = min;
            this.default_point = def;
            this.point = this.default_point;

			diffw = (getw() / 30);
			diffh = (geth() / 5);
	}
        
        public float getMaxPoint() { return this.max_point; }
        public float getMinPoint() { return this.min_point; }
        public float getDefaultPoint() { return this.default_point; }
        public float getPoint() { return this.point; }

        /**
         * Changing a bound does not re-clamp the current point.
         */
        public void setMaxPoint(float p) {
            this.max_point = p;
        }
        public void setMinPoint(float p) {
            this.min_point = p;
        }
        public void setDefaultPoint(float p) {
            this.default_point = p;
        }

        /**
         * Example with max 100, min 0: setPoint(120) stores 100, setPoint(-5) stores 0.
         */
        public void setPoint(float p) {
            if(p > getMaxPoint()){
            this.point = getMaxPoint();
            } else if(p < getMinPoint()){
            this.point = getMinPoint();
            }else {
            this.point = p;
            }
        }

        
        public void addMaxPoint(float p) {
            setMaxPoint(getMaxPoint() + p);
        }
        public void addMinPoint(float p) {
            setMinPoint(getMinPoint() + p);
        }
        public void addDefaultPoint(float p) {
            setDefaultPoint(getDefaultPoint() + p);
        }
        /**
         * Goes through setPoint, so adding past a bound stops at it.
         */
        public void addPoint(float p) {
            setPoint(getPoint() + p);
        }
        
        @Override
        public void draw(Graphics g){
            draw(g.canvas);
        }
        
        @Override
        public void draw(Canvas canvas){
            if(draw_flg != false){
				Paint paint = new Paint();

				// メーターボックス描画
				paint.setColor(Color.GRAY);
				canvas.drawRect(getImageLeft(), getImageTop(), getImageRight(), getImageBottom(), paint);

				// Exact float comparison; clamping stores the bound itself, so overshooting lands
				// exactly on it.
				if(this.max_point == this.point){
				// ライフMAXの場合の描画
				paint.setColor(Color.argb(0xff, 10, 245, 10));
				canvas.drawRect(getImageLeft() + diffw, getImageTop() + diffh, (getImageRight() - diffw), (getImageBottom() - diffh), paint);
				} else if(this.min_point == this.point){
				// ライフMINの場合の描画
				paint.setColor(Color.BLACK);
				canvas.drawRect(getImageLeft() + diffw, getImageTop() + diffh, (getImageRight() - diffw), (getImageBottom() - diffh), paint);
				} else {
				// 通常のライフ描画
				paint.setColor(Color.BLACK);
				canvas.drawRect(getImageLeft() + diffw, getImageTop() + diffh, (getImageRight() - diffw), (getImageBottom() - diffh), paint);
				// ゲージ描画 (残り1/3未満で赤)
				if( this.getMaxPoint() > (this.getPoint() * 3)){
				paint.setColor(Color.argb(170, 235, 20, 20));
				} else {
				paint.setColor(Color.argb(170, 20, 235, 20));
				}
				// Bar length measures from zero, not from min. Example: width 300, max 100, point
				// 50 gives 150, and the bar spans from left + 10 to left + 140 with a 10 inset.
				float lw = (getw() / this.getMaxPoint()) * this.getPoint();
				canvas.drawRect(getImageLeft() + diffw, getImageTop() + diffh, getImageLeft() + lw - diffw, (getImageBottom() - diffh), paint);
				}
            }
        }

		/**
		 * Draws nothing.
		 */
		public void drawText (){
		}
}
