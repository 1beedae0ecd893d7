/*
 * Keeps a score counter and a screen position and size scaled by the Graphics ratios, and draws a
 * number as a row of digit images. The constructor stores the scaled box, drawPoint() lays the
 * digits out leftward from x, and action() and draw() do nothing.
 */
package com.beldavan.stage;

public class Point {
	private Graphics g;
	private long point;
	private int count;
	private int x;
	private int y;
	private int w;
	private int h;


	public Point(Graphics g,int x,int y,int w,int h)
	{
		this.g = g;
		this.x = (int)(x*g.getRatioWidth());
		this.y = (int)(y*g.getRatioHeight());
		this.w = (int)(w*g.getRatioWidth());
		this.h = (int)(h*g.getRatioHeight());
		point = 0;
	}

	public void action(){

	}
	public void draw(){

	}
	public void drawPoint(long score)
	{
		int digits=String.valueOf(score).length();
		if(score < 10)
		{
			g.drawImage(ImageRegister.LOGO_0, x, y, w, h);
			return;
		}
		for(int i=1; i<digits;i++)
		{
			int ten=1;
			for(int j=i; j<digits;j++)
			{
				ten = ten*10;
			}
			// The image id is LOGO_0 plus the digit value, so ImageRegister must give the ten
			// digit images consecutive ids starting at LOGO_0.
			g.drawImage((int)(score/ten%10)+ImageRegister.LOGO_0, x-w*(digits-i-1), y, w, h);
		}
	}
	public void addPoint(){
		point++;
	}
	public void addPoint(int point){
		this.point+=point;
	}
	public void setPoint(long point) {
		this.point = point;
	}
	public long getPoint() {
		return point;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getCount() {
		return count;
	}
}
