/*
 * A touch button made from two images stacked at the same spot, a normal one and a pressed one,
 * with visibility flags choosing which is shown. buttonEvent switches the flags on each touch and
 * returns the event while the touch is inside the button, or null otherwise. draw then paints
 * whichever image is visible.
 */
package com.beldavan.stage;

import android.view.MotionEvent;

public class ImageButton {
	
	private Graphics g;
	private BaseObject button;				//P.V. ボタン
	private BaseObject button_back;			//P.V. ボタン(押下時)
	
	/**
	 * Starts released, with the normal image visible and the pressed image hidden.
	 */
	public ImageButton(Graphics g, int imageNum, int imageNum_back, int x, int y, int width, int height) {
		setG(g);
		setButton(new BaseObject(g, imageNum, x, y, width,
				height));
		getButton().setVisibleFlag(true);
		setButtonBack(new BaseObject(g, imageNum_back, x, y, width,
				height));
		getButtonBack().setVisibleFlag(false);
	}
	
	public void action() {
	}
	
	public void draw() {
		if(getButtonBack().getVisibleFlag()) getButtonBack().draw();//押下時
		if(getButton().getVisibleFlag()) getButton().draw();//未押下
	}
	
	/**
	 * getAction also carries pointer bits, so only single-pointer actions match the cases below;
	 * any other action falls to default, resets the button and returns null.
	 */
	public MotionEvent buttonEvent(MotionEvent event) {
		int action = event.getAction();
		
		switch(action) {
			case MotionEvent.ACTION_DOWN:
				if (onButton((int) event.getX(), (int) event.getY())) {
					getButton().setVisibleFlag(false);
					getButtonBack().setVisibleFlag(true);
				} else {
					event = null;
				}
				break;
			
			// Releasing inside restores the normal image and returns the event; releasing outside
			// leaves the flags unchanged and returns null.
			case MotionEvent.ACTION_UP:
				if (onButton((int) event.getX(), (int) event.getY())) {
					getButton().setVisibleFlag(true);
					getButtonBack().setVisibleFlag(false);
				} else {
					event = null;
				}
				break;
			
			// Sliding off the button shows it released and returns null; sliding back on shows it
			// pressed again.
			case MotionEvent.ACTION_MOVE:
				if (onButton((int) event.getX(), (int) event.getY())) {
					getButton().setVisibleFlag(false);
					getButtonBack().setVisibleFlag(true);
				} else {
					getButton().setVisibleFlag(true);
					getButtonBack().setVisibleFlag(false);
					event = null;
					break;
				}
				break;
			
			case MotionEvent.ACTION_CANCEL:
			default:
				getButton().setVisibleFlag(true);
				getButtonBack().setVisibleFlag(false);
				event = null;
				break;
		}
		return event;
	}
	
	/**
	 * Bounds are inclusive and taken from the normal image: at x 100, y 200 with size 80 by 40,
	 * points from 100 to 180 across and 200 to 240 down count as inside.
	 */
	public boolean onButton(final float x, final float y) {
		boolean flag = false;
		
		float top = getButton().getY();
		float btm = getButton().getY()+getButton().getH();
		float left = getButton().getX();
		float right = getButton().getX()+getButton().getW();
		
		if(y >= top && y <= btm && x >= left && x <= right) {
			flag = true;
		}
		
		return flag;
	}

	public void setG(Graphics g) {
		this.g = g;
	}

	public Graphics getG() {
		return g;
	}

	public void setButton(BaseObject button) {
		this.button = button;
	}

	public BaseObject getButton() {
		return button;
	}

	public void setButtonBack(BaseObject button_back) {
		this.button_back = button_back;
	}

	public BaseObject getButtonBack() {
		return button_back;
	}
	
	
}
