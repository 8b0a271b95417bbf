/*
 * Shows a second logo centered on white for a little over two seconds, then calls
 * onSplashTwoComplete. The clock starts on the first frame, and splashTaskTwo runs once on the
 * frame after, with the logo already displayed. Frames repeat immediately until the task runs and
 * every 500 ms afterwards; a release leaves early only once the task is done.
 */
package com.calnozo.farmmatch.views;

import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.MotionEvent;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashRocktasticView extends View
{

	private MainActivity activity;
	private Image logo; 
	private boolean drawn = false;
	private boolean task_ran = false; 
	
	private long start_time; 
	
	public SplashRocktasticView(MainActivity activity)
	{
		super(activity);
		this.activity = activity;
		try
		{
			logo = Image.createImage("/logo_rocktastic.png");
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
            activity.splashTaskTwo(); 
			task_ran = true;
		}
		g.setColor(0xFFFFFFFF);
		g.fillRect(0, 0,  activity.getCanvas().getRZWidth(),  activity.getCanvas().getRZHeight());
		g.drawImage(logo,  activity.getCanvas().getRZWidth()/2,  activity.getCanvas().getRZHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
		if (!drawn)
		{
			drawn = true; 
			start_time = System.currentTimeMillis();
		}
		// Checked after the task step, so even the timeout leaves only after splashTaskTwo has
		// run.
		if (System.currentTimeMillis() > start_time+2000)
		{
			activity.onSplashTwoComplete(); 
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
				if (drawn && task_ran)
				{
                    activity.onSplashTwoComplete();
				}
				return false; 
			}
		}
		return true; 
	}
	
}
