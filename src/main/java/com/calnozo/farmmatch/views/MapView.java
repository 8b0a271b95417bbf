/*
 * Draws a map of level sections spread over three pages, each 240 units wide in scaled
 * coordinates. It lets the player change page, pick a section or return to the main menu by touch
 * or by focus traversal. The first onDraw builds every element through loadResources; after that,
 * each frame draws either the settled page or, while assets load or a 500 ms page flip runs, a
 * sliding placeholder with buildings and markers over it. showLeft, showCenter and showRight
 * change the page state and restart the flip clock; onTouchEvent and traverse call them and set
 * the selection flags that onDraw reads to darken pressed elements. Messages looked up in the
 * constructor take over touch presses until they are stepped through.
 */
package com.calnozo.farmmatch.views;

import com.calnozo.farmmatch.animated.AnimatedElement;
import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.parameters.Params;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.MotionEvent;
import com.calnozo.farmmatch.utils.XMath;

import javax.microedition.lcdui.Image;

public class MapView extends View {
	private MainActivity activity;
	/**
	 * indraw is raised at the start of onDraw and lowered at the end of a loaded frame, and
	 * destroy waits 200 ms while it is set; isdestroy makes onDraw and onTouchEvent return early
	 * once destroy has begun.
	 */
	private boolean indraw	  			= false;
	private boolean isdestroy 			= false;
	
	private long time 					= 0;
	private long last_time 				= 0;
	private boolean loaded 			 	= false;
	private boolean initialized 	 	= false;
	
	private AnimatedElement background;
	private AnimatedElement menu;
	private AnimatedElement flip;
	private boolean fliprtselect		= false;
	private AnimatedElement fliprt;
	private boolean showright;
	private boolean fromright;
	private float scale;
	
	/**
	 * Only slot 0 of these two-slot touch arrays is used, because onTouchEvent always works with
	 * pointer index 0.
	 */
	private float[] mousex 		  		= new float[2];
	private float[] mousey 		  		= new float[2];
	private boolean[] swipe_active    	= new boolean[2];
	private long swipe_time       		= -10000;
	private int[] touch_ptr      		= new int[2];
	private static final int MAX_TOUCHES	= 2;	

	/**
	 * Marker positions in 1536-unit source coordinates; indices 4 to 7 and 8 to 11 lie further
	 * right and are brought into view by the per-page translation in onDraw.
	 */
	private static float[] xloc = {  888.0f,  294.0f,  688.0f, 1136.0f, 2032.0f, 2504.0f, 2639.0f, 1830.0f, 3366.0f, 3248.0f, 3696.0f, 4016.0f };
	private static float[] yloc = { 1058.0f,  548.0f,  176.0f,   32.0f,   32.0f,  240.0f,  816.0f, 1168.0f, 1152.0f,  544.0f,    0.0f,  848.0f };
	/**
	 * Building positions in the same units, used without the marker offset; entry i follows
	 * section i, and IMGS_GOOD and IMGS_BAD hold its two images.
	 */
	private static float[] xloc_bdg = { 1276.0f,  300.0f,  853.0f, 1326.0f, 2227.0f, 2612.0f, 2832.0f, 2066.0f, 3617.0f, 3507.0f, 3878.0f, 4228.0f };
	private static float[] yloc_bdg = { 1396.0f,  476.0f,  698.0f,  498.0f,  591.0f,  788.0f, 1216.0f, 1635.0f, 1571.0f, 1027.0f,  506.0f, 1510.0f };
	private static String[] IMGS_BAD = { "map_obj_2_bad", "map_obj_11_bad", "map_obj_6_bad", "map_obj_13_bad", "map_obj_12_bad", "map_obj_1_bad", "map_obj_10_bad", "map_obj_8_bad", "map_obj_3_bad", "map_obj_14_bad", "map_obj_7_bad", "map_obj_5_bad" };
	private static String[] IMGS_GOOD = { "map_obj_2_good", "map_obj_11_good", "map_obj_6_good", "map_obj_13_good", "map_obj_12_good", "map_obj_1_good", "map_obj_10_good", "map_obj_8_good", "map_obj_3_good", "map_obj_14_good", "map_obj_7_good", "map_obj_5_good" };
	
	/**
	 * Fourteen slots: 0 to 11 follow the sections, while 12 and 13 depend directly on the stored
	 * max level.
	 */
	private AnimatedElement[] buildings;
	
