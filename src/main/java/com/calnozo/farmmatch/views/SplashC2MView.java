/*
 * Shows a logo centered on white for a little over two seconds, then calls onSplashOneComplete.
 * The first frame starts the clock and the next frame runs splashTaskOne once, so the logo is on
 * screen before that work begins. Until then frames follow at once, afterwards every 500 ms, and a
 * release skips ahead only after the task has run.
 */
package com.calnozo.farmmatch.views;

import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.MotionEvent;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashC2MView extends View
{

	private MainActivity activity;
	private Image logo; 
	private boolean drawn = false; 
	private boolean task_ran = false; 
	
	private long start_time; 
	
	public SplashC2MView(MainActivity activity)
	{
		super(activity);
		this.activity = activity;
		try
		{
			logo = Image.createImage("/logo_c2m.png");
		}
		catch (Exception ex)
		{
			
		}
	}
	
	public void destroy()
	{
		logo = null; 
		System.gc();
	}
	
	public void onDraw(GraphicsContainer g)
	{
		if (drawn && !task_ran)
		{
		    activity.splashTaskOne(); 
			task_ran = true;
		}
		g.setColor(0xFFFFFFFF);
		g.fillRect(0, 0, activity.getCanvas().getRZWidth(), activity.getCanvas().getRZHeight());
		g.drawImage(logo, activity.getCanvas().getRZWidth()/2, activity.getCanvas().getRZHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
		if (!drawn)
		{
			drawn = true; 
			start_time = System.currentTimeMillis();
		}
		if (System.currentTimeMillis() > start_time+2000)
		{
		    activity.onSplashOneComplete();
		}
		else if (task_ran)
		{
			this.postInvalidateDelayed(500);
		}
		else
		{
			activity.invalidate();
		}
	}
	
	//action 1 is the release
	public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getAction();
		activity.invalidate(); 
		switch (action)
		{
			case 1:
			{
				// Releases before the task has run are ignored, so leaving early never skips
				// splashTaskOne.
				if (drawn && task_ran)
				{
				    activity.onSplashOneComplete();
				}
				return false; 
			}
		}
		return true; 
	}
	
}
