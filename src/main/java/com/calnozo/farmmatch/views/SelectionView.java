/*
 * Draws one section's ten level buttons, a title banner and a back button, and turns touches or
 * directional moves into a level start or a return to the map. Resources are built lazily on the
 * first onDraw, and the entry animations are timed from the moment the asset loader reports it is
 * current. The stored maxlevel decides which slots show a check mark, which are open and which are
 * grayed and ignored by touch. The delays counter, kept by the overridden invalidate methods,
 * stops an idle frame from posting a delayed repaint while one is counted as pending.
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
 * Level selection screen for one section of ten levels, with a back button that returns to the map.
 */
public class SelectionView extends View
{
    /**
     * Size of the per-pointer touch arrays; onTouchEvent only ever uses index 0.
     */
    private static final int MAX_TOUCHES = 2; 
    
    private MainActivity activity;
	/**
	 * Set while onDraw runs so that destroy can wait for the frame; isdestroy makes onDraw return
	 * early.
	 */
	private boolean indraw = false; 
	private boolean isdestroy = false;
	/**
	 * Milliseconds since loading finished, or the time left until start_time while close_page is
	 * set, clamped at zero and passed to every render call.
	 */
	private long time = 0; 
    /**
     * Time of the last finished frame, recorded as the swipe start on a press.
     */
    private long last_time = 0;
	private boolean loaded = false;
	private boolean initialized = false; 

	//game specific data
	private AnimatedElement title; 
	private AnimatedElement back; 
	private AnimatedElement background; 
	/**
	 * Ten buttons for this section; slot i is the zero-based level i+10*section.
	 */
	private AnimatedElement[] levels; 


	private boolean[] pause_tapped = new boolean[MAX_TOUCHES];

	private float scale;
	private float mousex[] = new float[MAX_TOUCHES];
	private float mousey[] = new float[MAX_TOUCHES];
	private boolean swipe_active[] = new boolean[MAX_TOUCHES]; 
	private long swipe_time = -10000L;
	private int touch_ptr[] = new int[MAX_TOUCHES];

	private boolean back_tapped = false;

	private int section;

	private long start_time; 
	private boolean destroyed = false; 
	private String bg_image = "bg1";
	private boolean close_page = false;

	/**
	 * Slot under a press that has not left its button, or -1; a locked slot is never stored.
	 */
	private int pressed_slot = -1;
	/**
	 * Highest unlocked zero-based level: slots below it are completed, the slot equal to it is the
	 * next to play, and slots above it are locked.
	 */
	private int maxlevel; 

	/**
	 * Count of repaints requested through this view and not yet matched by invalidate; never
	 * negative.
	 */
	private int delays = 0; 

	public SelectionView(MainActivity activity, int section)
	{
		super(activity);
		this.activity = activity;
		this.section = section;
		start_time = System.currentTimeMillis();
		// Sections cycle through three backgrounds, e.g. section 4 uses index 1.
		bg_image = Params.BACKGROUNDS[this.section%3];
		// The default of 0 leaves only the first level of section 0 open.
		maxlevel = this.activity.getSharedPref().getInt("maxlevel", 0);
		activity.getAssetLoader().load("mapcheckmark", 1);
	}

