/*
 * Holds a rectangle given by its centre (x, y) and size (w, h), plus an image id, and draws that
 * image over the rectangle through Graphics. The edges are worked out from centre and size on each
 * call, so any setter moves the drawn box at once. draw_flg hides an object without touching its
 * geometry.
 */
package com.games.gameObject2;

import android.graphics.Canvas;

import com.beldavan.stage.Graphics;

// ゲーム内の全オブジェクトの基底クラス
// (x, y) は中心、(w, h) は大きさ
public abstract class GameObject {

	private float x;
	private float y;
	private float w;
	private float h;
	private int image_id;

	// false のとき描画しない
	protected boolean draw_flg = true;

	public GameObject(float x, float y, float w, float h) {
		this(x, y, w, h, 0);
	}

	public GameObject(float x, float y, float w, float h, int id) {
		setxywh(x, y, w, h);
		image_id = id;
	}

	public float getx() { return x; }
	public float gety() { return y; }
	public float getw() { return w; }
	public float geth() { return h; }

	public void setx(float x) { this.x = x; }
	public void sety(float y) { this.y = y; }
	public void setw(float w) { this.w = w; }
	public void seth(float h) { this.h = h; }

	public void setxywh(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	// 四角形の左端・上端・右端・下端
	public float getImageLeft() { return x - w / 2; }
	/**
	 * Example: y = 50 and h = 30 give top 35 and bottom 65.
	 */
	public float getImageTop() { return y - h / 2; }
	public float getImageRight() { return x + w / 2; }
	public float getImageBottom() { return y + h / 2; }

	// 幅・高さの n/d
	public float getWidthMul(int n, int d) { return w * n / d; }
	/**
	 * Multiplies before dividing, in float: w = 10, n = 1, d = 3 gives about 3.33.
	 */
	public float getHeightMul(int n, int d) { return h * n / d; }

	public int getImageId() { return image_id; }
	public void setImageId(int id) { image_id = id; }

	// ImageRegister の画像を四角形に描く
	public void draw(Graphics g) {
		draw(g, image_id);
	}

	public void draw(Graphics g, int id) {
		if (draw_flg) {
			// The int casts truncate toward zero, so a left edge of -2.5 draws at -2 and a width
			// of 39.9 draws as 39.
			g.drawImage(id, (int) getImageLeft(), (int) getImageTop(), (int) w, (int) h);
		}
	}

	// 画像を持たないキャンバス描画は子クラスが受け持つ
	public void draw(Canvas canvas) {
	}
}
