/*
 * Runs the screen shown before a level starts. It displays the level's objective, its move or time
 * limit, the target pieces and three utility choices on a parchment, with a play button. The
 * constructor queues assets. onDraw builds the elements on its first frame, waits for the asset
 * loader, then animates against an elapsed-time clock. onTouchEvent arms taps on one event and
 * acts on them on another. Pressing play makes the clock run backwards from 302 ms; when it passes
 * zero, onDraw calls startGame and destroy, which unloads the same assets the constructor queued.
 */
package com.calnozo.farmmatch.views;

import com.calnozo.farmmatch.animated.AnimatedElement;
import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.models.GameModel;
import com.calnozo.farmmatch.parameters.C2MValues;
import com.calnozo.farmmatch.parameters.Levels;
import com.calnozo.farmmatch.parameters.Params;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.MotionEvent;
import com.calnozo.farmmatch.utils.XMath;

import javax.microedition.lcdui.Image;

public class PregameView extends View
{
	/**
	 * Sizes the per-pointer arrays, but onTouchEvent always uses slot 0.
	 */
	private static final int MAX_TOUCHES = 2;
		
	private MainActivity activity;
	private GameModel model;
	
	/**
	 * indraw and isdestroy let destroy wait for an in-progress onDraw before unloading assets it
	 * may be using.
	 */
	private boolean indraw = false;
	private boolean isdestroy = false;
	
	private long time = 0;
	/**
	 * Holds the clock value of the last drawn frame; touches use it as the start time for play's
	 * entry animation and for swipe_time.
	 */
	private long last_time = 0;
	private boolean loaded = false;
	private boolean initialized = false;
	
	private AnimatedElement scroll;
	private AnimatedElement play;
	private AnimatedElement background;
	private boolean[] pause_tapped = new boolean[MAX_TOUCHES];
	private float scale;
	
	private float[] mousex = new float[MAX_TOUCHES];
	private float[] mousey = new float[MAX_TOUCHES];
	private boolean[] swipe_active = new boolean[MAX_TOUCHES];
	private long swipe_time = -10000;
	private int[] touch_ptr = new int[MAX_TOUCHES];
	private boolean play_tapped = false;
	private int level;
	
	private long start_time;
	
	private boolean destroyed = false;
	
    private String bg_image = "bg1";
    
    private boolean close_page = false;
    
    private boolean on_dialog = false;
    private boolean dialog_tapped = false;
    
    private AnimatedElement chicken;
    private AnimatedElement rabbit;
    private AnimatedElement cow;
    private boolean utility_tapped = false;
   
    private AnimatedElement utility = null;
    
	/**
	 * Starts the music and picks the background by level band. It queues the parchment, the
	 * win-condition art and all six utility images. destroy must unload exactly this set, so any
	 * load added here needs a matching unload there.
	 */
	public PregameView(MainActivity activity, GameModel model, int level) 
	{
		super(activity);
		this.activity = activity;
		this.model = model;
				
		this.level = level;
		
		this.start_time = System.currentTimeMillis();
		
		activity.getMusic().playMusic("gameplay");
		
		// Integer division groups levels by tens and cycles three backgrounds: level 25 gives 2%3
		// = BACKGROUNDS[2], and level 35 gives 3%3 = BACKGROUNDS[0].
		bg_image = Params.BACKGROUNDS[(model.getLevel()/10)%3];
		
		activity.getAssetLoader().load("parchmentmid_nogrid", 1);
		switch(this.model.winCondition())
		{
		case 2:
			activity.getAssetLoader().load("basetile", 1);
			break;
		case 1:
			break;
		case 3:
			activity.getAssetLoader().load(Params.GEM_IMG[this.model.victoryGem1()], 1);
			activity.getAssetLoader().load(GameView.EYERES[this.model.victoryGem1()][0], 1);
			break;
		case 4:
			activity.getAssetLoader().load(Params.CRATE_INGAME[this.model.getLevel()/40], 1);
			break;
		default:
			break;
		}
		if(this.model.isDoubleMatchWin())
		{
			activity.getAssetLoader().load(Params.GEM_IMG[this.model.victoryGem2()], 1);
			activity.getAssetLoader().load(GameView.EYERES[this.model.victoryGem2()][0], 1);
		}
		
		// The result decides whether a dialog covers the screen first; while it is true, onDraw
		// holds the clock at zero.
		on_dialog = activity.checkMessage(level+1, 1);
		
		activity.getAssetLoader().load("utility_bomb_empty", 1);
		activity.getAssetLoader().load("utility_bomb_full", 1);
		activity.getAssetLoader().load("utility_hammer_empty", 1);
		activity.getAssetLoader().load("utility_hammer_full", 1);
		activity.getAssetLoader().load("utility_shovel_empty", 1);
		activity.getAssetLoader().load("utility_shovel_full", 1);
	}
	