	//dir: 1 previous row, 6 next row, 2 previous level, 5 next level
	public AnimatedElement traverse(AnimatedElement current, int dir)
	{
	    // Slot of the furthest open level in this section, e.g. section 2 with maxlevel 23 gives
	    // min(23,29)%10 = 3, and maxlevel 45 gives 29%10 = 9.
	    int last_open_slot = Math.min(this.maxlevel, 10*section+9)%10;
	    if (current == null)
	    {
	        // Setting focused_slot gives later moves a starting point.
	        focused_slot = last_open_slot;
	        if (levels != null && levels[last_open_slot] != null)
	        {
	            return levels[last_open_slot];
	        }
	        else
	        {
	            return null; 
	        }
	    }
	    // From the back button only an upward move returns to the grid; any other direction keeps
	    // focus on back.
	    if (current == back)
	    {
	        if (dir == 1)
	        {
	            focused_slot = last_open_slot;
	            return levels[focused_slot];
	        }
	        return back;
	    }
	    if (dir == 5)
	    {
	        // Right moves stop at the last open slot, left moves at slot 0.
	        focused_slot = Math.min(focused_slot+1, last_open_slot);
            return levels[focused_slot];
	    }
	    else if (dir == 2)
	    {
	        focused_slot = Math.max(focused_slot-1, 0);
            return levels[focused_slot];
	    }
	    else if (dir == 1)
	    {
	        // Rows are slots 0-3, 4-7 and 8-9, and loadResources places 8 and 9 under columns 1
	        // and 2, so up from 8 or 9 subtracts 3 (giving 5 or 6) while up from the middle row
	        // subtracts 4; the top row stays put.
	        if (focused_slot >= 8)
	        {
	            focused_slot-=3;
	        }
	        else if (focused_slot >= 4)
	        {
	            focused_slot-=4;
	        }
	        return levels[focused_slot];
	    }
        else if (dir == 6)
        {
            // Down only moves into an open slot; otherwise, and from 4, 7, 8 or 9, which have no
            // slot below, focus drops to the back button.
            if (focused_slot < 4)
            {
                if (last_open_slot >= focused_slot+4)
                {
                    focused_slot+=4;
                    return levels[focused_slot];
                }
                return back;
            }
            if (focused_slot < 8 && focused_slot != 4)
            {
                if (last_open_slot >= focused_slot+3)
                {
                    focused_slot+=3;
                    return levels[focused_slot];
                }
                return back;
            }
            return back;
        }
        // Unknown directions leave focus unchanged.
        return current;
	}

