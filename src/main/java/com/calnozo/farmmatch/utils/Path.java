/*
 * Records a polyline as points marked either pen-down (lineTo) or pen-up (moveTo), and render
 * draws each pen-down point joined to the point before it, after scaling. reset empties the path
 * by zeroing the count.
 */
package com.calnozo.farmmatch.utils;

import javax.microedition.lcdui.Graphics;

public class Path {

	private float xpoints[];
	private float ypoints[];
	private boolean connect[];
	private int count = 0;
	
	public Path(){
		// Capacity is fixed at 16 points, and neither lineTo nor moveTo grows the arrays.
		xpoints = new float[16];
		ypoints = new float[16];
		connect = new boolean[16];
	}
	
	public void lineTo(float x, float y){
			connect[count] = true;
			xpoints[count] = x;
			ypoints[count] = y;
			count++;
	}
	
	public void moveTo(float x, float y){
		connect[count] = false;
		xpoints[count] = x;
		ypoints[count] = y;
		count++;
	}
	
	
	public void reset(){
		count = 0;
	}
	
	public void render(Graphics g, float scaleX, float scaleY){
		for (int i = 0; i < count-1; i++) 
        {
            // A segment's visibility comes from its end point's flag, so a moveTo point starts a
            // new stroke without a joining line.
            if (connect[i+1]) g.drawLine((int)(scaleX*xpoints[i]), (int)(scaleY*ypoints[i]), (int)(scaleX*xpoints[i+1]), (int)(scaleY*ypoints[i+1]));
        }
	}
	
	
}
