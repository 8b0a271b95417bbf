package com.calnozo.farmmatch.utils;

/**
 * A touch handed from MainCanvas to the views: action 1 release, 2 press, 3 drag.
 */
public class MotionEvent {
	
	private int action;
	private float x;
	private float y;
	
	public MotionEvent(int action, int x, int y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}
	
	public int getAction() {
		return action;
	}
	
	public float getX() {
		return x;
	}
	
	public float getY() {
		return y;
	}
}
