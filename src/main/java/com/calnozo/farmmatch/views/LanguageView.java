/*
 * Shows a language picker with five flag elements in a column, each labelled by name, and saves
 * the choice under the "language" preference as index 0 to 4. Resources are created on the first
 * onDraw, which needs the canvas size, so destroy, traverse and onTouchEvent rely on a draw having
 * happened. On touch, action 2 marks the flag under the pointer, action 3 drops the mark once the
 * pointer leaves that flag, and action 1 saves the marked language and calls onLanguageComplete.
 * Drawing asks for another frame while any flag's render returns false.
 */
package com.calnozo.farmmatch.views;

import com.calnozo.farmmatch.animated.AnimatedElement;
import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.parameters.C2MValues;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.MotionEvent;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public class LanguageView {

	/**
	 * Each option is one more than the stored language index, so EN 1 is saved as 0.
	 */
	public static class MenuOption {

		public static final int NONE = 0;
		public static final int EN   = 1;
		public static final int FR   = 2;
		public static final int DE   = 3;
		public static final int PT   = 4;
		public static final int ES   = 5;
		
	}

	private Image bg;

	private AnimatedElement en;
	private AnimatedElement fr;
	private AnimatedElement de;
	private AnimatedElement pt;
	private AnimatedElement es;

	private MainActivity activity;

	private boolean loaded = false;
	
	/**
	 * Holds a MenuOption value, NONE when no flag is marked.
	 */
	private int select_option = 0;

	/**
	 * Shared time base for every flag's animation and for the 700 ms input delay.
	 */
	private long start_time;

	public LanguageView(MainActivity activity) {

		this.activity = activity;

		start_time = System.currentTimeMillis();

		try {
			bg = Image.createImage("/opening_bg_sky.png");

		} catch (Exception e) {

		}

	}

	public void destroy() {

		// The flags are null until loadResources has run.
		en.recycle();
		fr.recycle();
		de.recycle();
		pt.recycle();
		es.recycle();

	}

	/**
	 * With no current flag, this starts on the saved language's flag. Up and down step through the
	 * column en, fr, de, pt, es and stop at the ends. Left, right and any other direction keep the
	 * current flag.
	 */
	public AnimatedElement traverse(AnimatedElement current, int traversedir){
		
		if(current == null){
			
			// stored language index: 0 en, 1 fr, 2 de, 3 pt, 4 es
			switch(activity.getSharedPref().getInt("language", 0)){
			
			case 1:
				return fr;
			case 2:
				return de;
			case 3:
				return pt;
			case 4:
				return es;
			default:
				return en;
			
			}
			
		}else{
			
			if(traversedir == Canvas.LEFT || traversedir == Canvas.RIGHT){
				
				return current;
				
			}else if(traversedir == Canvas.UP){
				
			
				if(current == en || current == fr){
					return en;
				}else if(current == de){
					return fr;
				}else if(current == pt){
					return de;
				}else if(current == es){
					return pt;
				}
				
			}else if(traversedir == Canvas.DOWN){
							
				if(current == es || current == pt){
					return es;
				}else if(current == de){
					return pt;
				}else if(current == fr){
					return de;
				}else if(current == en){
					return fr;
				}
			
			}
			
			return current;
		}
		
	}
	
	private void loadResources(float aspect, float w, float h) {

		activity.registerDimensions(w, h);

		en = new AnimatedElement(activity, "UKUS_flag",   0.3111979f, 0.32421875f, w, h, 3, 300);
		fr = new AnimatedElement(activity, "france_flag", 0.3111979f, 0.41894530f, w, h, 3, 400);
		de = new AnimatedElement(activity, "germany_flag",0.3111979f, 0.51367190f, w, h, 3, 500);
		pt = new AnimatedElement(activity, "portugal_flag",0.3111979f, 0.60839844f, w, h, 3, 600);
		es = new AnimatedElement(activity, "spain_flag",0.3111979f, 0.703125f, w, h, 3, 700);
		
		
		// Focus starts on the saved language, the same flag traverse returns for a null current.
		switch(activity.getSharedPref().getInt("language", 0)){
		
		case 1:
			activity.getCanvas().setFocus(fr);
			break;
		case 2:
			activity.getCanvas().setFocus(de);
			break;
		case 3:
			activity.getCanvas().setFocus(pt);
			break;
		case 4:
			activity.getCanvas().setFocus(es);
			break;
		default:
			activity.getCanvas().setFocus(en);	
			break;
		
		}
		
				
		loaded = true;

	}

	public void onDraw(GraphicsContainer c) {

		float w = activity.getCanvas().getWidth();
		float h = activity.getCanvas().getHeight();

		if (!loaded)
			loadResources(w / h, w, h);

		boolean rerender = false;

		// Every flag gets the same elapsed time, so they all animate on one clock.
		long td = System.currentTimeMillis() - start_time;

		c.setColor(0xffffffff);
		c.fillRect(0, 0,  activity.getCanvas().getWidth(),
				activity.getCanvas().getHeight());

		
		// Separate ifs rather than one combined test make every flag draw each frame, whatever the
		// others return.
		if(!en.render(c, activity.getAnchor(), td))
			rerender = true;
		
		if(!fr.render(c, activity.getAnchor(), td))
			rerender = true;
		
		if(!de.render(c, activity.getAnchor(), td))
			rerender = true;
		
		if(!pt.render(c, activity.getAnchor(), td))
			rerender = true;
		
		if(!es.render(c, activity.getAnchor(), td))
			rerender = true;
		
		
		c.setColor(0xff000000);

		
		// Labels sit a tenth of the width right of the flag and a thirtieth of the width above it;
		// on a 240-pixel-wide screen that is 24 px right and 8 px up.
		activity.getCartoon().renderString(c, 0xff000000, C2MValues.LANGUAGE_NAME[0],
				(int)(en.getX(td) + w / 10), (int)(en.getY(td) - w / 30));
		
		activity.getCartoon().renderString(c, 0xff000000, C2MValues.LANGUAGE_NAME[1],
				(int)(fr.getX(td) + w / 10), (int)(fr.getY(td) - w / 30));
		
		activity.getCartoon().renderString(c, 0xff000000, C2MValues.LANGUAGE_NAME[2],
				(int)(de.getX(td) + w / 10), (int)(de.getY(td) - w / 30));
		
		activity.getCartoon().renderString(c, 0xff000000, C2MValues.LANGUAGE_NAME[3],
				(int)(pt.getX(td) + w / 10), (int)(pt.getY(td) - w / 30));
		
		activity.getCartoon().renderString(c, 0xff000000, C2MValues.LANGUAGE_NAME[4],
				(int)(es.getX(td) + w / 10), (int)(es.getY(td) - w / 30));

		
		if (rerender) 
			activity.invalidate();
			

	}

	public boolean onTouchEvent(MotionEvent evt) {

		int action = evt.getAction();

		// A redraw is requested for every event, including those ignored below.
		activity.invalidate();

		// ignore input until loaded and the flags have finished animating in
		if (!loaded
				|| (System.currentTimeMillis() - start_time) < 700)
			return false;
		
	
		switch (action) {
		case 1: {

			switch (select_option) {

			// Each case clears the flag's dark filter, stores the option minus one as the language
			// index and hands control back to the activity.
			case MenuOption.EN:
				
				en.setFilter(null);
				
				activity.getPrefEditor().putInt("language", 0);
				activity.getPrefEditor().commit();	
				
				activity.onLanguageComplete();				
				
				break;
			case MenuOption.FR:
				
				fr.setFilter(null);
				
				activity.getPrefEditor().putInt("language", 1);
				activity.getPrefEditor().commit();
				
				activity.onLanguageComplete();

				break;
			case MenuOption.DE:
				
				de.setFilter(null);
				
				activity.getPrefEditor().putInt("language", 2);
				activity.getPrefEditor().commit();
				
				activity.onLanguageComplete();

				break;
			case MenuOption.PT:
				
				pt.setFilter(null);
				
				activity.getPrefEditor().putInt("language", 3);
				activity.getPrefEditor().commit();
				
				activity.onLanguageComplete();

				break;
			case MenuOption.ES:
				
				es.setFilter(null);
				
				activity.getPrefEditor().putInt("language", 4);
				activity.getPrefEditor().commit();
				
				activity.onLanguageComplete();

				break;

			}

			// Cleared so that a later action 1 with no new mark saves nothing.
			select_option = MenuOption.NONE;
			return false;
		}
		case 2: {

			// A new mark replaces an earlier one.
			select_option = MenuOption.NONE;
			en.setFilter(null);
			fr.setFilter(null);
			de.setFilter(null);
			pt.setFilter(null);
			es.setFilter(null);
			
			// Every hit test uses en's x at 2000 ms instead of the touch's own x, so only the
			// touch's y decides which flag is hit.
			if(en.inRange(en.getX(2000), evt.getY())){
				
				select_option = MenuOption.EN;
				en.setFilter(MenuView.filter_dark);
				
			}else if(fr.inRange(en.getX(2000), evt.getY())){
				
				select_option = MenuOption.FR;
				fr.setFilter(MenuView.filter_dark);
				
			}else if(de.inRange(en.getX(2000), evt.getY())){
				
				select_option = MenuOption.DE;
				de.setFilter(MenuView.filter_dark);
				
			}else if(pt.inRange(en.getX(2000), evt.getY())){
				
				select_option = MenuOption.PT;
				pt.setFilter(MenuView.filter_dark);
				
			}else if(es.inRange(en.getX(2000), evt.getY())){
				
				select_option = MenuOption.ES;
				es.setFilter(MenuView.filter_dark);
				
			}			

			return true;
		}
		case 3: {

			
			// Only the marked flag is tested; moving off it clears the mark, so the following
			// action 1 selects nothing.
			switch (select_option) {

			case MenuOption.EN:
				
				if (!en.inRange(en.getX(2000), evt
						.getY())) {

					select_option = MenuOption.NONE;
					en.setFilter(null);

				}

				break;
			case MenuOption.FR:
				
				if (!fr.inRange(en.getX(2000), evt
						.getY())) {

					select_option = MenuOption.NONE;
					fr.setFilter(null);
				}

				break;
			case MenuOption.DE:
				
				if (!de.inRange(en.getX(2000), evt
						.getY())) {

					select_option = MenuOption.NONE;
					de.setFilter(null);
				}

				break;
			case MenuOption.PT:
				
				if (!pt.inRange(en.getX(2000), evt
						.getY())) {

					select_option = MenuOption.NONE;
					pt.setFilter(null);
				}

				break;
			case MenuOption.ES:
				
				if (!es.inRange(en.getX(2000), evt
						.getY())) {

					select_option = MenuOption.NONE;
					es.setFilter(null);
				}

				break;

			}

			return true;
		}

		}

		// Any other action code is reported as handled without changing state.
		return true;

	}

}
