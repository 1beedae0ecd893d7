/*
 * Contract for hit tests against a point, circle, line or polygon area, plus an argument-less
 * setHittableArea.
 */
package com.games.gameObject2;

import android.graphics.Point;

public interface  Hittable{
	public boolean isHit(Point p);
	public boolean isHit(CircleHitArea a);
	public boolean isHit(LineHitArea a);
	public boolean isHit(PolygonHitArea a);
	
	public void setHittableArea();
}
