/*
 * Draws the victory background and centered text lines for about eight seconds, then opens the
 * main menu and tears itself down. The background is built on the first onDraw; until the asset
 * loader is current, the blurred placeholder covers it and frames repeat every 50 ms. time is
 * updated at the end of each frame, so each render uses the previous frame's value, and a touch
 * after the first second moves start_time back to cut the wait.
 */
package com.calnozo.farmmatch.views;

import com.calnozo.farmmatch.animated.AnimatedElement;
import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.parameters.C2MValues;
import com.calnozo.farmmatch.parameters.Params;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.MotionEvent;

import javax.microedition.lcdui.Image;

/**
 * Shows the victory text over the victory background, then returns to the main menu.
 * A touch shortens the remaining wait.
 */
public class VictoryView extends View
{
    private MainActivity activity;
	private boolean indraw = false; 
	private boolean isdestroy = false;
	private long time = 0; 
	private boolean loaded = false;
	private boolean initialized = false; 

	//game specific data
	private AnimatedElement background; 

	private float scale;

	private long start_time; 
	private boolean destroyed = false; 
	private String bg_image = "victoryscreen";

	public VictoryView(MainActivity activity)
	{
		super(activity);
		this.activity = activity;
		start_time = System.currentTimeMillis();
		System.out.println("victory launched");
	}

	/**
	 * Runs once; if a frame is in progress it waits 200 ms before unloading the background.
	 */
	public void destroy()
	{
		if (destroyed)
		{
			return; 
		}
		isdestroy = true;
		destroyed = true;
		if (indraw)
		{
			try
			{
				Thread.sleep(200);
			}
			catch (Exception ex)
			{

			}
		}
		if (background != null)
        {
            background.unload(); 
        }
	}
	
    public boolean onBack()
    {
        return false; 
    }

	public void loadResources(GraphicsContainer g, float scale)
	{
		background = new AnimatedElement(activity.getAssetLoader(), bg_image, .5f, .5f, g.getWidth()/scale, g.getHeight()/scale, AnimatedElement.Animation.NONE, 0);
	}

	public void onDraw(GraphicsContainer g)
	{
		indraw = true; 
		if (isdestroy)
		{
			return;
		}
		boolean redraw = false;
		int anchor = activity.getAnchor();
		g.save();
		this.scale = Math.max(1, g.getWidth()/Params.BASE_WIDTH);
		g.scale(scale, scale);
		if (!initialized)
		{
			loadResources(g, scale);
			initialized = true; 
		}
		// start_time is not reset here, so the eight seconds count from construction, loading
		// included.
		if (activity.getAssetLoader().isCurrent())
		{
			loaded = true;
		}

		this.background.render(g,  anchor, time);
		if (!loaded)
		{
			//need to display loading graphic
			Image blur = activity.getPlaceholder();
			if (blur != null)
			{
				g.save();
				g.translate(0, ((g.getHeight()/scale) - (g.getWidth()/scale)*16.0f/9.0f)/2.0f);
				g.scale(MainActivity.PLACEHOLDER_BLUR, MainActivity.PLACEHOLDER_BLUR);
				g.drawImage(blur, 0, 0, anchor);
				g.restore();
			}
			else
			{
				g.setColor(0xFFFFFFFF);
				g.drawPaint(anchor);
			}
			g.restore();
			this.postInvalidateDelayed(50);
			return; 
		}
		g.setColor(0xFF000000);
		activity.getBrady().setSize(background.getWidth()*.05f); 
		for (int i = 0; i < C2MValues.TEXT_VICTORY[activity.getLanguage()].length; ++i)
		{
		    g.save();
            g.translate(background.getX(time) - activity.getBrady().measure(C2MValues.TEXT_VICTORY[activity.getLanguage()][i])/2,
                    background.getY(time) - background.getWidth()*(5-i)/10);
            activity.getBrady().renderString(g, anchor, C2MValues.TEXT_VICTORY[activity.getLanguage()][i]);
            g.restore();
		}
		g.restore();
		time = System.currentTimeMillis()-start_time; 
		indraw = false; 
		if (isdestroy)
		{
			destroy();
		}
		// Until then each frame schedules the next one 50 ms later through the activity.
		if (time > 8000)
		{
            activity.openMainMenu(); 
            destroy();
		}
		else if (redraw)
		{
		    activity.invalidate(); 
		}
		else
		{
			activity.postInvalidateDelayed(50);
		}
	}

	public boolean onTouchEvent(MotionEvent event)
	{
	    // After the first second a touch subtracts 7 s, e.g. a touch at 1.5 s makes time read 8.5
	    // s on the next frame, which exits; touches in the first second do nothing.
	    if (time > 1000)
	    {
	        start_time -= 7000;
	    }
		return false;
	}

}
