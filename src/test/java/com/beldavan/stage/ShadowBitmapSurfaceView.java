package com.beldavan.stage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** The host's part of a SurfaceView: a holder whose canvas draws on a bitmap. */
@Implements(SurfaceView.class)
public class ShadowBitmapSurfaceView extends ShadowSurfaceView {
	/**
	 * There is one holder per view, so getHolder() always returns the same one.
	 */
	private final BitmapHolder holder = new BitmapHolder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public BitmapHolder getBitmapHolder() {
		return holder;
	}

	public static class BitmapHolder extends FakeSurfaceHolder {
		/**
		 * The size is 480 x 854, the screen the stage is laid out for. Every lockCanvas draws on
		 * this same bitmap, so drawing builds up there and tests read its pixels.
		 */
		public final Bitmap bitmap = Bitmap.createBitmap(480, 854, Bitmap.Config.ARGB_8888);

		@Override
		public Canvas lockCanvas() {
			return new Canvas(bitmap);
		}

		/** Android creates the surface: the callbacks hear of it. */
		public void create() {
			// Nothing calls this on its own; a test calls it to tell the registered callbacks that
			// the surface exists.
			for (Callback callback : getCallbacks()) {
				callback.surfaceCreated(this);
			}
		}

		public void destroy() {
			for (Callback callback : getCallbacks()) {
				callback.surfaceDestroyed(this);
			}
		}
	}
}