	/**
	 * Runs once, and later calls return at once; if a frame is being drawn it sleeps 200 ms before
	 * unloading.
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
		activity.getAssetLoader().unload("mapcheckmark");
		// title is created only in loadResources together with the other elements, so a null title
		// means none of them exist yet.
		if (title != null)
		{
			title.unload();
			back.unload();
			background.unload(); 
			for (int i = 0; i < 10; ++i)
			{
				levels[i].unload(); 
			}
		}
	}
	
    public boolean onBack()
    {
        // Returning false leaves the handling to the activity; the blurred background set first is
        // what views like this one draw while their assets load.
        activity.setPlaceholder(Params.BACKGROUNDS_BLUR[section%3]);
        return false; 
    }

	public void loadResources(GraphicsContainer g, float scale)
	{
		// Vertical positions use aspect = width/height plus the offset 1 - aspect*4/3, which is
		// zero at an aspect of 0.75.
		float aspect = ((float)g.getWidth())/g.getHeight();
		background = new AnimatedElement(activity.getAssetLoader(), bg_image, .5f, .5f, g.getWidth()/scale, g.getHeight()/scale, AnimatedElement.Animation.NONE, 0);
		title = new AnimatedElement(activity.getAssetLoader(), "scorecard_wide", .5f, (aspect*0.09288195f)+(1.0f-aspect*4.0f/3.0f)/2.0f, g.getWidth()/scale, g.getHeight()/scale, AnimatedElement.Animation.NONE, 0);
		back = new AnimatedElement(activity.getAssetLoader(), "button_279_back", 0.109375f, (aspect*1.2118056f)+(1.0f-aspect*4.0f/3.0f), g.getWidth()/scale, g.getHeight()/scale, AnimatedElement.Animation.FLY_LEFT, 2);
		levels = new AnimatedElement[10];
		for (int i = 0; i < 10; ++i)
		{
            // Each button's x is .1355 + .2430*column, where column is i%4 + i/8, so slots 8 and 9
            // land in columns 1 and 2; the row is i/4. The entry delay 400-100*column makes the
            // rightmost column fly in first.
            if (i+10*section > this.maxlevel)
            {
                levels[i] = new AnimatedElement(activity.getAssetLoader(), "button_322_levelnumber_gray", .1355f+.2430f*(i%4+i/8), (455.0f+280*(i/4))/1152.0f*aspect+(1.0f-aspect*4.0f/3.0f), g.getWidth()/scale, g.getHeight()/scale, AnimatedElement.Animation.FLY_LEFT, 400-100*(i%4+i/8));
            }
            else
            {
    			levels[i] = new AnimatedElement(activity.getAssetLoader(), "button_322_levelnumber", .1355f+.2430f*(i%4+i/8), (455.0f+280*(i/4))/1152.0f*aspect+(1.0f-aspect*4.0f/3.0f), g.getWidth()/scale, g.getHeight()/scale, AnimatedElement.Animation.FLY_LEFT, 400-100*(i%4+i/8));
            }
		}
		// Initial focus goes to the furthest open slot, the same slot traverse returns when
		// current is null.
		focused_slot = Math.min(this.maxlevel, 10*section+9)%10;
		activity.getCanvas().setFocus(levels[focused_slot]);
	}

	public int getSection()
	{
		return section; 
	}
	
	private int focused_slot = 0; 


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
		// Never below 1; e.g. a 480-pixel-wide surface gives 2. Touch coordinates are divided by
		// the same value.
		this.scale = Math.max(1, g.getWidth()/240);
		g.scale(scale, scale);
		if (!initialized)
		{
			loadResources(g, scale);
			initialized = true; 
		}
		// Restarting start_time here times the entry animations from the end of loading rather
		// than from construction.
		if (!loaded && activity.getAssetLoader().isCurrent())
		{
			loaded = true;
			start_time = System.currentTimeMillis();
		}
		// With close_page set, time counts down toward start_time and turns negative once it
		// passes, which the end of onDraw turns into a game start.
		if (close_page)
		{
			time = start_time-System.currentTimeMillis(); 
		}
		else
		{
			time = System.currentTimeMillis()-start_time; 
		}
		if (time < 0)
		{
			time = 0; 
		}
		// Frames keep coming for the first 302 ms even if every element reports it is finished.
		if (time < 302)
		{
			redraw = true;
		}

		g.save();
		g.scale(1.66666667F, 1.66666667F);
		this.background.render(g,  anchor, time);
		g.restore();
		// Until loading finishes, the blurred placeholder (or plain white if there is none) covers
		// the background, and a frame is retried every 50 ms.
		if (!loaded)
		{
			//need to display loading graphic
			Image blur = activity.getPlaceholder();
			if (blur != null)
			{
				g.save();
				// Vertically centers a 16:9 image as wide as the view.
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
		//draw back button and level buttons
		if (this.back_tapped)
		{
			// The dark filter is set only around this render and cleared right after it, so it
			// tints only this frame of the back button.
			back.setColorFilter(Params.filter_dark);
		}
		if (!back.render(g, anchor, time))
		{
			redraw = true; 
		}
		if (this.back_tapped)
		{
			back.setColorFilter(null);
		}
		// From section 9 on, where the last label is 100, numbers use 4/15 of the button height
		// instead of 2/5.
		if (section < 9)
		{
			activity.getTitan().setSize(levels[0].getHeight()*2/5);
		}
		else
		{
			activity.getTitan().setSize(levels[0].getHeight()*4/15);
		}
		for (int i = 0; i < levels.length; ++i)
		{
            // A pressed slot is drawn dark even when locked, otherwise a locked slot is drawn
            // gray, and the filter is cleared after each button.
            if (this.pressed_slot == i)
            {
                levels[i].setColorFilter(Params.filter_dark);
            }
            else if (i+10*section > this.maxlevel)
            {
                levels[i].setColorFilter(Params.filter_gray);
            }
			if (!levels[i].render(g, anchor, time))
			{
				redraw = true;
			}
			Image check = activity.getAssetLoader().get("mapcheckmark");
			// Check marks go on completed levels only, e.g. with maxlevel 12 in section 1, slots 0
			// and 1 get one, slot 2 is open and slots 3-9 are gray.
			if (i+10*section < this.maxlevel && check != null)
			{
			    g.save();
			    g.translate(levels[i].getX(time), levels[i].getY(time));
			    g.scale(1, 1);
			    g.drawImage(check, -check.getWidth()/2, -check.getHeight()*5/11, anchor);
			    g.restore();
			}
            levels[i].setColorFilter(null);
			// Labels are one-based: slot 2 of section 1 shows 13.
			String number = ""+(i+10*section+1);
            g.save();
            // Centers the text on the button by moving left half its measured width and up half
            // the font size.
            g.translate(levels[i].getX(time) - this.activity.getTitan().measure(number)/2, levels[i].getY(time) - activity.getTitan().getSize(g)/2.0f);
            activity.getTitan().renderString(g, anchor, number);
            g.restore();
		}
		title.render(g, anchor, time);

		g.setColor(0xFFFFFFFF);
		activity.getCartoon().setSize(title.getHeight()*2/5); 
		String msg = C2MValues.TEXT_CHOOSE_LEVEL[activity.getLanguage()];
		g.save();
		g.translate(title.getX(time)- activity.getCartoon().measure(msg)/2, title.getY(time) - activity.getCartoon().getSize(g)/2.0f);
		activity.getCartoon().renderString(g, anchor, msg); 
		
		g.restore();
		g.restore();
		// Kept for onTouchEvent, which records it as the swipe start.
		last_time = time;
		if (close_page)
		{
			time = start_time-System.currentTimeMillis(); 
		}
		else
		{
			time = System.currentTimeMillis()-start_time; 
		}
		indraw = false; 
		if (isdestroy)
		{
			destroy();
		}
		// Negative time only arises while close_page is set; it hands pressed_slot to startGame
		// and tears this view down.
		if (time < 0)
		{
			//done close up
			activity.startGame(pressed_slot);
			this.destroy();
			
		}
		else if (redraw)
		{
			callInvalidate(); 
		}
		else if (this.delays == 0)
		{
			postInvalidateDelayed(50);
		}
	}

	/**
	 * Counted so that onDraw can tell a delayed repaint is already queued.
	 */
	public void postInvalidateDelayed(long delay)
	{
		delays++;
		super.postInvalidateDelayed(delay);
	}
	
