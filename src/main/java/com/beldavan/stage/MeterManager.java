/*
 * Builds a gauge frame, a meter background and a meter bar as BaseObjects, scaling fixed layout
 * values by the Graphics width and height ratios, and draws them with the frame first. The meter
 * bar starts with zero width at the background's position, so it shows nothing at construction.
 */
package com.beldavan.stage;

public class MeterManager {
	
	private BaseObject gauge;
	private BaseObject meter;
	private BaseObject meter_back;
	
	private Graphics g;
	
	private float gauge_x = 310;
	private float gauge_y = 8;
	private float gauge_w = 170;
	private float gauge_h = 25;
	
	private float meter_x = 327;
	private float meter_y = 13;
	private float meter_w = 136;
	private float meter_h = 15;
	
	/**
	 * Unscaled layout values: the constructor multiplies X and W by the width ratio and Y and H by
	 * the height ratio, so a GAUGE_X of 310 at ratio 2 becomes 620.
	 */
	public static final float GAUGE_X = 310;
	public static final float GAUGE_Y = 8;
	public static final float GAUGE_W = 170;
	public static final float GAUGE_H = 25;
	
	public static final float METER_X = 327;
	public static final float METER_Y = 13;
	public static final float METER_W = 136;
	public static final float METER_H = 15;
	
	public MeterManager(Graphics g) {
		setG(g);
		
		gauge_x = GAUGE_X * g.getRatioWidth();
		gauge_y = GAUGE_Y * g.getRatioHeight();
		gauge_w = GAUGE_W * g.getRatioWidth();
		gauge_h = GAUGE_H * g.getRatioHeight();
		setGauge(new BaseObject(g, ImageRegister.GAUGE, gauge_x, gauge_y, gauge_w, gauge_h));
		
		meter_x = METER_X * g.getRatioWidth();
		meter_y = METER_Y * g.getRatioHeight();
		meter_w = METER_W * g.getRatioWidth();
		meter_h = METER_H * g.getRatioHeight();
		setMeterBack(new BaseObject(g, ImageRegister.METER_BACK, meter_x, meter_y, meter_w, meter_h));
		
		setMeter(new BaseObject(g, ImageRegister.METER, meter_x, meter_y, 0, meter_h));
	}
	
	public void action() {
		
	}
	/**
	 * Later draws cover earlier ones, which puts the bar over its background inside the frame.
	 */
	public void draw() {
		getGauge().draw();
		getMeterBack().draw();
		getMeter().draw();
	}
	
	public void setGauge(BaseObject gauge) {
		this.gauge = gauge;
	}
	
	public BaseObject getGauge() {
		return gauge;
	}
	
	public void setMeter(BaseObject meter) {
		this.meter = meter;
	}
	
	public BaseObject getMeter() {
		return meter;
	}
	
	public void setMeterBack(BaseObject meter_back) {
		this.meter_back = meter_back;
	}
	
	public BaseObject getMeterBack() {
		return meter_back;
	}
	
	public void setG(Graphics g) {
		this.g = g;
	}
	
	public Graphics getG() {
		return g;
	}
}
