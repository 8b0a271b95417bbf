package com.calnozo.farmmatch.views;

import com.calnozo.farmmatch.animated.AnimatedElement;
import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.parameters.C2MValues;
import com.calnozo.farmmatch.parameters.Params;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.MotionEvent;
import com.calnozo.farmmatch.utils.XMath;

import javax.microedition.lcdui.Image;

public class PostgameView extends View
{
  /**
   * Only slot 0 of the touch arrays is ever used.
   */
  private static final int MAX_TOUCHES = 2;
  
  /** Parent activity */
  private MainActivity activity;
  
  /** Flag to know if the application is drawing something */
  private boolean indraw = false;
  
  /** Is the view being destroyed? */
  private boolean isdestroy = false;
  
  /** Time of the last draw */
  private long time           = 0;
  private long last_time      = 0;

  private boolean loaded        = false;
  private boolean initialized   = false;
  
  // animated elements
  private AnimatedElement scroll;
  private AnimatedElement play;
  private AnimatedElement menu;
  private AnimatedElement background;

  // touches
  private boolean pause_tapped[] = new boolean[MAX_TOUCHES];
  
  
  private float  scale;

  private float  mousex[] = new float[MAX_TOUCHES]; // last touch position
  private float  mousey[] = new float[MAX_TOUCHES]; // last touch position
  
  private boolean swipe_active[] = new boolean[MAX_TOUCHES]; // touch is a swipe?
  private long swipe_time = -10000;
  private int touch_ptr[] = new int[MAX_TOUCHES]; // pointer id per touch

  private boolean play_tapped = false;
  private boolean menu_tapped = false;
  
  /** Level just played */
  private int level;
  
  /** Start time */
  private long start_time;
  
  /** Is resource destroyed ? */
  private boolean destroyed = false;
  
  // bg image
  private String bg_image = "bg1";
  
  // close the page?
  private boolean close_page = false;
  
  // is defeat?
  private boolean isdefeat;
  
  private boolean exit_play = false;
  private boolean exit_menu = false;

  private boolean on_dialog = false;
  private boolean dialog_tapped = false;
  
  /** Constructor */
  public PostgameView(MainActivity _activity, boolean _isdefeat, int _level)
  {
    super(_activity);
    
    // save activity
    activity = _activity;
    
    // defeat or victory
    isdefeat = _isdefeat;
    
    // save level
    level = _level;
    
    // start time
    start_time = System.currentTimeMillis();
    
    // bg image in use
    bg_image = Params.BACKGROUNDS[(level / 10) % 3];
    
    // load parchment
    activity.getAssetLoader().load("parchmentmid", 1);
    
    // get message
    if(_isdefeat == false)
    {
      // level is zero-based, since it is shown as level+1 on screen.
      on_dialog = activity.checkMessage(_level+1, 3); // after level completion
    }
    
  }
  
  // ------------------------

  public AnimatedElement traverse(AnimatedElement from, int direction)
  {
    // no current element: go to play, if it exists
    if(from == null && play != null)
      return play;
    
    // direction 5 goes to play
    if(direction == 5)
      return play;
    
    // direction 2 goes to menu
    if(direction == 2)
      return menu;
    
    // otherwise keep current element
    return from != null? from : null;
  }
  
  /** Destroy view */
  public void destroy()
  {
    // already destroyed?
    if(destroyed)
      return;
    
    // signal destruction
    isdestroy = true;
    // Guards against repeat calls, since onDraw can call destroy twice in a single frame.
    destroyed = true;
    
    // wait for in draw to be done
    if(indraw)
    {
      // A draw in progress gets time to finish before its assets are unloaded.
      try { Thread.sleep(200); } catch(Exception ee){}
    }
    
    // unload dialog resources
    activity.getAssetLoader().unload("parchmentmid");
    
    // unload resources
    if (scroll != null) {scroll.unload(); play.unload(); menu.unload(); background.unload();}
  }

  /** Say if the user tapped the back button */
  public boolean onBack()
  {
    if(on_dialog)
    {
      // The dialog advances one step; progressDialog reports whether it is still showing.
      on_dialog = activity.progressDialog();
      return true;
    }  
    return false;
  }
  