	/**
	 * Picks the next focus target from e for the given direction. Once play is no longer animating
	 * out, focus is pinned to play. Direction 5 goes to chicken from cow and to rabbit otherwise;
	 * direction 2 goes to chicken from rabbit and to cow otherwise. Any other direction keeps e.
	 */
	public AnimatedElement traverse(AnimatedElement e, int direction)
	{
		if(play != null && !play.isAnimatingOut())
			return play;
		
		if(direction == 5)
		{
			if(e == cow)
				return chicken;
			else return rabbit;
		}
		if(direction == 2)
		{
			if(e == rabbit)
				return chicken;
			else return cow;
		}
		
		return e;
	}
	

	/**
	 * The destroyed flag makes repeat calls return at once. If a draw is running, the method
	 * sleeps 200 ms (1000/5) before releasing resources.
	 */
	public void destroy()
	{
		if(destroyed)
			return;
		isdestroy = true;
		destroyed = true;
		if(indraw)
		{
			try
			{
				Thread.sleep(1000/5);
			}catch(Exception e){}
		}
    	
    	activity.getAssetLoader().unload("parchmentmid_nogrid");
    	// The elements exist only after loadResources has run on the first frame, so a view
    	// destroyed before drawing skips them.
    	if(scroll != null)
    	{
    		scroll.unload();
    		play.unload();
    		background.unload();
    		chicken.unload();
    		cow.unload();
    		rabbit.unload();
    	}
    	
    	switch(this.model.winCondition())
		{
		case 2:
			activity.getAssetLoader().unload("basetile");
			break;
		case 1:
			break;
		case 3:
			activity.getAssetLoader().unload(Params.GEM_IMG[this.model.victoryGem1()]);
			activity.getAssetLoader().unload(GameView.EYERES[this.model.victoryGem1()][0]);
			break;
		case 4:
			activity.getAssetLoader().unload(Params.CRATE_INGAME[this.model.getLevel()/40]);
			break;
		default:
			break;
		}
		if(this.model.isDoubleMatchWin())
		{
			activity.getAssetLoader().unload(Params.GEM_IMG[this.model.victoryGem2()]);
			activity.getAssetLoader().unload(GameView.EYERES[this.model.victoryGem2()][0]);
		}
		
		activity.getAssetLoader().unload("utility_bomb_empty");
		activity.getAssetLoader().unload("utility_bomb_full");
		activity.getAssetLoader().unload("utility_hammer_empty");
		activity.getAssetLoader().unload("utility_hammer_full");
		activity.getAssetLoader().unload("utility_shovel_empty");
		activity.getAssetLoader().unload("utility_shovel_full");
    }
	/**
	 * Refreshes the blurred placeholder for the next screen. If a dialog is open, back advances it
	 * and the event is consumed. The dialog stays open while progressDialog returns true.
	 */
	public boolean onBack()
	{
		activity.setPlaceholder(Params.BACKGROUNDS_BLUR[(model.getLevel()/10)%3]);
		if(on_dialog)
		{
			on_dialog = activity.progressDialog();
			return true;
		}
		return false;
	}
	
	
	/**
	 * Positions are fractions of the scaled canvas, and vertical offsets grow with width/height.
	 * For a 480x800 canvas the aspect is 0.6, so play sits at y = 0.5+0.38*0.6 = 0.728 and the
	 * three utilities at 0.608.
	 */
	public void loadResources(GraphicsContainer canvas, float scaling)
	{
		float aspect_ratio = (float)canvas.getWidth()/(canvas.getHeight());
		
		background = new AnimatedElement(activity.getAssetLoader(), bg_image, 0.5f, 0.5f, (canvas.getWidth()/scaling), (canvas.getHeight()/scaling),
				0, 0);
		scroll = new AnimatedElement(activity.getAssetLoader(), "parchmentmid_nogrid", 0.5f, 0.5f, (canvas.getWidth()/scaling), (canvas.getHeight()/scaling),
				0, 0);
		play = new AnimatedElement(activity.getAssetLoader(), "button_272_play", 0.5f, 0.5f + 0.38f * aspect_ratio, (canvas.getWidth()/scaling), canvas.getHeight()/scaling, 
				3, 2);
		cow = new AnimatedElement(activity.getAssetLoader(), "utility_bomb_full", 0.3f, 0.5f + 0.18f * aspect_ratio, (canvas.getWidth()/scaling), canvas.getHeight()/scaling,
				3, 102);
		chicken = new AnimatedElement(activity.getAssetLoader(), "utility_hammer_full", 0.5f, 0.5f + 0.18f * aspect_ratio, (canvas.getWidth()/scaling), canvas.getHeight()/scaling,
				3, 52);
		rabbit = new AnimatedElement(activity.getAssetLoader(), "utility_shovel_full", 0.7f, 0.5f + 0.18f * aspect_ratio, (canvas.getWidth()/scaling), canvas.getHeight()/scaling,
				3, 2);
		// Hides play from the start; the first utility tap animates it in.
		play.animateOut(-10000);
		activity.getCanvas().setFocus(chicken);
	}
	
