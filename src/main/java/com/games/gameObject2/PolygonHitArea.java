/*
 * Holds a polygon as a point array and tests whether a point lies inside it. Points come from the
 * array constructor, from setPoints with an array, or from a game object's image rectangle. The
 * point test checks that the point is on the same side of every edge, so it assumes a convex
 * polygon wound like setPoints(GameObject).
 */
package com.games.gameObject2;

import android.graphics.Point;

// ìÒéüå≥â~ìãÇÃìñÇΩÇËconsidered
public class PolygonHitArea {

	private Point[] points;

	/**
	 * points stays null here, so setPoints must be called before any isHit.
	 */
	public PolygonHitArea() {
		
	}

	/**
	 * Three or more points are stored as given. With exactly two, a degenerate quad is built, and
	 * fewer than two throws an index exception.
	 */
	public PolygonHitArea(Point[] ps) {
		
		if(ps.length > 2)
			setPoints(ps);
		else {

			// two points: a degenerate quadrilateral along the segment
			points = new Point[4];
			points[0] = ps[0];
			points[1] = ps[1];
			points[2] = ps[1];
			points[3] = ps[0];
		}
	}

	public void setPoints(GameObject go) {

		points = new Point[4];

		points[0] = new Point((int) go.getImageLeft(),(int) go.getImageTop());
		points[1] = new Point((int) go.getImageLeft(),(int) go.getImageBottom());
		points[2] = new Point((int) go.getImageRight(),(int) go.getImageBottom());
		points[3] = new Point((int) go.getImageRight(),(int) go.getImageTop());
	}

	public Point[] getPoints() { return points; }

	public void setPoints(Point[] ps) { points = ps; }

	/**
	 * Coordinates are truncated to int before the test.
	 */
	public boolean isHit(float x, float y) {
		
		Point p = new Point();
		p.x = (int) x;
		p.y = (int) y;

		return isHit(p);
	}

	/**
	 * Any edge whose cross product is positive puts the point outside. For example, edge TL(0,0)
	 * to BL(0,10) and point (5,5) give 0*5 - 5*10 = -50, which is inside. Points exactly on an
	 * edge count as inside.
	 */
	public boolean isHit(Point ps) {
		
		for(int i = 0; i < points.length - 1; i++) {
			
			if(((points[i + 1].x - points[    i   ].x) *
					(      ps.y  - points[    i   ].y) -
					(      ps.x  - points[    i   ].x) *
					(points[i + 1].y - points[    i   ].y))
					
							> 0)
				return false;
		}

		// closing edge from the last point back to the first
		return ((  points[    0   ].x - points[points.length - 1].x) *
				(      ps.y       - points[points.length - 1].y) -
				(      ps.x       - points[points.length - 1].x) *
				(  points[    0   ].y - points[points.length - 1].y))
				
						<= 0;
	}

	public boolean isHit(CircleHitArea cgo) {

		for(int i = 0; i < points.length - 2; i++) {
		}

		return false;
	}

	public boolean isHit(LineHitArea lgo) {

		return false;
	}

	public boolean isHit(PolygonHitArea pgo) {

		return false;
	}
}