	private boolean showleft;
	private long start_time;
	/**
	 * Start of the last page flip; it stays zero until the first flip, which is how onDraw tells
	 * the first-load fade from a page slide.
	 */
	private long start_anim 			= 0;
	private boolean destroyed			= false;
	
	private boolean menuselect 			= false;
	private boolean flipselect 			= false;

    /**
     * Count of redraw requests made through callInvalidate and postInvalidateDelayed; onDraw posts
     * its idle 100 ms refresh only when this is zero.
     */
    private int delays                  = 0;
	
	private AnimatedElement[] markers;
	/**
	 * -1 when no marker is pressed; otherwise the section armed by onTouchEvent and darkened by
	 * onDraw.
	 */
	private int selected_section				= -1;
	
	/**
	 * Stored max level divided by 10; markers holds min(12, maxsection+1) entries.
	 */
	private int maxsection;
	
	/**
	 * on_dialog_pre and on_dialog_post track the messages shown before and after the map;
	 * dialog_tapped holds a press on the dialog button area until it is let go or leaves the area.
	 */
	private boolean dialog_tapped	= false;
	private boolean on_dialog_pre	= false;
	private boolean on_dialog_post	= false;
	
	/**
	 * Set when the last loaded frame asked for an immediate repaint; while it is set, presses on
	 * page buttons and markers are ignored.
	 */
	private boolean wasanimating = false;
	
	/**
	 * Markers 4 and up sit past the left page and need a one-page shift; this returns false before
	 * loadResources has run.
	 */
	public boolean needsTranslate(AnimatedElement e) {
		if (markers == null)
			return false;
		for (int i=4; i<markers.length; ++i)
			if (markers[i] == e)
				return true;
		return false;
	}
	
	/**
	 * Markers 8 and up sit on the right page and need a two-page shift.
	 */
	public boolean needsDoubleTranslate(AnimatedElement e) {
		if (markers == null)
			return false;
		for (int i=8; i<markers.length; ++i)
			if (markers[i] == e)
				return true;
		return false;
	}
	
	/**
	 * Moves focus for direction values 1, 2, 5 and 6. A null element starts at menu, and any other
	 * combination returns e unchanged. Values 2 and 5 move between menu and the page buttons, 1
	 * enters and walks the markers, and 6 walks back toward menu.
	 */
	public AnimatedElement traverse(AnimatedElement e, int direction) {
		if (e == null)
			return menu;
		if (direction == 1) {
			if (e != menu && e != flip && e!=fliprt) {
				// Each page holds four sections. Value 1 steps forward on the left and right pages
				// and backward on the center page, stopping at the page end or at the last reached
				// section.
				for (int section = 0; section <= maxsection; ++section)
					if (e == markers[section]) {
						if (section < 4) {
							if (section >= maxsection || section >= 3) return e;
							else return markers[section+1]; 
						}
						else if (section < 8) {
							if (section > 4) return markers[section-1];
							else return markers[4];
						}
						else {
							if (section >= maxsection || section >= 11) return e;
							else return markers[section+1]; 
						}
					}
				return e;
			} else
				if (showleft) {
					return markers[0];
				} else
				if (showright) {
					if (maxsection>=8)
						return markers[8];
					else
						return e;
				} else {
					if (maxsection>=7)
						return markers[7];
					else
					if (maxsection>=4)
						return markers[maxsection];
					else
						return e;
				}
		}
		else if (e == menu) {
			// Value 5 always leads to the button at x 0.90 and value 2 to the one at 0.10,
			// matching the positions set in loadResources and the show methods.
			if ((direction == 5 && showleft) ||
				(direction == 2 && !showleft && !showright))
				return flip;
			else if ((direction == 2 && showright) ||
					 (direction == 5 && !showleft && !showright))
				return fliprt;
			else
				return e;
		}
		else if (e == flip) {
			if ((direction == 5 && !showleft)||
				(direction == 2 && showleft))
				return menu;
			else
				return e;		
		}
		else if (e == fliprt) {
			if ((direction == 2 && !showright)||
				(direction == 5 && showright))
				return menu;
			else
				return e;		
		} else {
			// Value 6 reverses the walk, and the first marker of a page returns to menu. Example
			// on the center page with maxsection 5: markers[4], then markers[5], then menu.
			if (direction == 6)
				for (int section = 0; section <= maxsection; ++section) {
					if (e == markers[section]) {
						if (section < 4) {
							if (section > 0) return markers[section-1];
						} else if (section < 8) {
							if (section < Math.min(maxsection, 7)) return markers[section+1];
						} else {
							if (section > 8) return markers[section-1];
						}
						return menu;
					}
				}
			return e;
		}
	}
	