	public int getLevel()
	{
		return level;
	}	

	public void onDraw(GraphicsContainer canvas) 
	{		
		canvas.setColor(0xFFFFFFFF);
		
		indraw = true;
		if (isdestroy)
			return;
		boolean redraw = false;
		
		int anchor = activity.getAnchor();
		
		canvas.save();
		
		// Integer division makes the scale a whole number of at least 1. A width of 480 gives 2,
		// and a width of 200 gives 0, which is raised to 1.
		scale = Math.max(1, canvas.getWidth()/240);
		canvas.scale(scale, scale);
		
		if(!initialized)
		{
			loadResources(canvas, scale);
			initialized = true;
		}

		// The clock is restarted once every queued asset is ready, so the intro animation begins
		// from that moment and not from construction.
		if(!loaded && activity.getAssetLoader().isCurrent())
		{
			loaded = true;
			start_time = System.currentTimeMillis();
		}
		
		// While the dialog is showing, the clock is pinned at zero by moving start_time forward on
		// every frame. When closing, start_time lies in the future, so time counts down.
		if(on_dialog)
		{
			start_time = System.currentTimeMillis();
			time = 0;
		}
		else
		if(close_page)
			time = start_time - System.currentTimeMillis();
		else
			time = System.currentTimeMillis() - start_time;
				
		if (time < 0)
			time = 0;
		// Redraw continuously through the first 302 ms of the animation, then fall back to a 50 ms
		// poll.
		if (time < 302)
			redraw = true;
		
		// Both bounds reach full size after 2 ms. At time 0, startx equals endx and the parchment
		// is skipped; from time 2, they are -108.333336 and +108.333336. The text and target
		// reveals below compare against these.
		float startx = -108.333336f * XMath.min(1, time/2f);
		float endx = 108.333336f * XMath.min(1, time/2f);
		
		canvas.restore();
		canvas.save();
		
		canvas.scale(scale, scale);
		
		canvas.save();
		canvas.scale(1.6666666f, 1.6666666f);
			background.render(canvas, anchor, time);
		canvas.restore();
		// Until the assets are loaded, the previous screen's blurred placeholder is drawn, centred
		// vertically as a 16:9 image, or plain white if there is none. The screen then polls every
		// 50 ms.
		if(!loaded)
		{
			Image placeholder_image = activity.getPlaceholder();
			if(placeholder_image != null)
			{
				canvas.save();
				
				canvas.translate(0, (canvas.getHeight()/scale - canvas.getWidth()/scale*16/9)/2);
				
				canvas.scale(MainActivity.PLACEHOLDER_BLUR, MainActivity.PLACEHOLDER_BLUR);
				canvas.drawImage(placeholder_image, 0, 0, anchor);
				
				canvas.restore();
				
			}
			else
			{
				canvas.setColor(0xFFFFFFFF);
				canvas.drawPaint(anchor);
			}
			
			canvas.restore();
			
			postInvalidateDelayed(1000/20);
			return;
		}
		
		
		Image scroll_graphic = activity.getAssetLoader().get("parchmentmid_nogrid");
		if(scroll_graphic != null && loaded && startx != endx)
		{		
			int half_height = Params.BASE_WIDTH * canvas.getHeight() / canvas.getWidth() / 2; 
			canvas.drawImage(scroll_graphic, 240/2-scroll_graphic.getWidth()/2,
					half_height + (model.getTopBound()+model.getBotBound()) * 1.12f/2 - scroll_graphic.getHeight()/2, anchor);
		}
		// The dark filter is cleared right after rendering so it does not stay on the shared
		// element for later frames.
		if(play_tapped)
			play.setColorFilter(Params.filter_dark);
		play.render(canvas, anchor, time);
		if(play_tapped)
			play.setColorFilter(null);
		
		// Only the selected utility is darkened, and only while its tap is held.
		if(utility == cow)
			if(utility_tapped)
				cow.setColorFilter(Params.filter_dark);
		cow.render(canvas, anchor, time);
		cow.setColorFilter(null);
		if(utility == chicken)
			if(utility_tapped)
				chicken.setColorFilter(Params.filter_dark);
		chicken.render(canvas, anchor, time);
		chicken.setColorFilter(null);
		
		if(utility == rabbit)
			if(utility_tapped)
				rabbit.setColorFilter(Params.filter_dark);
		rabbit.render(canvas, anchor, time);
		rabbit.setColorFilter(null);
		
		
		if(scroll.isLoaded())
		{
			canvas.setColor(0xFF000000);
			
			String objective_text = C2MValues.TEXT_OBJECTIVE[activity.getLanguage()][Levels.WIN_CONDITION[model.getLevel()]];
			// For win condition 1 the objective text has the level's target score appended.
			if(Levels.WIN_CONDITION[model.getLevel()] == 1)
				objective_text += Levels.WIN_SCORE[model.getLevel()];
			
			String limit_text = C2MValues.TEXT_TIME_LIMITER[activity.getLanguage()];
			if(model.isMoveLimited())
				limit_text = model.movesRemaining() + C2MValues.TEXT_MOVE_LIMITER[activity.getLanguage()];
			
			activity.getCartoon().setSize(scroll.getWidth()*0.055f);
			canvas.save();
			
				canvas.translate((scroll.getX(time) - activity.getCartoon().measure(objective_text)/2), (scroll.getY(time) - scroll.getWidth()*0.42f));
					if(-(scroll.getWidth()*0.22)+activity.getCartoon().getSize(canvas) > startx)
						activity.getCartoon().renderString(canvas, anchor, objective_text);
			
			canvas.restore();
			
			canvas.save();
			
				canvas.translate((scroll.getX(time) - activity.getCartoon().measure(limit_text)/2), (scroll.getY(time) - scroll.getWidth()*0.33f));
				
					if(-(scroll.getWidth()*0.13)+activity.getCartoon().getSize(canvas) > startx)
						activity.getCartoon().renderString(canvas, anchor, limit_text);
			
			canvas.restore();
			canvas.save();
			
				canvas.translate((scroll.getX(time) - activity.getCartoon().measure(C2MValues.TEXT_CHOOSE_HELPER[activity.getLanguage()])/2), (scroll.getY(time)+scroll.getWidth()*0.03f));
				
					if(scroll.getWidth()*0.03+activity.getCartoon().getSize(canvas) < endx)
						activity.getCartoon().renderString(canvas, anchor, C2MValues.TEXT_CHOOSE_HELPER[activity.getLanguage()]);
			
			canvas.restore();
			
			canvas.save();
				// With two targets, the group shifts left by 0.2 of the parchment width. The
				// second target later moves right by 0.4, which places the two at -0.2 and +0.2 of
				// the width.
				canvas.translate(scroll.getX(time), scroll.getY(time)-scroll.getWidth()*0.18f);
				
				if(model.isDoubleMatchWin())
					canvas.translate(-scroll.getWidth()*0.2f, 0);
				
				canvas.save();
				Image victory_graphic = null;
				Image eye = null;
				// Must mirror the asset switch in the constructor and in destroy; a case with no
				// loaded image draws no graphic.
				switch(model.winCondition())
				{
				case 2:
					victory_graphic = activity.getAssetLoader().get("basetile");
					break;
				case 1:
					break;
				case 3:
					victory_graphic = activity.getAssetLoader().get(Params.GEM_IMG[model.victoryGem1()]);
					eye = activity.getAssetLoader().get(GameView.EYERES[model.victoryGem1()][0]);
					break;
				case 4:
					victory_graphic = activity.getAssetLoader().get(Params.CRATE_INGAME[model.getLevel()/40]);
					break;
				default:
					break;
				}
				
				if(victory_graphic != null)
				{
					canvas.save();

					canvas.scale(
							1,
							1);
					
					if(scroll.getWidth()*0.0-victory_graphic.getHeight()/2 < endx)
					{
						canvas.drawImage(victory_graphic, - victory_graphic.getWidth()/2, - victory_graphic.getHeight()/2, anchor);
						if(eye != null)
							canvas.drawImage(eye, - eye.getWidth()/2, - eye.getHeight()/2, anchor);
					}
					
					canvas.restore();
				}
				canvas.translate(-activity.getCartoon().measure(model.gemTarget1())/2, scroll.getWidth()*0.08f);
				if(scroll.getWidth()*0.08 < endx)
					activity.getCartoon().renderString(canvas, anchor, model.gemTarget1());
				
				// Restores to the group origin, so the second target's offset is measured from the
				// same point as the first.
				canvas.restore();
				
				if(model.isDoubleMatchWin())
				{
					//draw the second one...
					canvas.translate(scroll.getWidth()*0.4f, 0);
					victory_graphic = activity.getAssetLoader().get(Params.GEM_IMG[model.victoryGem2()]);
					eye = activity.getAssetLoader().get(GameView.EYERES[model.victoryGem2()][0]);
				
					if(victory_graphic != null)
					{
						canvas.save();
						
						canvas.scale(
								1,
								1);
						if(scroll.getWidth()*0.0-victory_graphic.getHeight()/2 < endx)
						{
							canvas.drawImage(victory_graphic, - victory_graphic.getWidth()/2, - victory_graphic.getHeight()/2, anchor);
							if(eye != null)
								canvas.drawImage(eye, - eye.getWidth()/2, - eye.getHeight()/2, anchor);
						}
						
						canvas.restore();
					}
					canvas.translate(-activity.getCartoon().measure(model.gemTarget2())/2, scroll.getWidth()*0.08f);
					if(scroll.getWidth()*0.08 < endx)
						activity.getCartoon().renderString(canvas, anchor, model.gemTarget2());
					
				}
				
			canvas.restore();

		}
		if(on_dialog)
			activity.renderDialog(canvas, anchor, scale, dialog_tapped);
		
		last_time = time;
		
		// Recomputed without clamping so a closing countdown that has gone below zero can be
		// detected below.
		if(close_page)
			time = start_time - System.currentTimeMillis();
		else
		time = System.currentTimeMillis() - start_time;

		indraw = false;
		if (isdestroy)
			destroy();
		// The countdown that play's release starts has run out, so the game begins and this view
		// releases its assets.
		if (time < 0)
		{
			activity.startGame(level);
			destroy();
		}
		else if (redraw)
			invalidate();
		else
			postInvalidateDelayed(50);
	}
	
	
	// ###############################################################################
	// ##              TOUCH EVENTS FOR MENUS                                        
	// ###############################################################################
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// Touches are ignored until the first frame has built the elements and the assets are
		// ready, and once closing has started.
		if (isdestroy || !loaded || !initialized || close_page)
			return false;
		