  /** Load graphic resources */
  public void loadResources(GraphicsContainer g, float scale)
  {
    float ratio = (float) g.getWidth() / g.getHeight();
    // create game elements
   
    // load background
    background = new AnimatedElement(activity.getAssetLoader(), bg_image, 0.5f, 0.5f, g.getWidth() / scale, g.getHeight() / scale, 0, 0);
    
    // postgame scrolls
    if(isdefeat)
    {
      scroll = new AnimatedElement(activity.getAssetLoader(), "levelfail_canvas", 0.5f, 0.5f, g.getWidth() / scale, g.getHeight() / scale, 6, 50);
      // The buttons sit lower on narrower screens. For example, a 9:16 ratio gives y = 0.5 +
      // 0.5625*0.3 ≈ 0.67.
      play   = new AnimatedElement(activity.getAssetLoader(), "button_restart", 0.6f, 0.5f + ratio*0.3f, g.getWidth() / scale, g.getHeight() / scale, 4, 50);
      menu   = new AnimatedElement(activity.getAssetLoader(), "button_backtohome", 0.4f, 0.5f + ratio*0.3f, g.getWidth() / scale, g.getHeight() / scale, 3, 50);
    }
    else
    {
      scroll = new AnimatedElement(activity.getAssetLoader(), "levelcomplete_canvas", 0.5f, 0.5f, g.getWidth() / scale, g.getHeight() / scale, 6, 50);
      play   = new AnimatedElement(activity.getAssetLoader(), "button_next", 0.6f, 0.5f + ratio*0.3f, g.getWidth() / scale, g.getHeight() / scale, 4, 50);
      menu   = new AnimatedElement(activity.getAssetLoader(), "button_backtohome", 0.4f, 0.5f + ratio*0.3f, g.getWidth() / scale, g.getHeight() / scale, 3, 50);
    }
    
    // play game over sounds
    activity.getSounds().playGameOver(!isdefeat);
    
    // set initial focus
    activity.getCanvas().setFocus(play);
  }

  public int getLevel()
  {
    return level;
  }
  
  public int getNextLevel()
  {
    // After a defeat, the same level is replayed.
    return isdefeat? level : level+1;
  }

  // ---------------------------

  /** Draw the view */
  public void onDraw(GraphicsContainer g)
  {
    // graphic stuff
    indraw = true;

    // destroy has been called, don't display anything
    if (isdestroy)
      return;

    // clean with white
    g.setColor(0xffffffff);
    
    boolean redraw = false;
    int anchor = activity.getAnchor();
    
    // scale according to width
    g.save();
    // The layout is designed for a logical width of 240. For example, a width of 480 gives scale
    // 2.
    scale = Math.max(1, g.getWidth() / 240);
    g.scale(scale, scale);
    
    // not initialized, so do it here!
    if (!initialized)
    {
      loadResources(g, scale);
      initialized = true;
    }

    // current loading resource for animation?
    if (!loaded)
    {
      // loaded resources and loaded current resource
      if (activity.getAssetLoader().isCurrent())
      {
        // activate
        loaded = true;
        // Timing restarts once assets are ready, so the time spent loading is not counted as
        // animation time.
        start_time = System.currentTimeMillis();
      }
    }

    if(on_dialog)
    {
      // While the dialog is up, the start is pinned to now, so the animations hold at time 0 and
      // begin only after the dialog closes.
      start_time = System.currentTimeMillis();
      time = 0;
    }
    else 
      time = close_page? start_time - System.currentTimeMillis() : System.currentTimeMillis() - start_time;

    
    // Rendering never receives a negative time. The exit check further down uses its own unclamped
    // value.
    if(time < 0) time = 0;
    // During the first 302 ms, frames are requested immediately instead of every 50 ms, so the
    // opening animation stays smooth.
    if(time < 302) redraw = true;
    
    // local
    g.restore();
    g.save();
    g.scale(scale, scale);
    
    g.save();
    
    
    // background scaled up to cover the screen
    g.scale(1.6666666f,1.6666666f);
    background.render(g, anchor, time);
    g.restore();
    // --- draw into screen
    
    if(loaded == false)
    {
      Image placeholder = activity.getPlaceholder();
      
      // loading image
      if(placeholder != null)
      {
        g.save();
        
        // translate to position
        g.translate(0, (g.getHeight()/scale - g.getWidth()/scale * 16/9) / 2);
        g.scale(MainActivity.PLACEHOLDER_BLUR, MainActivity.PLACEHOLDER_BLUR);
        
        g.drawImage(placeholder, 0, 0, anchor);
        
        g.restore();
      }
      // clean and wait until background is loaded
      else
      {
        g.setColor(0xffffffff);
        g.drawPaint(anchor);
      }
      
      g.restore();
      
      // draw only when background is completely loaded
      postInvalidateDelayed(50);
      
      return;
    }
    
    // draw elements
    scroll.render(g, anchor, time);
    
    // The dark filter is applied only for this render and then cleared, so the pressed look does
    // not persist.
    if(play_tapped) play.setColorFilter(Params.filter_dark);
    play.render(g, anchor, time);
    if(play_tapped) play.setColorFilter(null);
    
    if(menu_tapped) menu.setColorFilter(Params.filter_dark);
    menu.render(g, anchor, time);
    if(menu_tapped) menu.setColorFilter(null);
    
    if(scroll.isLoaded())
    {
       // draw into canvas
       String text = C2MValues.TEXT_LEVEL_FULL[activity.getLanguage()] + " " + (level+1);
       String results = isdefeat ? C2MValues.TEXT_TRY_AGAIN[activity.getLanguage()] : C2MValues.TEXT_COMPLETED[activity.getLanguage()];
      
       activity.getCartoon().setSize(scroll.getWidth() * 0.065f);
       g.save();
       g.translate(scroll.getX(time) - activity.getCartoon().measure(text)/2, scroll.getY(time) + scroll.getWidth()*0.06f);
       activity.getCartoon().renderString(g, anchor, text);
       g.restore();
      
       activity.getCartoon().setSize(scroll.getWidth() * 0.075f);
       g.save();
       g.translate(scroll.getX(time) - activity.getCartoon().measure(results)/2, scroll.getY(time) + scroll.getWidth()*0.17f);
       activity.getCartoon().renderString(g, anchor, results);
       g.restore();
       
       // This leaves the shared font at a smaller size for later text, such as the dialog.
       activity.getCartoon().setSize(scroll.getWidth() * 0.045f);
    }
    
    if(on_dialog)
    {
      activity.renderDialog(g, anchor, scale, dialog_tapped);
    }
    
    g.restore(); 
    
    // old time
    last_time = time;
    
    // check closing time
    time = close_page? start_time - System.currentTimeMillis() : System.currentTimeMillis() - start_time;

    // draw is over!
    indraw = false;
    
    // destroy
    if (isdestroy) destroy();

    
    // time after exit
    if(time < 0)
    {
      // Levels run 0 to 119, and each map covers 40 levels. For example, level 85 opens map 2.
      // After the final level is won, the menu path falls through to startVictory.
      if(exit_menu && (level < 119 || isdefeat))
        activity.startMap(level/40);
      else
      {
        if(isdefeat)
          activity.startPregame(level);
        else 
        {
          if(level < 119)
            activity.startPregame(level+1);
         else
           activity.startVictory();
        }
      }
      destroy();
    }
    else if (redraw)
    {
        // invalidate, not delayed!
        invalidate();
    }
    else
    {
        // normal execution
        postInvalidateDelayed(50);
    }
    
  }

