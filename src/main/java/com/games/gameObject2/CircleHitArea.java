/*
 * Represents a circle by centre and radius and tells whether it touches a point, another circle, a
 * polygon or a line segment. Every test compares squared distances, so no square root is taken,
 * and touching exactly at the boundary counts as a hit. The polygon and segment tests use the same
 * steps: first the distance from the centre to the edge's line, then whether the foot of the
 * perpendicular falls on the edge or either endpoint lies inside the circle.
 */
package com.games.gameObject2;

import android.graphics.Point;

public class CircleHitArea {
	private float x,y;
	private float hit_r;

	public CircleHitArea(){}
	public CircleHitArea(float x,float y,float hr){
		this.x = x;
		this.y = y;
		this.hit_r = hr;
	}
	public CircleHitArea(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		// Radius is half the smaller side, e.g. w=40, h=30 gives 15.
		this.hit_r = Math.min(w,h)/2;
	}
	
	public float getx(){return x;}
	public float gety(){return y;}
	public float getHitr(){return hit_r;}

	public void setx(float x){this.x = x;}
	public void sety(float y){this.y = y;}
	public void setHitr(float hr){this.hit_r = hr;}
	
	public boolean isHit(float x, float y){
		if(Math.pow(x-getx(), 2)+Math.pow(y-gety(),2)<=Math.pow(getHitr(),2)){
			return true;
		}else{
			return false;
		}
	}
	public boolean isHit(Point p){
		if(Math.pow(p.x-getx(), 2)+Math.pow(p.y-gety(),2)<=Math.pow(getHitr(),2)){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Circles overlap when their centre distance is at most the sum of their radii.
	 */
	public boolean isHit(CircleHitArea cgo){
		if(Math.pow(cgo.getx()-getx(),2)+Math.pow(cgo.gety()-gety(),2)<=Math.pow(cgo.getHitr()+getHitr(),2)){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Each edge runs from point i to the next, and the first touching edge returns true.
	 */
	public boolean isHit(PolygonHitArea go){
		Point [] points = go.getPoints();
		for(int i=0;i<points.length;i++){
			int j = (i+1)%points.length;//最後の辺は最初の点へ戻る
			double oa_x = getx()-points[i].x;
			double oa_y = gety()-points[i].y;
			double ob_x = points[j].x-points[i].x;
			double ob_y = points[j].y-points[i].y;
			
			double abs_ob2 = ob_x*ob_x+ob_y*ob_y;
			double ba_x = getx()-points[j].x;
			double ba_y = gety()-points[j].y;
			
			double hit_r2 = getHitr()*getHitr();
			// Squared cross product over squared edge length is the squared distance from the
			// centre to the edge's line; e.g. centre (0,0), r=2, edge (-5,1) to (5,1) gives
			// 100/100=1, which is at most 4.
			if(Math.pow(oa_x*ob_y-oa_y*ob_x, 2)/abs_ob2<=hit_r2){
				// Dot products of opposite sign mean the foot of the perpendicular lies between
				// the endpoints; in the example 50 times -50 is negative, so it hits.
				if((oa_x*ob_x+oa_y*ob_y)*(ba_x*ob_x+ba_y*ob_y)<=0){
					return true;
				}else if(ba_x*ba_x+ba_y*ba_y<=hit_r2){
					return true;
				} else if(oa_x*oa_x+oa_y*oa_y<=hit_r2){
					return true;
				}
					
			}
		}
		return false;
		
	}
	
	/**
	 * Same test as one polygon edge, applied to the segment between the first two points.
	 */
	public boolean isHit(LineHitArea go){
		Point [] points = go.getPoints();
		double oa_x = getx()-points[0].x;
		double oa_y = gety()-points[0].y;
		double ob_x = points[1].x-points[0].x;
		double ob_y = points[1].y-points[0].y;
		
		double abs_ob2 = ob_x*ob_x+ob_y*ob_y;
		double ba_x = getx()-points[1].x;
		double ba_y = gety()-points[1].y;
		
		double hit_r2 = getHitr()*getHitr();
		if(Math.pow(oa_x*ob_y-oa_y*ob_x, 2)/abs_ob2<=hit_r2){
			if((oa_x*ob_x+oa_y*ob_y)*(ba_x*ob_x+ba_y*ob_y)<=0){
				return true;
			}else if(ba_x*ba_x+ba_y*ba_y<=hit_r2){
				return true;
			} else if(oa_x*oa_x+oa_y*oa_y<=hit_r2){
				return true;
			}
				
		}
		return false;
		
	}
}
