/*
 * Subclass of GameObject that passes four floats and an id unchanged to its constructor, adding
 * nothing.
 */
package com.games.gameObject2;

public class FrameObject  extends GameObject{

	public FrameObject(float x, float y, float w, float h, int id) {
		super(x, y, w, h, id);
	}
}
