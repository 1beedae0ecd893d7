/*
 * Draws the game's registered images, text and rectangles onto one locked Canvas through a single
 * shared Paint, and works out screen, play-area and scale sizes when it is built. The constructor
 * loads the image table from ImageRegister, reads the display size, scales it into the game area,
 * and computes ratios against the 480 by 854 reference size. Callers must put their drawing
 * between lock and unlock, because each draw method writes to the canvas field that lock fills.
 */
package com.beldavan.stage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

public class Graphics extends SurfaceView implements SurfaceHolder.Callback, Runnable{
	
	/**
	 * Reference screen size in pixels; getDisplayRatio divides the real display size by these
	 * values to get the scale factors.
	 */
	public static final float XPERIA_WIDTH = 480;//ディスプレイの幅
	public static final float XPERIA_HEIGHT = 854;//ディスプレイの高さ
	/**
	 * Fractions of the display given to the play area: the full width and 90% of the height.
	 */
	public static final float GAME_RATIO_WIDTH = 1;
	public static final float GAME_RATIO_HEIGHT = 0.9f;
	private SurfaceHolder holder;
	private Context context;
	/**
	 * Drawables indexed by the ImageRegister constants; the array holds MAX entries, so valid
	 * indexes run from 0 to MAX - 1.
	 */
	private Drawable image[];
	/**
	 * Set by lock and handed back by unlock; the field is not cleared after unlock, so it still
	 * refers to the last locked canvas.
	 */
	public Canvas canvas;
	private float disp_width;
	private float disp_height;
	private float ratio_width;
	private float ratio_height;
	private float game_width;
	private float game_height;
	/**
	 * A single Paint shared by every text and shape call, so the color, text size and style that
	 * one call sets carry over to the next, including into stringwidth.
	 */
	public Paint paint;
	
	public Graphics(SurfaceHolder holder, Context context) {
		super(context);
		
		this.context = context;
		this.holder = holder;
		
		paint = new Paint();
		paint.setAntiAlias(true);
		
		// Images must be loaded before any draw or fade call, because those calls index this
		// array.
		image = new ImageRegister(context).getImage();
		
		// Order matters, because getGameSize reads the display size that getDisplaySize stores.
		// For a 720 by 1280 display the game area becomes 720 by 1152 and the ratios become 1.5
		// and about 1.499.
		getDisplaySize();
		getGameSize();
		getDisplayRatio();
	}
	
	public void getDisplaySize() {
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		
		setDispWidth(disp.getWidth());
		setDispHeight(disp.getHeight());
	}
	
	public void getGameSize() {
		setGameWidth(getDispWidth()*GAME_RATIO_WIDTH);
		setGameHeight(getDispHeight()*GAME_RATIO_HEIGHT);
	}
	public void getDisplayRatio() {
		// Re-reads the display first, so the ratios use the current size even when this is called
		// on its own later.
		getDisplaySize();
		// Float division: a 720-wide display gives 720 / 480 = 1.5.
		setRatioWidth(getDispWidth()/XPERIA_WIDTH);
		setRatioHeight(getDispHeight()/XPERIA_HEIGHT);
	}
	
	/**
	 * Turns position and size into bounds; for example, x 10, y 20, width 50, height 30 gives left
	 * 10, top 20, right 60, bottom 50. It needs a locked canvas and an index below MAX, and any
	 * alpha left on the drawable by drawAlpha or fade still applies.
	 */
	public void drawImage(int imageNum, int x, int y, int width, int height) {
		Rect rect = new Rect(x, y, x + width, y + height);
		image[imageNum].setBounds(rect);
		image[imageNum].draw(canvas);
	}
	
	/**
	 * The alpha stays set on the drawable after this call, so later drawImage calls for the same
	 * index also use it.
	 */
	public void drawAlpha(int imageNum, int x, int y, int width, int height, int alpha) {
		Rect rect = new Rect(x, y, x + width, y + height);
		image[imageNum].setBounds(rect);
		image[imageNum].setAlpha(alpha);
		image[imageNum].draw(canvas);
	}
	
	/**
	 * Sets the alpha on every registered image without drawing anything; the value lasts until
	 * another fade or drawAlpha changes it.
	 */
	public void fade(int alpha) {
		int i = 0;
		while(i < image.length) {
			image[i].setAlpha(alpha);
			i += 1;
		}
	}
	
	/**
	 * x is the text's starting point and y its baseline, as Canvas.drawText uses them; the paint
	 * style left by the last square call also applies to the text.
	 */
	public void drawString(String string, int x, int y, int fontSize, int color) {
		paint.setTextSize(fontSize);
		paint.setColor(color);
		canvas.drawText(string, x, y, paint);
	}
	
	public void drawSquare(int x, int y, int width, int height, int color, boolean fill) {
		paint.setColor(color);
		RectF rect = new RectF(x, y, x + width, y + height);
		// The style remains on the shared paint after this call.
		if(fill) paint.setStyle(Paint.Style.FILL);
		else paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(rect, paint);
	}
	
	public void drawRoundedSquare(int x, int y, int width, int height, float round, int color, boolean fill) {
		paint.setColor(color);
		RectF rect = new RectF(x, y, x + width, y + height);
		
		if(fill) paint.setStyle(Paint.Style.FILL);
		else paint.setStyle(Paint.Style.STROKE);
		// The same radius is used for both the horizontal and vertical corner axes.
		canvas.drawRoundRect(rect, round, round, paint);
	}
	
	/**
	 * Must run before any drawing; lockCanvas returns null when the surface is not ready, and the
	 * draw calls would then fail on the null canvas.
	 */
	public void lock() {
		canvas = holder.lockCanvas();
	}
	
	public void unlock() {
		// Posts everything drawn since lock; each lock needs exactly one matching unlock with the
		// same canvas.
		holder.unlockCanvasAndPost(canvas);
	}
	
	public void setcolor(int color) {
		paint.setColor(color);
	}
	
	public void setfontsize(int fontsize) {
		paint.setTextSize(fontsize);
	}
	
	/**
	 * Measures with the paint's current text size, so set the font size first; the float width is
	 * truncated toward zero.
	 */
	public int stringwidth(String string) {
		return (int)paint.measureText(string);
	}
	
	/**
	 * Surface events are ignored; the sizes stay as they were computed at construction.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
	
	/**
	 * Empty, so no drawing loop runs here.
	 */
	public void run() {
		
	}
	
	public void setDispWidth(float disp_width) {
		this.disp_width = disp_width;
	}
	
	public float getDispWidth() {
		return disp_width;
	}
	
	public void setDispHeight(float disp_height) {
		this.disp_height = disp_height;
	}
	
	public float getDispHeight() {
		return disp_height;
	}
	
	public void setRatioWidth(float ratio_width) {
		this.ratio_width = ratio_width;
	}
	
	public float getRatioWidth() {
		return ratio_width;
	}
	
	public void setRatioHeight(float ratio_height) {
		this.ratio_height = ratio_height;
	}
	
	public float getRatioHeight() {
		return ratio_height;
	}
	
	public void setGameWidth(float game_width) {
		this.game_width = game_width;
	}
	
	public float getGameWidth() {
		return game_width;
	}
	
	public void setGameHeight(float game_height) {
		this.game_height = game_height;
	}
	
	public float getGameHeight() {
		return game_height;
	}
	
}