	public void destroy() {
		// A second call returns at once.
		if (destroyed)
			return;
		isdestroy = true;
        destroyed = true;
        // The 200 ms sleep gives a frame in progress time to finish before the elements it draws
        // are unloaded.
        if (indraw)
        	try { Thread.sleep(200); } catch (Exception e) {}
        activity.getAssetLoader().unload("mapcheckmark");
		// background is null until the first onDraw has run loadResources, and then no other
		// element exists either.
		if (background != null) {
			background.unload();
			menu.unload();
			flip.unload();
			fliprt.unload();
			for (int i=0; i<markers.length; ++i)
				markers[i].unload();
			for (int i=0; i<buildings.length; ++i)
				buildings[i].unload();
		}
	}
	
	/**
	 * Consumes the back key while a message shows, using progressDialog's result as whether it
	 * stays open. When the pre-map message ends, the follow-up with id maxsection*10+1 and value 5
	 * is looked up; returns false when no message shows.
	 */
	public boolean onBack() {
		if (on_dialog_pre) {
			on_dialog_pre = activity.progressDialog();
			if (!on_dialog_pre)
				on_dialog_post = activity.checkMessage(maxsection * 10 + 1, 5);
			return true;
		} else if (on_dialog_post) {
			on_dialog_post = activity.progressDialog();
			return true;
		} else
			return false;		
	}
	