		int ptr = 0;
		
		float x = event.getX();
		float y = event.getY();
		
		switch (event.getAction()) 
        {
	        // Action 2 arms a tap. The dialog button is hit-tested in raw pixels: between 40% and
	        // 60% of the width and below 7/8 of the height. The elements are hit-tested in
	        // coordinates divided by scale.
	        case 2:
	            
	        	
	        	swipe_active[ptr] = false;
	        	
	        	if(on_dialog)
	        	{
	        		if(event.getX()> activity.getCanvas().getWidth()*4/10 && event.getX()< activity.getCanvas().getWidth()*6/10 &&
	        				event.getY() > activity.getCanvas().getHeight()*7/8)
	        		{
	        			dialog_tapped = true;
	        			activity.playSound("standard_click");
	        		}
	        	}
	        	else
	        	{
	        	
					if(play.isLoaded() && play.inRange((event.getX())/scale, (event.getY())/scale))
					{
						play_tapped = true;
						activity.playSound("standard_click");
					}
					else if(chicken.isLoaded() && chicken.inRange((event.getX())/scale, (event.getY())/scale))
					{
						// The first utility choice brings play in, starting from the last frame's
						// time.
						if(play.isAnimatingOut())
							play.animate(3, last_time);
						utility = chicken;
						// Each utility maps to a model index: chicken 1, cow 0, rabbit 2. The
						// images are then swapped so only the chosen one shows as full.
						model.setUtility(1);
						
						utility_tapped = true;
						chicken.setPNG("utility_hammer_full");
						cow.setPNG("utility_bomb_empty");
						rabbit.setPNG("utility_shovel_empty");
					}
					else if(cow.isLoaded() && cow.inRange((event.getX())/scale, (event.getY())/scale))
					{
						if(play.isAnimatingOut())
							play.animate(3, last_time);
						utility = cow;
						model.setUtility(0);
						
						utility_tapped = true;
						
						chicken.setPNG("utility_hammer_empty");
						cow.setPNG("utility_bomb_full");
						rabbit.setPNG("utility_shovel_empty");
					}
					else if(rabbit.isLoaded() && rabbit.inRange((event.getX())/scale, (event.getY())/scale))
					{
						if(play.isAnimatingOut())
							play.animate(3, last_time);
						utility = rabbit;
						model.setUtility(2);
						
						utility_tapped = true;
						chicken.setPNG("utility_hammer_empty");
						cow.setPNG("utility_bomb_empty");
						rabbit.setPNG("utility_shovel_full");
					}
					else if(!model.isPaused())
					{
						
						swipe_time = last_time;
						swipe_active[ptr] = true;
						
						mousex[ptr] = x;
						mousey[ptr] = y;
					}
                }
	           
	            break;	           
	            
	        // Action 1 acts on whichever tap was armed. A false result from progressDialog closes
	        // the dialog.
	        case 1:
	        	activity.setPlaceholder(Params.BACKGROUNDS_BLUR[(model.getLevel()/10)%3]);
	        	
	        	if(dialog_tapped)
	        	{
	        		if(!activity.progressDialog())
	        			on_dialog = false;
	        		dialog_tapped = false;
	        	}
	        	else
	        	if(play_tapped)
				{
					play.animate(4, 2);
					close_page = true;
					// Sets the close countdown. On the next frame time = start_time - now is about
					// 302 ms and falls to below zero about 302 ms later, when onDraw starts the
					// game.
					start_time = System.currentTimeMillis() + 300+2;
				}
	        	else if(utility_tapped)
	        	{
	        		utility_tapped = false;
	        		// After a utility is chosen, focus moves to play.
	        		activity.getCanvas().setFocus(play);
	        	}
	        	
	        	swipe_active[ptr] = false;	        
	            
	            touch_ptr[ptr] = -1;
	            return false;
	        // Action 3 disarms a held tap once the pointer leaves its region, so a release there
	        // does nothing.
	        case 3:
	        	
	        	if(dialog_tapped && (event.getX()<= activity.getCanvas().getWidth()*4/10 || event.getX()>= activity.getCanvas().getWidth()*6/10 ||
	        				event.getY() <= activity.getCanvas().getHeight()*7/8))
	        		dialog_tapped = false;
	        	else if(play_tapped && (!play.inRange(event.getX()/scale, event.getY()/scale)))
	        		play_tapped = false;
	        	else if(utility_tapped && (!utility.inRange(event.getX()/scale, event.getY()/scale)))
	        		utility_tapped = false;
	        	else if(swipe_active[ptr])
					{
					
	        		}
	            break;
        }
		
		return true;
	}
}