  public boolean onTouchEvent(MotionEvent event)
  {
    // Touches are ignored before loading finishes and during the closing animation.
    if (isdestroy || loaded == false || initialized == false || close_page == true) return false;
      
      // only a single touch is tracked
      int ptrid = 0;
      
      // get event position
      float x = event.getX();
      float y = event.getY();

      // get touch
      switch (event.getAction())
      {
        // released touch
        case 1:
          
          // A release completes a tap only if the press set the flag and no drag cleared it.
          if(dialog_tapped)
          {
            if(activity.progressDialog() == false)
              on_dialog = false;
            dialog_tapped = false;
          }
          else if(play_tapped) 
          {
            // Winning a level whose index ends in 9 (every tenth level) returns to the map instead
            // of going straight to the next level.
            if(isdefeat == false && level % 10 == 9) exit_menu = true;
            else exit_play = true;
            
            play_tapped = false;
            close_page = true;
            // XMath.max(500f, 300) is 500, so the closing animation lasts 500 ms before time turns
            // negative.
            start_time = System.currentTimeMillis() + (long)XMath.max(500f, 300);
          }
          else if(menu_tapped) 
          {
            exit_menu = true;
            menu_tapped = false;
            close_page = true;
            // Same 500 ms closing countdown as the play button.
            start_time = System.currentTimeMillis() + (long)XMath.max(500f, 300);
          }
          
          swipe_active[ptrid] = false;
          touch_ptr[ptrid] = -1;
          return false;

        // pressed touch
        case 2:

          swipe_active[ptrid] = false;
          
          if(on_dialog)
          {
            // The dialog button is the middle fifth of the width (40% to 60%) in the bottom eighth
            // of the height, in unscaled canvas pixels.
            if(event.getX() > activity.getCanvas().getWidth()*4/10 && event.getX() < activity.getCanvas().getWidth()*6/10)
              if(event.getY() > activity.getCanvas().getHeight()*7/8) 
              { dialog_tapped = true; activity.playSound("standard_click"); }
          }
          else
          {
            // play
            if (play.isLoaded() && play.inRange(event.getX() / scale, event.getY() / scale))
            {
              play_tapped = true;
              activity.playSound("standard_click");
            }
            // menu
            else if(menu.isLoaded() && menu.inRange(event.getX() / scale, event.getY() / scale))
            {
              menu_tapped = true;
              activity.playSound("standard_click");
            }
            
            else
            {
              // Records the animation time when the swipe starts.
              swipe_time = last_time;
              swipe_active[ptrid] = true;
              mousex[ptrid] = x;
              mousey[ptrid] = y;
            }
          }
          
          return true;
          
        // dragged touch
        case 3:

          // on dialog, left the button area
          if(dialog_tapped && (event.getX() <= activity.getCanvas().getWidth()*4/10 || event.getX() >= activity.getCanvas().getWidth()*6/10
              || event.getY() <= activity.getCanvas().getHeight()*7/8))
          {
            dialog_tapped = false;
          }
          else if(play_tapped && play.inRange(event.getX() / scale, event.getY() / scale) == false)
          {
            play_tapped = false;
          }
          else if(menu_tapped && menu.inRange(event.getX() / scale, event.getY() / scale) == false)
          {
            menu_tapped = false;
          }
          
          // swipe: nothing to do
          else if(swipe_active[ptrid])
          {
          }
          
          return true;
      }
    
    // true by default
    return true;
  }
  
  
}