	/**
	 * Builds every element in scaled units at fractional screen positions. The bottom-button y,
	 * 1.2239584*aspect + (1 - aspect*4/3), is 0.918 at aspect 0.75 (240x320) and 0.9385 at aspect
	 * 0.5625 (9:16).
	 */
	public void loadResources(GraphicsContainer g, float scale) {
		float aspect = (float)g.getWidth() / g.getHeight();
		if (showleft) {
			background = new AnimatedElement(activity.getAssetLoader(), 
					"gamemap_with_parchment_v4_left", 0.5f, 0.5f,
					g.getWidth()/scale, g.getHeight()/scale, 0, 0);

			flip = new AnimatedElement(activity.getAssetLoader(), 
					"button_279_nextpage", 0.90f,
					1.2239584f*aspect + (1f-aspect*4f/3f),
					g.getWidth()/scale, g.getHeight()/scale, 0, 0);
		}
		else if (showright) {
			background = new AnimatedElement(activity.getAssetLoader(), 
					"gamemap_with_parchment_v4_right", 0.5f, 0.5f,
					g.getWidth()/scale, g.getHeight()/scale, 0, 0);

			fliprt = new AnimatedElement(activity.getAssetLoader(), 
					"button_279_prevpage", 0.10f,
					1.2239584f*aspect + (1.0f - aspect*4f/3f),
					g.getWidth()/scale, g.getHeight()/scale, 0, 0);
		}
		else {
			background = new AnimatedElement(activity.getAssetLoader(), 
					"gamemap_with_parchment_v4_center", 0.5f, 0.5f,
					g.getWidth()/scale, g.getHeight()/scale, 0, 0);

			flip = new AnimatedElement(activity.getAssetLoader(), 
					"button_279_prevpage", 0.10f,
					1.2239584f*aspect + (1.0f - aspect*4f/3f),
					g.getWidth()/scale, g.getHeight()/scale, 0, 0);

			fliprt = new AnimatedElement(activity.getAssetLoader(), 
					"button_279_nextpage", 0.90f,
					1.2239584f*aspect + (1.0f - aspect*4f/3f),
					g.getWidth()/scale, g.getHeight()/scale, 0, 0);
		}
		// The page button absent from the current page is still created and animated out at once,
		// so the show methods can reuse it and onDraw skips it.
		if (flip==null) {
			flip = new AnimatedElement(activity.getAssetLoader(), 
				"button_279_nextpage", 0.90f,
				1.2239584f*aspect + (1.0f - aspect*4f/3f),
				g.getWidth()/scale, g.getHeight()/scale, 0, 0);
			flip.animateOut(-10000);
		}
		if (fliprt==null) {
			fliprt = new AnimatedElement(activity.getAssetLoader(), 
				"button_279_nextpage", 0.90f,
				1.2239584f*aspect + (1.0f - aspect*4f/3f),
				g.getWidth()/scale, g.getHeight()/scale, 0, 0);
			fliprt.animateOut(-10000);
		}
		menu = new AnimatedElement(activity.getAssetLoader(), 
				"button_279_home", 0.5f,
				1.2239584f*aspect + (1.0f - aspect*4f/3f),
				g.getWidth()/scale, g.getHeight()/scale, 0, 0);
		
		// One marker per reached section, at most 12, with the image chosen per page by i/4.
		// Marker 0 at aspect 0.75: x = 1074/1536 ≈ 0.699, y = 1215/1536*0.75 ≈ 0.593; the (1 -
		// aspect*4/3)/2 term is zero there and shifts taller screens down.
		markers = new AnimatedElement[Math.min(xloc.length, maxsection+1)];
		for (int i=0; i<markers.length; ++i) {
			markers[i] = new AnimatedElement(activity.getAssetLoader(), Params.MAPMARKERS[i/4], 
				(xloc[i]+186)/1536, (yloc[i]+157)/1536f*aspect + (1f-aspect*4f/3f)/2,
				g.getWidth()/scale, g.getHeight()/scale, 0, 0);
		}
		
		// Focus starts on the menu button, which is also traverse's start for a null element.
		activity.getCanvas().setFocus(menu);
		
		buildings = new AnimatedElement[14];
		// A building gets its good image when i < markers.length-1. For example, maxsection 3
		// gives four markers, so buildings 0 to 2 are good.
		for (int i=0; i<12; ++i)
			if (i<markers.length-1)
				buildings[i] = new AnimatedElement(activity, IMGS_GOOD[i],
						xloc_bdg[i]/1536, yloc_bdg[i]/1536f*aspect + (1f-aspect*4f/3f)/2,
						g.getWidth()/scale, g.getHeight()/scale, 0, 0);
			else
				buildings[i] = new AnimatedElement(activity, IMGS_BAD[i],
						xloc_bdg[i]/1536, yloc_bdg[i]/1536f*aspect + (1f-aspect*4f/3f)/2,
						g.getWidth()/scale, g.getHeight()/scale, 0, 0);
		// Buildings 13 and 12 use thresholds of 5 and 15 on the stored max level rather than the
		// section count.
		if (activity.getSharedPref().getInt("maxlevel", 0) >= 5)
			buildings[13] = new AnimatedElement(activity, "map_obj_9_good", 
					965.0f/1536, 1676.0f/1536f*aspect + (1f-aspect*4f/3f)/2,
					g.getWidth()/scale, g.getHeight()/scale, 0, 0);
		else
			buildings[13] = new AnimatedElement(activity, "map_obj_9_bad", 
					965.0f/1536, 1676.0f/1536f*aspect + (1f-aspect*4f/3f)/2,
					g.getWidth()/scale, g.getHeight()/scale, 0, 0);
		if (activity.getSharedPref().getInt("maxlevel", 0) >= 15)
			buildings[12] = new AnimatedElement(activity, "map_obj_4_good", 
					450.0f/1536, 1218.0f/1536f*aspect + (1f-aspect*4f/3f)/2,
					g.getWidth()/scale, g.getHeight()/scale, 0, 0);
		else
			buildings[12] = new AnimatedElement(activity, "map_obj_4_bad", 
					450.0f/1536, 1218.0f/1536f*aspect + (1f-aspect*4f/3f)/2,
					g.getWidth()/scale,g. getHeight()/scale, 0, 0);
	}
	
	/**
	 * Moves one page right, going to the center first when on the left page. fliprt becomes the
	 * previous-page button at x 0.10 and flip is hidden. loaded = false and start_anim make onDraw
	 * wait for the new background and run the 500 ms slide.
	 */
	public void showRight() {
		if (showright)
			return;
		if (showleft) {
			showCenter();
			return;
		}
		activity.getCanvas().setFocus(menu);
		background.setPNG("gamemap_with_parchment_v4_right");
		fliprt.setPNG("button_279_prevpage");
		fliprt.setX(0.10f);
		fliprt.animate(3, 0);
		flip.animateOut(0);
		loaded = false;
		showleft = false;
		showright = true;
		start_anim = System.currentTimeMillis();
		callInvalidate();
	}
	
