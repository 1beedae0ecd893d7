/*
 * A game object with a polygon outline given as an array of points. Without explicit points, the
 * polygon is the image rectangle at construction time. Collision with a circle tests each edge,
 * including the closing one, against the circle's centre and hit radius.
 */
package com.games.gameObject2;

import android.graphics.Point;

// ìÒéüå≥â~ìãÇÃìñÇΩÇËconsidered
public class PolygonGameObject extends InFrameObject {

	/**
	 * The caller's array is kept, not copied; this class never recomputes it after the object
	 * moves.
	 */
	private Point[] points;

	public PolygonGameObject(float x, float y, float w, float h, Point[] ps) {

		super(x,y,w,h);

		points = ps;
	}

	/**
	 * Corners run top-left, bottom-left, bottom-right, top-right, truncated to int.
	 */
	public PolygonGameObject(float x, float y, float w, float h) {

		super(x,y,w,h);

		points = new Point[4];

		points[0] = new Point((int) getImageLeft(),(int) getImageTop());
		points[1] = new Point((int) getImageLeft(),(int) getImageBottom());
		points[2] = new Point((int) getImageRight(),(int) getImageBottom());
		points[3] = new Point((int) getImageRight(),(int) getImageTop());
	}
	
	public PolygonGameObject(float x, float y, float w, float h, int id) {

		super(x,y,w,h,id);

		points = new Point[4];

		points[0] = new Point((int) getImageLeft(),(int) getImageTop());
		points[1] = new Point((int) getImageLeft(),(int) getImageBottom());
		points[2] = new Point((int) getImageRight(),(int) getImageBottom());
		points[3] = new Point((int) getImageRight(),(int) getImageTop());
	}

	public Point[] getPoints() { return points; }

	public void setPoints(Point[] ps) { points = ps; }

	/**
	 * An inclusive test against the image rectangle that ignores points entirely: a point on the
	 * edge counts as a hit.
	 */
	public boolean isHit(float x, float y) {

		return !(getImageLeft() > x || getImageRight() < x ||
				getImageTop() > y || getImageBottom() < y);
	}

	public boolean isHit(Point ps) {

		return false;
	}

	/**
	 * Reports contact between the circle and any edge. A circle lying wholly inside the polygon
	 * without reaching an edge gives false.
	 */
	public boolean isHit(CircleGameObject cgo) {

		double oa_x,oa_y;

		double ob_x,ob_y;

		double abs_ob2;

		double ba_x,ba_y;

		double distance2;

		for(int i = 0; i < points.length; i++) {

			// the edge from point i to the next, the last one closing back to the first
			int j = (i + 1) % points.length;

			oa_x = cgo.getx() - points[  i  ].x;
			oa_y = cgo.gety() - points[  i  ].y;

			ob_x = points[  j  ].x - points[  i  ].x;
			ob_y = points[  j  ].y - points[  i  ].y;

			abs_ob2 = ob_x * ob_x + ob_y * ob_y;

			ba_x = cgo.getx() - points[  j  ].x;
			ba_y = cgo.gety() - points[  j  ].y;

			distance2 = cgo.getHitr() * cgo.getHitr();

			// The squared cross product over the squared edge length is the squared distance from
			// the centre to the edge's line. For edge (0,0)-(10,0) and a circle at (5,3) with r=4,
			// that is 900/100 = 9, which is <= 16. The dot products 50 and -50 have opposite
			// signs, so the centre projects inside the edge and this returns true.
			if(Math.pow(oa_x * ob_y - oa_y * ob_x, 2) / abs_ob2 <=
					distance2) {

				if((oa_x * ob_x + oa_y * ob_y) *
						(ba_x * ob_x + ba_y * ob_y) <= 0.0d)
					return true;

				// When the centre projects outside the edge, only the nearer endpoint lying within
				// the radius counts as a hit.
				if(ba_x * ba_x + ba_y * ba_y <= distance2)
					return true;

				if(oa_x * oa_x + oa_y * oa_y <= distance2)
					return true;
			}
		}

		return false;
	}

	public boolean isHit(LineGameObject lgo) {

		return false;
	}

	public boolean isHit(PolygonGameObject pgo) {

		return false;
	}
}
