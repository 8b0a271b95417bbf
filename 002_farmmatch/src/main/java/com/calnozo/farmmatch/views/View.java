package com.calnozo.farmmatch.views;

import com.calnozo.farmmatch.main.MainActivity;

/**
 * Base for screens; redraw requests are forwarded to the activity.
 */
public abstract class View
{
    protected MainActivity activity;
    
    public View(MainActivity activity)
    {
        this.activity = activity; 
    }
    
    public void postInvalidateDelayed(long millis)
    {
        activity.postInvalidateDelayed(millis);
    }
    
    public void invalidate()
    {
        activity.invalidate();
    }
}