	public void showCenter() {
		if (!showleft && !showright)
			return;
		// Saves the side being left so the slide in onDraw runs from that side.
		fromright = showright;
		activity.getCanvas().setFocus(menu);
		background.setPNG("gamemap_with_parchment_v4_center");
		flip.setPNG("button_279_prevpage");
		flip.setX(0.10f);
		flip.animate(3, 0);
		
		fliprt.setPNG("button_279_nextpage");
		fliprt.setX(0.90f);
		fliprt.animate(4, 0);
		loaded = false;
		showleft = false;
		showright = false;
		start_anim = System.currentTimeMillis();
		callInvalidate();
	}
	
	/**
	 * Mirrors showRight; past the early return showright is already false, so it needs no
	 * clearing.
	 */
	public void showLeft() {
		if (showleft)
			return;
		if (showright) {
			showCenter();
			return;
		}
		activity.getCanvas().setFocus(menu);
		background.setPNG("gamemap_with_parchment_v4_left");
		flip.setPNG("button_279_nextpage");
		flip.setX(0.90f);
		flip.animate(4, 0);
		fliprt.animateOut(0);
		loaded = false;
		showleft = true;
		start_anim = System.currentTimeMillis();
		callInvalidate();
	}
	
	public MapView(MainActivity activity, int page) {
        super(activity);

        this.activity = activity;
        this.start_time = System.currentTimeMillis();
        // For example, a stored max level of 27 gives 2, so three markers. The checkmark loaded
        // below is released in destroy.
        maxsection = activity.getSharedPref().getInt("maxlevel", 0) / 10;
        
        // Page 0 opens the left page, page 2 the right page, anything else the center page.
        showleft  = page == 0;
        showright = page == 2;
        
        activity.getAssetLoader().load("mapcheckmark", 1);
        
        activity.getMusic().playMusic("pizza_openingscreen_music_j2me");

		// A pending pre-map message (value 6) wins; the post-map one (value 7) is checked only
		// when none is pending.
		on_dialog_pre = activity.checkMessage(maxsection * 10 + 1, 6);
		if (!on_dialog_pre)
			on_dialog_post = activity.checkMessage(maxsection * 10 + 1, 7);
	}
	
