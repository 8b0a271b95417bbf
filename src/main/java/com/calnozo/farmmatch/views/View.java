/*
 * Base for the screens: it holds the activity and passes repaint requests on to it. Subclasses
 * draw in onDraw and handle touches in onTouchEvent, and may override the repaint methods, as
 * SelectionView does to count pending repaints.
 */
package com.calnozo.farmmatch.views;

import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.MotionEvent;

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
    
    public abstract void onDraw(GraphicsContainer g);
    
    public abstract boolean onTouchEvent(MotionEvent event);
    
    /**
     * False when the view does not handle back itself; MainActivity.onBackPressed then leaves
     * the screen.
     */
    public boolean onBack()
    {
        return false;
    }
}
