/*
 * Holds a level count and draws it as digit images, with the ones digit at (x, y) and each higher
 * digit stepped 0.6 of a width to the left.
 */
package com.beldavan.stage;

public class Level {
	
	private Graphics g;
	private float x;
	private float y;
	private float w;
	private float h;
	private long level;
	private float base_point_x;
	private float base_point_y;
	
	public Level(Graphics g, float x, float y, float w, float h) {
		this.g = g;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		
		this.level = 0;
	}
	
	public void action() {
		
	}
	public void draw() {
		g.drawImage((int)(ImageRegister.LEVEL_0 + (level%10)), (int)x, (int)y, (int)w, (int)h);//1の位
		
		// The loop draws a digit only while level/j is nonzero; for 25, j=10 draws digit 2 at x -
		// 0.6w, then level/100 is 0 and the loop stops.
		for(int i = 1, j = 10; i < (level/j)*10; j *= 10, i++) {
			g.drawImage((int)(ImageRegister.LEVEL_0 + (level/j)%10), (int)(x - i*(w*0.6)), (int)y, (int)w, (int)h);
			// Records the leftmost digit drawn, so single-digit levels leave the base point
			// unchanged.
			setBasePoint_x(x - i*(float)(w*0.6));
			setBasePoint_y(y);
		}
	}
	
	public void addLevel(long number) {
		this.level += number;
	}
	
	public void setLevel(long level) {
		this.level = level;
	}
	
	public long getLevel() {
		return level;
	}
	
	public void setBasePoint_y(float base_point_y) {
		this.base_point_y = base_point_y;
	}
	
	public float getBasePoint_y() {
		return base_point_y;
	}
	
	public void setBasePoint_x(float base_point_x) {
		this.base_point_x = base_point_x;
	}
	
	public float getBasePoint_x() {
		return base_point_x;
	}
	
}