	@Override
	public void onDraw(GraphicsContainer g) {
		g.setColor(0xFFFFFFFF);
		indraw = true;
		
		if (isdestroy)
			return;

		boolean is_repaint = false;
		int anchor = activity.getAnchor();
		g.save();
		// For example, a 480-wide screen draws at 2x, so layout always works in a space about 240
		// units wide.
		scale = Math.max(1, g.getWidth()/240);
		g.scale(scale, scale);
		
		if (!initialized) {
			loadResources(g, scale);
			initialized = true;
		}
		
		// The clock restarts every frame until assets are current, so time counts from the frame
		// they became ready.
		if (!loaded) {
			loaded = activity.getAssetLoader().isCurrent();
			start_time = System.currentTimeMillis();
			is_repaint = true;
		}
		
		time = System.currentTimeMillis() - start_time;
		long time_anim = System.currentTimeMillis()-start_anim;
		
		// The settled page is drawn once assets are ready and either no flip has happened or 500
		// ms have passed since it started. The restore/save pair resets the transform to just the
		// scale.
		if (loaded && (start_anim <= 0 || !(time_anim < 500.0f))) {
			g.restore();
			g.save();
			g.scale(scale, scale);
			
			background.render(g, anchor, time);
			
			g.save();
			// Buildings and markers span all three pages, so the view shifts 240 units left for
			// the center page and 480 for the right page.
			if (!showleft) 
				g.translate(-240, 0);
			if (showright)
				g.translate(-240, 0);
			for (int i=0; i<buildings.length; ++i)
				buildings[i].render(g, anchor, time);
			g.restore();
			g.setColor(0xFFFFFFFF);
		
			// A pressed button is darkened for this draw only; clearing the filter right away
			// keeps other frames unaffected, and a false render result requests another frame.
			if (menuselect)
				menu.setColorFilter(Params.filter_dark);
			if (!menu.render(g, anchor, time))
				is_repaint = true;
			if (menuselect)
				menu.setColorFilter(null);
			
			g.setColor(0xFFFFFFFF);
			if (flipselect)
				flip.setColorFilter(Params.filter_dark);
			// A page button that has been animated out is not drawn.
			if (!flip.isAnimatingOut() && !flip.render(g, anchor, time))
				is_repaint = true;
			if (flipselect)
				flip.setColorFilter(null);
			
			if (fliprtselect)
				fliprt.setColorFilter(Params.filter_dark);
			if (!fliprt.isAnimatingOut() && !fliprt.render(g, anchor, time))
				is_repaint = true;
			if (fliprtselect)
				fliprt.setColorFilter(null);
			
			if (!showleft)
				g.translate(-240, 0);
			if (showright)
				g.translate(-240, 0);
			
			activity.getTitan().setSize(markers[0].getHeight()/5);
			for (int i=0; i<markers.length-1; ++i) {
				if (on_dialog_pre && i==markers.length-2) {
				}
			}
			// The last marker, the highest reached section, is hidden while the pre-map message
			// shows.
			for (int i=0; i<markers.length; ++i) {
				if (on_dialog_pre && i==markers.length-1)
					continue;
				if (selected_section == i)
					markers[i].setColorFilter(Params.filter_dark);
				markers[i].render(g, anchor, time);
				String label;
				Image checkmark = activity.getAssetLoader().get("mapcheckmark");
				// Checkmarks go on sections below maxsection, which the player has passed.
				if (i < maxsection && i < markers.length && checkmark != null) {
					g.save();
					g.translate(markers[i].getX(time), markers[i].getY(time));
					g.scale(1, 1);
					g.drawImage(checkmark, -checkmark.getWidth()/2, -checkmark.getHeight()/2, anchor);
					g.restore();
				}
				if (selected_section == i)
					markers[i].setColorFilter(null);
				g.setColor(0xFFFFFFFF);
				g.save();
				// The label is the section's level range, e.g. i = 2 gives "21-30", centered by
				// its measured width and raised by half the font size plus a quarter of the marker
				// height.
				g.translate(markers[i].getX(time) - activity.getBrady().measure(label=(i*10+1) + "-" + (i+1)*10)/2,
						markers[i].getY(time) - activity.getBrady().getSize(g)/2.0f - markers[i].getHeight()/4);
				activity.getBrady().renderString(g, anchor, label);
				g.restore();
			}
			// Only on the first load (no flip yet) is the placeholder laid over the map for 500
			// ms; the page shift is undone first so it lines up with the screen.
			if (time < 500.0f && start_anim == 0) {
				if (!showleft)
					g.translate(240, 0);
				if (showright)
					g.translate(240, 0);
				
				Image placeholder = activity.getPlaceholder();
				if (placeholder != null) {
					g.save();
					// Centers a 9:16 area vertically: the offset (height - width*16/9)/2 in scaled
					// units is negative on screens shorter than 9:16.
					g.translate(0, (g.getHeight()/scale - g.getWidth()/scale * 16.0f/9.0f)/2);
					g.scale(MainActivity.PLACEHOLDER_BLUR, MainActivity.PLACEHOLDER_BLUR);
					g.drawImage(placeholder, 0, 0, anchor);
					g.restore();
				} else
					g.drawPaint(anchor);
				
				is_repaint = true;
			} else if (!wasanimating) {
			}
			
			// The post-map message waits 2.5 s after loading; the pre-map one shows immediately.
			if (on_dialog_pre || (on_dialog_post && time > 2500))
				activity.renderDialog(g, anchor, scale, dialog_tapped);
			g.restore();
			last_time = time;
			time = System.currentTimeMillis()-start_time;
			wasanimating = is_repaint;
			// Animating frames redraw at once; an idle view refreshes every 100 ms unless delays
			// shows a request already pending.
			if (is_repaint) {
                callInvalidate();
			} else
                if (delays == 0)
				    postInvalidateDelayed(100);
			indraw = false;
			if (isdestroy)
				destroy();
			return;
		} else {
			Image placeholder = activity.getPlaceholder();
			if (placeholder != null) {
				g.save();
				g.translate(0, (g.getHeight()/scale - g.getWidth()/scale * 16.0f/9.0f)/2);
				g.scale(MainActivity.PLACEHOLDER_BLUR, MainActivity.PLACEHOLDER_BLUR);
				// During a flip, loaded is cleared every frame so the next frame rechecks assets
				// and restarts time, while time_anim measures the slide.
				if (start_anim > 0) {
					loaded = false;
					// slide the placeholder page during the 500 ms page flip
					if (showleft) {
						// The offset runs linearly from W, the placeholder width, at the start to
						// 0 at 500 ms, so it is W/2 at 250 ms.
						g.translate(XMath.min(0, -placeholder.getWidth() * (500 - time_anim) / 0.5f / 1000.0f), 0);
						g.translate(placeholder.getWidth(), 0);
					} else if (showright) {
						g.translate(XMath.max(0, placeholder.getWidth() * (500 - time_anim) / 0.5f / 1000.0f), 0);
						g.translate(-placeholder.getWidth(), 0);
					} else {
						if (fromright) {
							g.translate(XMath.min(0, -placeholder.getWidth() * (500 - time_anim) / 0.5f / 1000.0f), 0);
							g.translate(placeholder.getWidth(), 0);
						} else {
							g.translate(XMath.max(0, placeholder.getWidth() * (500 - time_anim) / 0.5f / 1000.0f), 0);
							g.translate(-placeholder.getWidth(), 0);
						}
					}
                    callInvalidate();
				} else
                    postInvalidateDelayed(50);
				g.drawImage(placeholder, 0, 0, anchor);
				// Buildings and markers end at a net shift of 0, -W or -2W for the left, center
				// and right page, starting one W away on the side the page came from.
				if (showleft || showright)
					g.translate(-placeholder.getWidth(), 0);
				else {
					if (fromright)
						g.translate(-2*placeholder.getWidth(), 0);
				}
				// Undoes the blur scale and vertical offset so buildings and markers draw in the
				// 240-unit space and keep only the horizontal slide.
				g.scale(1.0f/MainActivity.PLACEHOLDER_BLUR, 1.0f/MainActivity.PLACEHOLDER_BLUR);
				g.translate(0, -(g.getHeight()/scale - g.getWidth()/scale * 16.0f/9.0f)/2);
				if (start_anim > 0) {
					activity.getTitan().setSize(markers[0].getHeight()/5);
					for (int i=0; i<buildings.length; ++i)
						buildings[i].render(g, anchor, time);
					
					for (int i=0; i<markers.length; ++i) {
						if (on_dialog_pre && i==markers.length-1)
							continue;
						if (selected_section == i)
							markers[i].setColorFilter(Params.filter_dark);
						else if (maxsection < i)
							markers[i].setColorFilter(Params.filter_gray);
						markers[i].render(g, anchor, time);
						markers[i].setColorFilter(null);
						g.setColor(0xFFFFFFFF);
						String label;
						g.save();
						g.translate(markers[i].getX(time) - activity.getBrady().measure(label=(i*10+1) + "-" + (i+1)*10)/2,
								markers[i].getY(time) - activity.getBrady().getSize(g)/2.0f - markers[i].getHeight()/4);
						activity.getBrady().renderString(g, anchor, label);
						g.restore();
					}
				}
				// Back to the scale-only transform, so menu stays still while the page slides.
				g.restore();
				if (start_anim > 0) {
					if (menuselect)
						menu.setColorFilter(Params.filter_dark);
					if (!menu.render(g, anchor, time)) {
					}
					if (menuselect)
						menu.setColorFilter(null);
					g.setColor(0xFFFFFFFF);
				}
			} else {
				// Without a placeholder a solid fill shows, and the view polls every 50 ms until
				// assets are ready.
				g.setColor(0xFF2E9A89);
				g.drawPaint(anchor);
                postInvalidateDelayed(50);
			}
		}
		g.restore();
	}

