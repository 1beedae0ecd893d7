/*
 * Holds a segment's two end points in the order given, for hit checks.
 */
package com.games.gameObject2;

import android.graphics.Point;

// 線分 (2点) の当たり判定領域
public class LineHitArea {

	private Point[] points;

	public LineHitArea(Point a, Point b) {
		points = new Point[] { a, b };
	}

	public Point[] getPoints() { return points; }
}
