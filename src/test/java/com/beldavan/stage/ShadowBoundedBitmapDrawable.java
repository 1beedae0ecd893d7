package com.beldavan.stage;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBitmapDrawable;

/**
 * The host's part of a BitmapDrawable, as Android plays it: the bitmap is drawn within the
 * drawable's bounds (Robolectric's own draws it at the canvas's corner).
 */
@Implements(BitmapDrawable.class)
public class ShadowBoundedBitmapDrawable extends ShadowBitmapDrawable {
	@RealObject
	private BitmapDrawable drawable;

	@Implementation
	@Override
	protected void draw(Canvas canvas) {
		canvas.drawBitmap(drawable.getBitmap(), null, drawable.getBounds(), drawable.getPaint());
	}
}