	/**
	 * Raises delays and then lowers it again through invalidate, so the count ends unchanged.
	 */
	public void callInvalidate()
	{
		delays++; 
		this.invalidate();
	}
	
	public void invalidate()
	{
		delays = Math.max(0, delays-1);
		super.invalidate();
	}


	//actions: 1 release, 2 press, 3 drag
	public boolean onTouchEvent(MotionEvent event)
	{
		// Touches are ignored until the resources exist and loading is done, and once closing has
		// started.
		if (isdestroy || !loaded || !initialized)
		{
			return false;
		}
		if (close_page)
		{
			return false;
		}
        int ptr = 0;
		float x = event.getX();
        float y = event.getY();
		switch (event.getAction())
		{
			case 2:
			{
				swipe_active[ptr] = false; 
				// Hit tests divide by scale to match the coordinates the elements are laid out in.
				if (back.isLoaded() && back.inRange(event.getX()/this.scale, event.getY()/this.scale))
				{
					back_tapped = true;
					activity.playSound("standard_click");
				}
				else
				{
    				for (int i = 0; i < levels.length; ++i)
    				{
    				    // Locked slots form the tail of the array, so the search stops at the
    				    // first one.
    				    if (i+10*section > this.maxlevel)
    				    {
    				        break; 
    				    }
    					if (levels[i].inRange(event.getX()/scale, event.getY()/scale))
    					{
    						pressed_slot = i; 
                            activity.getMusic().playEffect("standard_click");
    						return true; 
    					}
    				}
    				// A press off every button starts a swipe at the last frame time.
    				swipe_time = last_time;
    				swipe_active[ptr] = true; 
    				mousex[ptr] = x;
    				mousey[ptr] = y;
				}
				return true;
			}
			case 3:
			{
				// Dragging off the held button cancels it, so the release then does nothing.
				if (back_tapped && !back.inRange(event.getX()/scale, event.getY()/scale))
				{
					back_tapped = false; 
				}
				else if (pressed_slot != -1 && !levels[pressed_slot].inRange(event.getX()/scale, event.getY()/scale))
				{
					pressed_slot = -1;
				}
				else if (swipe_active[ptr])
				{
					
				}
				return true; 
			}
			case 1:
			{
			    activity.setPlaceholder(Params.BACKGROUNDS_BLUR[section%3]);
				if (back_tapped)
				{
					back_tapped = false; 
					// Four sections share a map page: sections 0-3 open map 0 and sections 4-7
					// open map 1.
					activity.startMap(section/4);
					
				}
				else if (pressed_slot != -1)
				{
					// Passes the absolute level, e.g. slot 3 of section 2 starts level index 23.
					activity.startPregame(pressed_slot+section*10);
				}
                swipe_active[ptr] = false;
                touch_ptr[ptr] = -1; 
				return false; 
			}
		}
		return true;
	}

}
