/*
 * Keeps both end points and passes their midpoint and absolute x and y extents to InFrameObject.
 */
package com.games.gameObject2;

import android.graphics.Point;

// 線分 (2点) のゲームオブジェクト
public class LineGameObject extends InFrameObject {

	private Point[] points;

	public LineGameObject(Point a, Point b) {
		super((a.x + b.x) / 2f, (a.y + b.y) / 2f, Math.abs(b.x - a.x), Math.abs(b.y - a.y));
		points = new Point[] { a, b };
	}

	public Point[] getPoints() { return points; }
}
