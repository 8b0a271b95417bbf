/*
 * Asks whether to play sound: two buttons fly in from the sides over a white screen, and the one
 * released on writes both music_on and sound_on to preferences before onSoundComplete is called.
 * The elements are made on the first onDraw, with focus on the button that matches the stored
 * sound_on, which defaults to on. A press darkens a button and records it in select_option,
 * dragging off clears it, and the release acts only on what is still recorded.
 */
package com.calnozo.farmmatch.views;

import com.calnozo.farmmatch.animated.AnimatedElement;
import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.MotionEvent;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public class SoundView
{
	
	private MainActivity activity;
	private AnimatedElement on; 
	private AnimatedElement off; 
	
	private Image bg; 
	
	private boolean loaded = false;
	
	private int select_option = MenuOption.NONE;
	
    /**
     * Values for select_option; NONE means no button is held.
     */
    public static class MenuOption
    {
        public static final int NONE = 0;
        public static final int ON = 1;
        public static final int OFF = 2;
    }
	
	private long start_time;
	
	public SoundView(MainActivity activity)
	{
		this.activity = activity;
		start_time = System.currentTimeMillis();
		try
		{
			bg = Image.createImage("/opening_bg_sky.png");
		}
		catch (Exception ex)
		{
			
		}
	}
	
	public void destroy()
	{
		on.recycle();
		off.recycle();
	}
	
	//up and down keep the current focus, left selects "on", any other selects "off"
	public AnimatedElement traverse(AnimatedElement current, int dir)
	{
		if (dir == Canvas.LEFT)
		{
			return on; 
		}
		else if (dir != Canvas.UP && dir != Canvas.DOWN)
		{
			return off; 
		}
		return current; 
	}
	
	private void loadResources(float aspect, float w, float h)
	{
	    this.activity.registerDimensions(w, h);
		// On sits at 30% and off at 70% of the width, both at mid-height.
		this.on = new AnimatedElement(this.activity, "soundon", .3f, .5f, w, h, AnimatedElement.Animation.FLY_LEFT, 300);
		this.off = new AnimatedElement(this.activity, "soundoff", .7f, .5f, w, h, AnimatedElement.Animation.FLY_RIGHT, 300);
		if (activity.getSharedPref().getBoolean("sound_on", true))
		{
			activity.getCanvas().setFocus(on);
		}
		else
		{
			activity.getCanvas().setFocus(off); 
		}
		loaded = true;
	}
	
	public void onDraw(GraphicsContainer g)
	{
		float w = activity.getCanvas().getRZWidth(); 
		float h = activity.getCanvas().getRZHeight(); 
		if (!loaded)
		{
			loadResources(w/h, w, h);
		}
		long time = System.currentTimeMillis()-start_time; 
		g.setColor(0xFFFFFFFF);
		g.fillRect(0, 0, activity.getCanvas().getRZWidth(), activity.getCanvas().getRZHeight());
		int anchor = this.activity.getAnchor();
		// A false render result from either button requests another frame.
		boolean rerender = !on.render(g, anchor, time);
		rerender |= !off.render(g, anchor, time);
		if (rerender)
		{
		    this.activity.invalidate();
		}
	}

	//actions: 1 release, 2 press, 3 drag
	public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getAction(); 
		// Every touch requests a repaint so that filter changes show.
		activity.invalidate();
		switch (action)
		{
			case 2:
			{
				// A press on neither button leaves select_option unchanged.
				if (on.inRange(event.getX(), event.getY()))
				{
					select_option = MenuOption.ON;
					on.setFilter(MenuView.filter_dark);
					
				}
				else if (off.inRange(event.getX(), event.getY()))
				{
					select_option = MenuOption.OFF;
					off.setFilter(MenuView.filter_dark);
				}
				return true;
			}
			case 3:
			{
				switch (select_option)
				{
					case MenuOption.ON:
					{
						if (!on.inRange(event.getX(), event.getY()))
						{
							select_option = MenuOption.NONE;
							on.setFilter(null);
						}
						break; 
					}
					case MenuOption.OFF:
					{
						if (!off.inRange(event.getX(), event.getY()))
						{
							select_option = MenuOption.NONE;
							off.setFilter(null);
						}
						break; 
					}
				}
				return true; 
			}
			case 1:
			{
				switch (select_option)
				{
					case MenuOption.NONE:
					{
						break;
					}
					case MenuOption.ON:
					{
						on.setFilter(null);
						// Music and sound effects are switched together, then saved in one commit.
						activity.getPrefEditor().putBoolean("music_on", true);
						activity.getPrefEditor().putBoolean("sound_on", true);
						activity.getPrefEditor().commit();
						activity.onSoundComplete();
						break; 
					}
					case MenuOption.OFF:
					{
						off.setFilter(null);
						activity.getPrefEditor().putBoolean("music_on", false);
						activity.getPrefEditor().putBoolean("sound_on", false);
						activity.getPrefEditor().commit();
						activity.onSoundComplete();
						break; 
					}
				}
				// Cleared on every release, so the next press starts fresh.
				select_option = MenuOption.NONE;
				return false; 
			}
		}
		return true; 
	}

}