    @Override
    public void postInvalidateDelayed(long delay) {
        // A delayed request stays counted until a later invalidate() call on this view reaches the
        // override below.
        ++delays;
        super.postInvalidateDelayed(delay);
    }

    public void callInvalidate() {
        // The increment is undone by the invalidate() call that follows, so the count is
        // unchanged.
        ++delays;
        invalidate();
    }

    @Override
    public void invalidate() {
        // Never drops below zero.
        delays = Math.max(0, delays - 1);
        super.invalidate();
    }
	
	/**
	 * Returns false until the first load finishes. Action 2 arms a pressed element or a swipe,
	 * action 3 disarms it when the point leaves the element or turns the swipe into a page change,
	 * and action 1 carries out whatever is still armed.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (isdestroy || !loaded || !initialized)
			return false;
		int  ptr = 0;
		
		float touchX = event.getX();
		float touchY = event.getY();
		switch (event.getAction()) {
		case 1:
            // A dialog tap steps the message; when the pre-map one ends, the follow-up with value
            // 5 is looked up as in onBack.
            if (dialog_tapped) {
                if (!activity.progressDialog()) {
                    if (on_dialog_pre) {
						on_dialog_pre = false;
						on_dialog_post = activity.checkMessage(maxsection * 10 + 1, 5);
					} else
                    on_dialog_post = false;
                }
                dialog_tapped = false;
            } else
			if (menuselect) {
				menuselect = false;
				activity.openMainMenu();
			} else
			if (flipselect) {
				flipselect = false;
				if (showleft) showCenter();
				else showLeft();
			} else
			if (fliprtselect) {
				fliprtselect = false;
				if (showright) showCenter();
				else showRight();
			} else
			if (selected_section>=0) {
				activity.startSelection(selected_section);
			}
			
			swipe_active[ptr]      = false;
			touch_ptr[ptr]		   = -1;
			return false;
		case 2:
			swipe_active[ptr]  = false;
            if (!on_dialog_pre && !on_dialog_post) {
				// Touch coordinates are divided by scale to match the layout, and the menu button
				// stays usable during animation.
				if (menu.inRange(event.getX()/scale, event.getY()/scale)) {
					activity.playSound("standard_click");
					menuselect = true;
				} else
				if (flip.inRange(event.getX()/scale, event.getY()/scale) && !wasanimating) {
					activity.playSound("standard_click");
					flipselect = true;
				} else
				if (fliprt.inRange(event.getX()/scale, event.getY()/scale) && !wasanimating) {
					activity.playSound("standard_click");
					fliprtselect = true;
				} else
				if (!wasanimating) {
                    for (int section=0; section < markers.length && section <= maxsection; ++section) {
                        // Markers of the center and right pages are drawn one or two 240-wide pages left.
                        if (markers[section].inRange(event.getX()/scale + (showleft ? 0 : Params.BASE_WIDTH) + (showright ? Params.BASE_WIDTH : 0), event.getY()/scale)) {
                            selected_section = section;
                            return true;
                        }
                    }
					// Nothing was hit, so a possible swipe starts from this point.
					swipe_time       	   = last_time;
					swipe_active[ptr]      = true;
					mousex[ptr]  		   = touchX;
					mousey[ptr]  		   = touchY;
				}
			} else if (event.getX() > activity.getCanvas().getWidth()*4/10 && event.getX()<activity.getCanvas().getWidth()*6/10 &&
                    event.getY() > activity.getCanvas().getHeight()*7/8) {
                dialog_tapped = true;
			    activity.playSound("standard_click");
            }
			break;
		case 3:
            // Each branch disarms one state whose element the point has left, with the marker test
            // shifted per page like the press test; the last branch needs a Manhattan move above
            // width/50 (over 10 on a 500-wide canvas) that is mostly horizontal.
            if (dialog_tapped && (event.getX() <= activity.getCanvas().getWidth()*4/10 || event.getX()>=activity.getCanvas().getWidth()*6/10 ||
                event.getY() <= activity.getCanvas().getHeight()*7/8))
                dialog_tapped = false;
            else
			if (menuselect && !menu.inRange(event.getX()/scale, event.getY()/scale))
				menuselect = false;
			else
			if (flipselect && !flip.inRange(event.getX()/scale, event.getY()/scale))
				flipselect = false;
			else
			if (fliprtselect && !fliprt.inRange(event.getX()/scale, event.getY()/scale))
				fliprtselect = false;
			else
			if (showleft && selected_section >= 0 && !markers[selected_section].inRange(event.getX()/scale, event.getY()/scale))
				selected_section = -1;
			else
			if (!showleft && selected_section >= 0 && !markers[selected_section].inRange(event.getX()/scale + (showright ? 2 * Params.BASE_WIDTH : Params.BASE_WIDTH), event.getY()/scale))
				selected_section = -1;
			else
			if (swipe_active[ptr] && XMath.abs(touchX - mousex[ptr]) + XMath.abs(touchY - mousey[ptr]) > activity.getCanvas().getWidth()/50 && 
					XMath.abs(touchX - mousex[ptr]) > XMath.abs(touchY - mousey[ptr])) {
				// A rightward drag moves to the left neighbor and a leftward drag to the right
				// neighbor.
				if (touchX - mousex[ptr] > 0) {
					if (showright)
						showCenter();
					else 
						showLeft();
				}
				else {
					if (showleft)
						showCenter();
					else 
						showRight();
				}
				// Clearing the flag limits each gesture to one page step.
				swipe_active[ptr] = false;
			}
			break;
		}
		
		return true;
	}
}
