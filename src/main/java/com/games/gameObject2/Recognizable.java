/*
 * Contract for objects that set up a recognizable area and test points or hit areas against it.
 */
package com.games.gameObject2;

import android.graphics.Point;

public interface Recognizable {
	
	public void setRecognizableArea();
	
	/**
	 * Java picks the overload from the argument's compile-time type.
	 */
	public boolean isRecognize(Point ps);
	
	public boolean isRecognize(CircleHitArea cs);
	
	public boolean isRecognize(LineHitArea ls);
	
	public boolean isRecognize(PolygonHitArea ps);
}
