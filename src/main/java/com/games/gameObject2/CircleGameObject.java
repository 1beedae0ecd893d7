/*
 * Circular hit tests that compare squared distances, so no square root is taken. Points are tested
 * against the radius and circles against the sum of both radii. Polygons and line segments hit
 * when the circle touches any edge, which a circle lying wholly inside a polygon does not.
 */
package com.games.gameObject2;

import android.graphics.Point;

public class CircleGameObject extends InFrameObject{

	private float hit_r;
	
	public CircleGameObject(float X, float Y, float w, float h, float hr) {
		super(X, Y, w, h);
		
		hit_r = hr;
	}
	
	public CircleGameObject(float X, float Y, float w, float h) {
		super(X, Y, w, h);
		
		// The default radius is half the smaller side: a width of 40 and a height of 30 give 15.
		hit_r = Math.min(w, h)/2;
	}
	
	public float getHitr(){
		return hit_r;
	}
	
	public void setHitr(float hr){
		hit_r = hr;
	}
	//以下、当たり判定
	
	/***
	 *点(x, y)が半径 hit_r の円内にあるか否か
	 **/
	public boolean isHit(float x, float y){
		return (Math.pow(x - getx(), 2) + Math.pow(y - gety(), 2)) <= Math.pow(getHitr(), 2) ;
	}
	
	/***
	 *点pが半径 hit_r の円内にあるか否か
	 **/
	public boolean isHit(Point p){
		return (Math.pow(p.x - getx(), 2) + Math.pow(p.y - gety(), 2)) <= Math.pow(getHitr(), 2) ;
	}

	/***
	 *円同士が重なっているか否か(ルートを取らず2乗で比較する)
	 **/
	public boolean isHit(CircleGameObject g) {
		return (Math.pow(g.getx() - getx(), 2) + Math.pow(g.gety() - gety(), 2)) <= Math.pow(((g.getHitr() + getHitr())), 2) ;
	}
	
	/***
	 *円が g の辺のどれかに触れているか否か
	 *内積を使って辺A-Bの間だけを判定する
	 **/
	public boolean isHit(PolygonGameObject g) {
		Point[] poly = g.getPoints();
		
		for(int i=0; i<poly.length; i++) {
			//B点は次の頂点（最後の辺は最初の頂点へ戻る）
			int j = (i+1) % poly.length;
			//A点から中心へのベクトル
			double a_x = getx() - poly[i].x;
			double a_y = gety() - poly[i].y;
			//辺ABのベクトル
			double b_x = poly[j].x - poly[i].x;
			double b_y = poly[j].y - poly[i].y;
			double abs_b2 = (b_x*b_x + b_y*b_y);
			//B点から中心へのベクトル
			double ba_x = getx() - poly[j].x;
			double ba_y = gety() - poly[j].y;
			double _r = getHitr()*getHitr();
			
			//直線ABと中心の距離が半径以内の場合
			if(Math.pow((a_x*b_y - a_y*b_x), 2)/abs_b2 <= _r) {
				//中心の射影がAB間にある、またはA・Bのどちらかが円内にあれば当たり
				if(((a_x*b_x + a_y*b_y) * (ba_x*b_x + ba_y*b_y)) <= 0) {
					return true;
				}else if(ba_x*ba_x + ba_y*ba_y <= _r || a_x*a_x + a_y*a_y <= _r) {
					return true;
				}
			}
		}
		return false;
	}
	
	/***
	 *円が線分 g に触れているか否か
	 *内積を使って線分A-Bの間だけを判定する
	 **/
	public boolean isHit(LineGameObject g) {
		Point[] poly = g.getPoints();

		//A点から中心へのベクトル
		double a_x = getx() - poly[0].x;
		double a_y = gety() - poly[0].y;
		//線分ABのベクトル
		double b_x = poly[1].x - poly[0].x;
		double b_y = poly[1].y - poly[0].y;
		double abs_b2 = (b_x*b_x + b_y*b_y);
		//B点から中心へのベクトル
		double ba_x = getx() - poly[1].x;
		double ba_y = gety() - poly[1].y;
		double _r = getHitr()*getHitr();
		
		//直線ABと中心の距離が半径以内の場合
		if(Math.pow((a_x*b_y - a_y*b_x), 2)/abs_b2 <= _r) {
			//中心の射影がAB間にある、またはA・Bのどちらかが円内にあれば当たり
			if(((a_x*b_x + a_y*b_y) * (ba_x*b_x + ba_y*b_y)) <= 0) {
				return true;
			}else if(ba_x*ba_x + ba_y*ba_y <= _r || a_x*a_x + a_y*a_y <= _r) {
				return true;
			}
		}
		
		return false;
	}
}
