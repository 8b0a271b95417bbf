/*
 * Draws and runs the title menu and its options, help and confirmation screens. Each screen is
 * built from AnimatedElement objects that fly in and out on a timeline measured from start_time.
 * onDraw does lazy setup on the first frame, swaps one screen for the next once its fly-out has
 * finished, then renders the background, every element in aelist, the text labels and any open
 * dialog, asking for another frame while anything still moves. onTouchEvent records a pressed
 * button in select_option, drops it when a drag leaves that button, and acts on release. The
 * screen and dialog booleans tell every method, including traverse and onBack, which screen is
 * live.
 */
package com.calnozo.farmmatch.views;

import com.calnozo.farmmatch.animated.AnimatedElement;
import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.parameters.C2MValues;
import com.calnozo.farmmatch.parameters.Params;
import com.calnozo.farmmatch.utils.ColorMatrixColorFilter;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.List;
import com.calnozo.farmmatch.utils.MotionEvent;
import com.calnozo.farmmatch.utils.XMath;

import javax.microedition.lcdui.Image;

public class MenuView extends View{
	/**
	 * Shared colour filters. In the code here only filter_dark is applied, set on a button while
	 * it is held down and cleared with null when the button is released or dragged off.
	 */
	public static final ColorMatrixColorFilter filter_dark = Params.filter_dark;
	public static final ColorMatrixColorFilter filter_light = new ColorMatrixColorFilter(ColorMatrixColorFilter.Type.BRIGHT);
	public static final ColorMatrixColorFilter filter_gray = new ColorMatrixColorFilter(ColorMatrixColorFilter.Type.MONOCHROME);
	public static final ColorMatrixColorFilter filter_bright = new ColorMatrixColorFilter(ColorMatrixColorFilter.Type.BRIGHT);
	public static final ColorMatrixColorFilter filter_dimmed = new ColorMatrixColorFilter(ColorMatrixColorFilter.Type.HALF);
	public static final int PAUSE_COLOR = 0x88000000;
	/**
	 * EXTRA_DELAY and FLY_SPACING stagger the main menu buttons. loadMenu starts button n (1 to 4)
	 * at start + n*FLY_SPACING, so with EXTRA_DELAY alone play starts at 500 ms and moregames at
	 * 800 ms.
	 */
	public static final long EXTRA_DELAY = 400;
	public static final long FLY_SPACING = 100;
	/**
	 * Number of help rows per page. help_line moves by this step, and the layout pads each page
	 * break up to a multiple of it.
	 */
	public static final int HELP_LINES = 13;
	/**
	 * On the first launch the timeline is pushed back by this many milliseconds, both in onDraw's
	 * start_time and in the start offset given to loadMenu.
	 */
	public static final long INIT_START_TIME = 1000;
	
	/**
	 * Anchor flags taken from the activity and passed to every draw and render call.
	 */
	private int anchor;
	private Image background;
	/**
	 * Wall-clock origin of the menu timeline. Every elapsed and out_time value is in ms relative
	 * to it, and onDraw resets it when the resources first load.
	 */
	private long start_time;
	private MainActivity activity;
	/**
	 * Becomes true at the end of loadResources. Until then the next onDraw performs the load and
	 * onBack claims the key without acting.
	 */
	private boolean loaded = false;
	/**
	 * indraw is true while onDraw runs so destroy can wait for the frame; isdestroy makes the end
	 * of that frame call destroy again.
	 */
	private boolean indraw = false;
	private boolean isdestroy = false;
	/**
	 * Divisor for touch coordinates and factor for drawing. onDraw sets it to 1 on every frame,
	 * and the reset and quit dialogs derive base_h from it.
	 */
	private float scale;
	
	/**
	 * Only records state and asks the asset loader for the opening_veggie image. The elements
	 * themselves are created by the first onDraw.
	 */
	public MenuView(MainActivity activity, boolean initial){
		super(activity);
		this.activity = activity;
		this.initial = initial;
		anchor = this.activity.getAnchor();
		aelist = new List();
		start_time = System.currentTimeMillis();
		
		this.activity.getAssetLoader().load("opening_veggie", 1);
	}
	
	/**
	 * The 200 ms sleep gives a running frame time to finish before its elements are recycled;
	 * exceptions from the sleep are ignored. logo and quit belong to no single screen and are
	 * recycled directly, while each live screen or dialog, as its flag tells, is unloaded through
	 * its own method.
	 */
	public void destroy(){
		if(indraw){
			isdestroy = true;
			try{
				Thread.sleep(200);
			}
			catch(Exception x){
			}
		}
		
		logo.recycle();
		quit.recycle();
		
		if(menu_loaded)
			unloadMenu();
		if(options_loaded)
			unloadOptions();
		if(help_loaded)
			unloadHelp();
		if(reset_confirm || quit_confirm || more_confirm)
			unloadConfirm();

		activity.getAssetLoader().unload("opening_veggie");
	}
	
	//MENU SCREENS
	private List aelist;
	private AnimatedElement logo;
	private AnimatedElement play;
	private AnimatedElement options;
	private AnimatedElement help;
	private AnimatedElement moregames;
	private AnimatedElement quit;
	
	/**
	 * Button currently held down, as a MenuOption code, or NONE when nothing is pressed. Every
	 * release clears it.
	 */
	private int select_option = MenuOption.NONE;
	
	//MAIN MENU
	private boolean menu_loaded = false;
	/**
	 * Timeline time, in ms from start_time, at which the current screen began flying out. onDraw
	 * swaps screens once FLY_TIME has passed after it.
	 */
	private long out_time;
	/**
	 * True from a fly-out call until the matching unload. While it is set, presses on the main
	 * menu and options screen are ignored and onDraw keeps requesting frames.
	 */
	private boolean animate_out = false;
	
	//OPTIONS
	private boolean options_loaded = false;
	private AnimatedElement optioncanv;
	private AnimatedElement reset;
	private AnimatedElement sound;
	private AnimatedElement back;
	
	//RESET CONFIRMATION
	private boolean reset_confirm = false;
	private AnimatedElement confirmcanv;
	private AnimatedElement confirmyes;
	private AnimatedElement confirmno;
	
	//HELP
	private boolean help_loaded= false;
	private AnimatedElement helpcanv;
	private AnimatedElement helpnext;
	private AnimatedElement helpprev;
	private AnimatedElement helpback;
	/**
	 * Screen to open after the main menu flies out: OPTIONS loads options, and any other value
	 * loads help.
	 */
	private int target = MenuOption.NONE;
	
	//QUIT AND MORE GAMES CONFIRMATION
	private boolean quit_confirm = false;
	private boolean more_confirm = false;
	
	/**
	 * Index in help_lines of the first row shown. It moves in steps of HELP_LINES and is reset to
	 * 0 when help unloads.
	 */
	private int help_line;
	/**
	 * Wrapped help text, one string per row, built by loadHelp. Pages begin at multiples of
	 * HELP_LINES.
	 */
	private String[] help_lines;
	
	/**
	 * True for the first menu shown. It delays the timeline by INIT_START_TIME and adds a white
	 * cover over the first frames.
	 */
	private boolean initial;
	
	/**
	 * Set once the quit or more-games dialog is confirmed, after which onBack returns false.
	 */
	private boolean isquit = false;
	
	private AnimatedElement darren;
	
	// Returns the element that receives focus when moving away from element in the given direction.
	public AnimatedElement traverse(AnimatedElement element, int direction){
		// With nothing focused, focus starts on the live screen's default: play, then back, then
		// helpback, or null when no screen is loaded.
		if(element == null){
			if(menu_loaded)
				return play;
			if(options_loaded)
				return back;
			if(help_loaded)
				return helpback;
			return null;
		}
		
		// Play keeps focus until quit has finished flying in.
		if(element == play && quit.getElapsed(System.currentTimeMillis() - start_time) < AnimatedElement.FLY_TIME)
			return play;
		
		switch(direction){
			// Direction 1 walks back through the order quit, play, options, help, moregames and
			// stays on quit at that end. On options it goes back to sound, then reset, and stays
			// on reset. An unmatched element goes to play or back.
			case 1:
				if(reset_confirm || quit_confirm || more_confirm)
					return element;
				if(menu_loaded){
					if(element == play)
						return quit;
					if(element == options)
						return play;
					if(element == help)
						return options;
					if(element == moregames)
						return help;
					if(element == quit)
						return quit;
					return play;
				}
				if(options_loaded){
					if(element == reset)
						return reset;
					if(element == sound)
						return reset;
					if(element == back)
						return sound;
					return back;
				}
				return element;
			// Directions 2 and 5 only act in a dialog, where they pick confirmyes or confirmno,
			// and on help, where they pick a page button. On the main menu and options screen they
			// leave focus unchanged.
			case 2:
				if(reset_confirm || quit_confirm || more_confirm)
					return confirmyes;
				if(menu_loaded || options_loaded)
					return element;
				if(help_loaded){
					// helpprev is offered only when a previous page exists and focus is not on
					// helpnext. Otherwise focus goes to helpback.
					if(element != helpnext && help_line != 0)
						return helpprev;
					return helpback;
				}
				return element;
			case 5:
				if(reset_confirm || quit_confirm || more_confirm)
					return confirmno;
				if(menu_loaded || options_loaded)
					return element;
				if(help_loaded){
					// helpnext is offered only when rows remain past this page. With 30 rows and
					// help_line 13, 13+13 = 26 < 30, so it is offered.
					if(element != helpprev && help_line + HELP_LINES < help_lines.length)
						return helpnext;
					return helpback;
				}
				return element;
			case 6:
				// Direction 6 walks forward and stays on moregames at that end. On options it
				// steps reset, sound, back and stays on back.
				if(reset_confirm || quit_confirm || more_confirm)
					return element;
				if(menu_loaded){
					if(element == quit)
						return play;
					if(element == play)
						return options;
					if(element == options)
						return help;
					if(element == help){
						// help leads on to moregames only when C2M-BuySetup is exactly menu,exit,
						// the same test loadMenu uses. A missing property makes equals throw on
						// null, the catch swallows it and focus goes to quit instead.
						try{
							if(activity.getAppProperty("C2M-BuySetup").equals("menu,exit"))
								return moregames;
						}
						catch(Exception x){}
						return quit;
					}
					if(element == moregames)
						return moregames;
					return play;
				}
				if(options_loaded){
					if(element == reset)
						return sound;
					if(element == sound)
						return back;
					return back;
				}
				return element;
			default:
				return element;
		}
	}
	
	/**
	 * Creates logo and quit, which stay across screens, around the main menu buttons. The logo
	 * image changes when getLanguage() returns 4. The y arguments here and in the other load
	 * methods share the term 1-(4*ratio)/3, which is 0 at the 240 by 320 base that onDraw passes
	 * (ratio 0.75).
	 */
	private void loadResources(float ratio, float base_w, float base_h){
		activity.registerDimensions(base_w, base_h);
		
		if(activity.getLanguage() == 4){
			logo = new AnimatedElement(activity, "logo_es", 0.5f, 350f*ratio/1536f, base_w, base_h, 
					0, -1000);
		}
		else{
			logo = new AnimatedElement(activity, "gamelogo", 0.5f, 350f*ratio/1536f, base_w, base_h, 
					0, -1000);
		}
		aelist.add(logo);
		
		if(initial)
			loadMenu(ratio, base_w, base_h, INIT_START_TIME + EXTRA_DELAY);
		else
			loadMenu(ratio, base_w, base_h, EXTRA_DELAY);
		
		// quit is added after the menu buttons and starts at 1100 ms. With ratio 0.75 its y value
		// is 1 - 1450.5/1536 - 0, about 0.056.
		quit = new AnimatedElement(activity, "buttons_quitgame_opening", 0.071614586f, 1-(1934f*ratio)/1536f-(1-(4f*ratio)/3f)/2
				, base_w, base_h, 
				3, 1100);
		aelist.add(quit);
		loaded = true;
	}
	
	/**
	 * Builds the four main menu buttons, each starting FLY_SPACING after the previous one, and
	 * gives play the focus. With ratio 0.75, play's y value is 975.75/1536, about 0.635.
	 */
	private void loadMenu(float ratio, float base_w, float base_h, long start){
		play = new AnimatedElement(activity, "button_play", 0.5f, 
				(1301f*ratio)/1536f+(1-(4f*ratio)/3f),
				base_w, base_h, 3, start+FLY_SPACING);
		options = new AnimatedElement(activity, "button_options", 0.5f, 
				(1542f*ratio)/1536f+(1-(4f*ratio)/3f),
				base_w, base_h, 3, start+FLY_SPACING*2);
		help = new AnimatedElement(activity, "button_help", 0.5f, 
				(1747f*ratio)/1536f+(1-(4f*ratio)/3f),
				base_w, base_h, 3, start+FLY_SPACING*3);
		moregames = new AnimatedElement(activity, "button_moregames", 0.5f, 
				(1940f*ratio)/1536f+(1-(4f*ratio)/3f),
				base_w, base_h, 3, start+FLY_SPACING*4);
		
		// moregames is always created so the other methods can reference it. Unless C2M-BuySetup
		// equals menu,exit, it is given animateOut(-10000), a time far before the timeline starts;
		// a missing property lands in the catch and is treated the same way.
		try{
			if(!activity.getAppProperty("C2M-BuySetup").equals("menu,exit")){
				moregames.animateOut(-10000);
			}
		}
		catch(Exception x){
			moregames.animateOut(-10000);
		}
		
		aelist.add(play);
		aelist.add(options);
		aelist.add(help);
		aelist.add(moregames);
		
		menu_loaded = true;
		activity.getCanvas().setFocus(play);
	}
	
	/**
	 * Starts the fly-out of the menu buttons at out_time and sets animate_out, so onDraw swaps
	 * screens after FLY_TIME. logo and quit are left alone. moregames is skipped when it is
	 * already animating out, so a hidden button keeps its earlier out time.
	 */
	private void menuOut(long out_time){
		play.animate(4, out_time);
		options.animate(4, out_time); 
		help.animate(4, out_time);
		play.animateOut(out_time); 
		options.animateOut(out_time); 
		help.animateOut(out_time); 
		
		if(!moregames.isAnimatingOut()){
			moregames.animate(4, out_time);
			moregames.animateOut(out_time); 
		}
		
		this.out_time = out_time;
		animate_out = true;
	}
	
	/**
	 * Removes and recycles the menu buttons and clears both flags; logo and quit stay in aelist.
	 */
	private void unloadMenu(){
		aelist.remove(play);
		aelist.remove(options);
		aelist.remove(help);
		
		play.recycle();
		options.recycle();
		help.recycle();
		
		if(moregames != null){
			aelist.remove(moregames);
			moregames.recycle();
		}
		
		menu_loaded = false;
		animate_out = false;
	}
	
	/**
	 * Builds the options screen with every part starting at the same time. The sound toggle image
	 * is chosen from the stored sound_on preference, which defaults to true, and focus goes to
	 * back.
	 */
	private void loadOptions(float ratio, float base_w, float base_h, long start){
		optioncanv = new AnimatedElement(activity, "options_canvas", 0.5f, 
				(1400f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 3, start);
		reset = new AnimatedElement(activity, "button_resetprogress", 0.5f, 
				(1278f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 3, start);
		if(activity.getSharedPref().getBoolean("sound_on", true))
			sound = new AnimatedElement(activity, "toggleon_sound", 0.5f, 
					(1479f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 
					3, start);
		else
			sound = new AnimatedElement(activity, "toggleoff_sound", 0.5f, 
					(1479f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 
					3, start);
		back = new AnimatedElement(activity, "button_back", 198f/768f,
				(1698f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 3, start);
		
		// Array order is also drawing order, so the canvas is drawn first and the buttons over it.
		AnimatedElement[] opts = new AnimatedElement[]{
				optioncanv, reset, sound, back
		};
		
		for(int a = 0; a < opts.length; a++){
			aelist.add(opts[a]);
		}
		
		options_loaded = true;
		activity.getCanvas().setFocus(back);
	}
	
	/**
	 * Flies out every options element from out_time. When onDraw sees FLY_TIME pass, it unloads
	 * them and loads the main menu.
	 */
	private void optionsOut(long out_time){
		AnimatedElement[] opts = new AnimatedElement[]{
				optioncanv, reset, sound, back
		};
		
		for(int a = 0; a < opts.length; a++){
			opts[a].animate(4, out_time); 
			opts[a].animateOut(out_time);
		}
		
		this.out_time = out_time;
		animate_out = true;
	}
	
	private void unloadOptions(){
		AnimatedElement[] opts = new AnimatedElement[]{
				optioncanv, reset, sound, back
		};
		for(int a = 0; a < opts.length; a++){
			aelist.remove(opts[a]);
			opts[a].recycle();
		}
		
		options_loaded = false;
		animate_out = false;
	}
	
	/**
	 * Builds the help screen and wraps the language's help text into help_lines in two passes.
	 * Words are measured in the Brady font at 0.033854168*base_w, about 8.1 at base 240. A row
	 * breaks before any word that would take its width to 1160*base_w/1536, which is 181.25 at
	 * base 240.
	 */
	private void loadHelp(float ratio, float base_w, float base_h, long start){
		helpcanv = new AnimatedElement(activity, "help_screen_canvas", 0.5f, 
				(940f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 3, start);
		helpback = new AnimatedElement(activity, "button_backtohome", 0.5f, 
				(1541f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 3, start);
		// helpnext and helpprev sit at the two sides of helpback's row. helpprev is created here
		// but only joins aelist when a later page is opened.
		helpnext = new AnimatedElement(activity, "button_279_nextpage", 0.791666666667f, 
				(1541f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 3, start);
		helpprev = new AnimatedElement(activity, "button_279_prevpage", 0.22265625f, 
				(1541f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 3, start);
		
		help_line = 0;
		// The font size is set before measuring, so both passes measure at the size onDraw later
		// draws with.
		activity.getBrady().setSize(0.033854168f*base_w);
		
		// This first pass only counts lines so that help_lines can be sized. The second pass
		// below must make exactly the same break decisions, or its ++line runs past the array.
		// line_count counts line 0 as well, so it stays one ahead of the final line.
		int line_count = 1;
		float line_width = 0;
		// A trailing space is appended so every word, including the last, ends at a space that
		// indexOf can find. The text is upper-cased and © becomes c before measuring.
		String helptext = (C2MValues.HELP_MENU[activity.getLanguage()].toUpperCase()+" ").replace('©', 'c');
		// a starts at 0 and then jumps from space to space. Each token runs from a up to the next
		// space, so every token except the first keeps its leading space and is measured with it.
		for(int a = 0; a+1 < helptext.length(); a = helptext.indexOf(" ", a+1)){
			// A token starting with / forces a row break and // a page break. a is moved past the
			// marker, so the word after it is the next token measured.
			if(helptext.charAt(a+1) == '/'){
				if(helptext.charAt(a+2) == '/'){
					a+=3;
					
					line_width = 0;
					// A "//" pads to the next page, so page k starts at line k*HELP_LINES. From
					// line_count 5 the loop stops at 14, which makes the next line index 13. At least
					// one line is always added, even on an exact page boundary.
					do{
						line_count++;
					}while((line_count-1) % HELP_LINES != 0);
				}
				else{
					a+=2;
					line_width = 0;
					line_count++;
				}
			}
			
			// A word that fits is added to the running width; otherwise it opens a new row whose
			// width is that word alone. At base 240, a row at 175 plus a word of 10 gives 185,
			// which is not below 181.25, so the count grows and the width restarts at 10.
			if(line_width+activity.getBrady().measure(helptext.substring(a, helptext.indexOf(" ", a+1))) < 1160*base_w/1536f)
				line_width += activity.getBrady().measure(helptext.substring(a, helptext.indexOf(" ", a+1)));
			else{
				line_width = activity.getBrady().measure(helptext.substring(a, helptext.indexOf(" ", a+1)));
				line_count++;
			}
		}
		
		help_lines = new String[line_count];
		// Row 0 starts as a single space, so the first word, which has no leading space of its
		// own, lines up with later rows whose words carry one.
		help_lines[0] = " ";
		
		int line = 0;
		line_width = 0;
		for(int a = 0; a+1 < helptext.length(); a = helptext.indexOf(" ", a+1)){
			if(helptext.charAt(a+1) == '/'){
				if(helptext.charAt(a+2) == '/'){
					a+=3;
					
					line_width = 0;
					// This is the same page padding as the counting pass, in index terms. From line =
					// 4 it fills 5 to 12 with empty lines and goes on writing at 13, the first
					// line of page two.
					do{
						help_lines[++line] = "";
					}while(line % HELP_LINES != 0);
				}
				else{
					a+=2;
					line_width = 0;
					// A single / ends the row, and the next words go into a fresh empty row.
					help_lines[++line] = "";
				}
			}
			
			if(line_width+activity.getBrady().measure(helptext.substring(a, helptext.indexOf(" ", a+1))) < 1160*base_w/1536f){
				line_width += activity.getBrady().measure(helptext.substring(a, helptext.indexOf(" ", a+1)));
				// Words are appended with their leading spaces, so a row's text matches what was
				// measured.
				help_lines[line] += helptext.substring(a, helptext.indexOf(" ", a+1));
			}
			else{
				line_width = activity.getBrady().measure(helptext.substring(a, helptext.indexOf(" ", a+1)));
				// The word that did not fit begins the next row.
				help_lines[++line] = helptext.substring(a, helptext.indexOf(" ", a+1));
			}
		}
		
		// helpprev is left out because help always opens on page one.
		AnimatedElement[] opts = new AnimatedElement[]{
				helpcanv, helpback, helpnext
		};
		
		for(int a = 0; a < opts.length; a++){
			aelist.add(opts[a]);
		}
		help_loaded = true;
		activity.getCanvas().setFocus(helpback);
	}
	
	/**
	 * Flies out all four help elements, helpprev included even when it is not in aelist. onDraw
	 * then loads the main menu after FLY_TIME.
	 */
	private void helpOut(long out_time){
		AnimatedElement[] opts = new AnimatedElement[]{
				helpcanv, helpback, helpnext, helpprev
		};
		
		for(int a = 0; a < opts.length; a++){
			opts[a].animate(4, out_time); 
			opts[a].animateOut(out_time);
		}
		
		this.out_time = out_time;
		animate_out = true;
	}
	
	private void unloadHelp(){
		AnimatedElement[] opts = new AnimatedElement[]{
				helpcanv, helpback, helpnext, helpprev
		};
		for(int a = 0; a < opts.length; a++){
			aelist.remove(opts[a]);
			opts[a].recycle();
		}
		
		help_loaded = false;
		animate_out = false;
		// Resetting help_line makes a later visit open on the first page.
		help_line = 0;
	}
	
	/**
	 * Creates the dialog canvas and yes/no buttons for the reset prompt. These elements stay out
	 * of aelist, and onDraw draws them on top only while a confirm flag is set. At scale 1 on a
	 * 320-high canvas, base_h is 320 and ratio 0.75. Focus starts on confirmno.
	 */
	private void resetConfirm(long start){
		float base_w = 240;
		float base_h = activity.getCanvas().getHeight()/scale;
		float ratio = base_w/base_h;
		confirmcanv =new AnimatedElement(activity, "resetgame_confirmation_canvas", 0.5f, 
				(1236f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 3, start);
		confirmyes =new AnimatedElement(activity, "button_ok", 0.358072917f,  
				(1527f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 3, start);
		confirmno =new AnimatedElement(activity, "button_no", 0.641927083f,  
				(1527f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 3, start);
		
		reset_confirm = true;
		activity.getCanvas().setFocus(confirmno);
	}
	
	/**
	 * Builds the same dialog as resetConfirm but sets quit_confirm, which selects the quit texts
	 * and the quit action on yes.
	 */
	private void quitConfirm(long start){
		float base_w = 240;
		float base_h = activity.getCanvas().getHeight()/scale;
		float ratio = base_w/base_h;
		confirmcanv =new AnimatedElement(activity, "resetgame_confirmation_canvas", 0.5f, 
				(1236f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 3, start);
		confirmyes =new AnimatedElement(activity, "button_ok", 0.358072917f,  
				(1527f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 3, start);
		confirmno =new AnimatedElement(activity, "button_no", 0.641927083f,  
				(1527f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 3, start);
		
		quit_confirm = true;
		activity.getCanvas().setFocus(confirmno);
	}
	
	private void moreConfirm(long start){
		// This dialog lays out against the background image width instead of the fixed 240 the
		// other dialogs use, so background must already be loaded.
		float bg_scale = (float)activity.getCanvas().getRZWidth() / background.getWidth();
		// Example: with an RZ width of 480 and a background 240 wide, bg_scale is 2, base_w is 240
		// and base_h is half the RZ height.
		float base_w = background.getWidth();
		float base_h = activity.getCanvas().getRZHeight() / bg_scale;
		float ratio = base_w / base_h;
		
		confirmcanv =new AnimatedElement(activity, "resetgame_confirmation_canvas", 0.5f, 
				(1236f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 3, start);
		confirmyes =new AnimatedElement(activity, "button_ok", 0.358072917f,  
				(1527f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 3, start);
		confirmno =new AnimatedElement(activity, "button_no", 0.641927083f,  
				(1527f*ratio)/1536f+(1-(4f*ratio)/3f), base_w, base_h, 3, start);
		
		more_confirm = true;
		activity.getCanvas().setFocus(confirmno);
		activity.getCanvas().setFocus(confirmno);
	}
	
	/**
	 * Recycles the three dialog elements and clears all three flags, whichever dialog was open.
	 * They were never in aelist, so nothing is removed from it.
	 */
	private void unloadConfirm(){
		confirmcanv.recycle();
		confirmyes.recycle();
		confirmno.recycle();
		
		reset_confirm = false;
		quit_confirm = false;
		more_confirm = false;
	}
	
	/**
	 * Set when play is released. After that, touches are refused and onDraw returns right after
	 * the background check on every frame.
	 */
	private boolean killed = false;
	@Override
	public void onDraw(GraphicsContainer g) {
		indraw = true;
		
		// background loads on the first frame, and the killed check applies only once it exists. A
		// load failure is swallowed, leaving background null and undrawn.
		try{
			if(background == null)
				background = Image.createImage("/opening_bg.png");
			else if(killed)
				return;
		}
		catch(Exception x){}
		
		// scale is fixed at 1 and the layout base at 240 by 320, so every ratio passed below is
		// 0.75.
		scale = 1f;
		
		float base_w = 240;
		float base_h = 320;
		
		// On the first frame the elements are created and start_time is reset to now, plus
		// INIT_START_TIME on a first launch. elapsed therefore starts at -1000 there, and element
		// start offsets count from the new origin.
		if(!loaded){
			loadResources(base_w/base_h, base_w, base_h);
			activity.getCanvas().setFocus(play);
			start_time = System.currentTimeMillis();
			if(initial)
				start_time += INIT_START_TIME;
		}
		
		long elapsed = System.currentTimeMillis()-start_time;
		g.setColor(0xffffffff);
		
		// Once the outgoing screen has had FLY_TIME ms since out_time, it is unloaded and the next
		// is built with start equal to the current elapsed, so it flies in from now. The menu
		// leads to options or help according to target, and options and help lead back to the
		// menu.
		if(animate_out && elapsed - out_time > AnimatedElement.FLY_TIME){
			if(menu_loaded){
				unloadMenu();
				
				if(target == MenuOption.OPTIONS)
					loadOptions(base_w/base_h, base_w, base_h, elapsed);
				else
					loadHelp(base_w/base_h, base_w, base_h, elapsed);
			}
			else if(options_loaded){
				unloadOptions();
				loadMenu(base_w/base_h, base_w, base_h, elapsed);
			}
			else if(help_loaded){
				unloadHelp();
				loadMenu(base_w/base_h, base_w, base_h, elapsed);
			}
		}
		
		// The background is centred and scaled so its width fills the canvas width. The veggie
		// image is skipped while the asset loader has not returned it.
		if(background != null){
			g.save();
			g.translate(activity.getCanvas().getWidth()/2, activity.getCanvas().getHeight()/2);
			g.scale((float)activity.getCanvas().getWidth() / background.getWidth(), 
					(float)activity.getCanvas().getWidth() / background.getWidth());
			g.drawImage(background, -background.getWidth()/2, -background.getHeight()/2, anchor);

			Image veggie = activity.getAssetLoader().get("opening_veggie");
			
			if (veggie != null) {
				g.save();
				g.translate(activity.getCanvas().getWidth(), activity.getCanvas().getHeight());
				g.scale((float)activity.getCanvas().getWidth() / background.getWidth(), 
						(float)activity.getCanvas().getWidth() / background.getWidth());
				g.drawImage(veggie, -veggie.getWidth(), -veggie.getHeight(), anchor);
				g.restore();
			}
			
			g.restore();
		}
		
		g.save();
		g.scale(scale, scale);
		// render returns false while an element is still moving. Any such element keeps animating
		// true, which asks for another frame at the end.
		boolean animating = false;
		for(int a = 0; a < aelist.size(); a++){
			if(!((AnimatedElement)aelist.get(a)).render(g, anchor, elapsed))
				animating = true;
		}
		
		if(options_loaded){
			g.save();
			// The title is first sized at base_w*17/240, which is 17 at base 240, and measured at
			// that size. min then caps its width near 0.55 of base_w: a title 200 wide at size 17
			// gets 17*132/200, about 11.2.
			activity.getCartoon().setSize(base_w*17/240f);
			activity.getCartoon().setSize(XMath.min(base_w*17/240f, 
					base_w*17*base_w*0.55f/activity.getCartoon().measure(
					C2MValues.TEXT_OPTIONS[activity.getLanguage()])/240f));
			g.translate(optioncanv.getX(elapsed) - activity.getCartoon().measure(C2MValues.TEXT_OPTIONS[activity.getLanguage()])/2,
					base_w*1028f/1536 + base_h*(1-(base_w/base_h)*4f/3f));
			activity.getCartoon().renderString(g, anchor, C2MValues.TEXT_OPTIONS[activity.getLanguage()]);
			g.restore();
			
			g.setColor(0xffffffff);
			g.save();
			// Button labels start at 0.6 of the button height, and the shrink below scales that
			// size by the allowed width over the measured width. Height 30 gives 18; a label
			// measuring 120 on a button 100 wide (limit 80) gets 18*80/120 = 12.
			activity.getBrady().setSize(reset.getHeight() * .6f);
			// Shrink the label so it covers at most about .8 of the button width.
			if (activity.getBrady().measure(C2MValues.TEXT_RESET_GAME[activity.getLanguage()]) > reset.getWidth() * .8f) {
				activity.getBrady().setSize(reset.getHeight() * .6f * (reset.getWidth() * .8f) / activity.getBrady().measure(C2MValues.TEXT_RESET_GAME[activity.getLanguage()]));
			}
			// Centring uses the button's position at this elapsed time, so the label moves with
			// its button during fly-in and fly-out.
			g.translate(reset.getX(elapsed) - activity.getBrady().measure(C2MValues.TEXT_RESET_GAME[activity.getLanguage()])/2,
					reset.getY(elapsed) - activity.getBrady().getSize(g)/2f);
			activity.getBrady().renderString(g, anchor, C2MValues.TEXT_RESET_GAME[activity.getLanguage()]);
			g.restore();
		}
		else if(help_loaded){
			g.save();
			activity.getCartoon().setSize(base_w*17/240f);
			activity.getCartoon().setSize(XMath.min(base_w*17/240f, 
					base_w*17*base_w*0.55f/activity.getCartoon().measure(C2MValues.TEXT_HELP[activity.getLanguage()])/240f));
			g.translate(helpcanv.getX(elapsed) - activity.getCartoon().measure(C2MValues.TEXT_HELP[activity.getLanguage()])/2,
					base_w*250f/1536 + base_h*(1-(base_w/base_h)*4f/3f));
			activity.getCartoon().renderString(g, anchor, C2MValues.TEXT_HELP[activity.getLanguage()]);
			g.restore();
			
			g.setColor(0xffffffff);
			// This is the same size loadHelp measured with, so the wrapped rows fit the canvas.
			activity.getBrady().setSize(0.033854168f*base_w);
			
			int a;
			// This shows up to HELP_LINES lines from help_line. HELP_LINES/2 is the integer 6,
			// so row a sits (a-7)*1000/13 reference units from the canvas centre. At base_w 240
			// that puts row 0 at about -84 px and row 12 at about +60, with rows about 12 px
			// apart.
			for(a = 0; a + help_line < help_lines.length && a < HELP_LINES; a++){
				g.save();
				g.translate(helpcanv.getX(elapsed) - base_w*568/1536f,
						helpcanv.getY(elapsed) + base_w*(1000f*(a-(HELP_LINES/2)-1f)/HELP_LINES)/1536f);
				activity.getBrady().renderString(g, anchor, help_lines[a+help_line]);
				g.restore();
			}
		}
		else{
			// Labels are drawn over play, options, help and moregames with the same fitting rule
			// as the reset label; quit gets no label here.
			AnimatedElement[] opts = new AnimatedElement[]{
					play, options, help, moregames
			};
			
			String[][] opt_strs = new String[][]{
					C2MValues.TEXT_PLAY, C2MValues.TEXT_OPTIONS, 
					C2MValues.TEXT_HELP, C2MValues.TEXT_MORE_GAMES
			};
			
			g.setColor(0xffffffff);
			
			for(int a = 0; a < opts.length; a++){
				g.save();
				
				activity.getCartoon().setSize(opts[a].getHeight() * .6f);
				if (activity.getCartoon().measure(opt_strs[a][activity.getLanguage()]) > opts[a].getWidth() * .8f) {
					activity.getCartoon().setSize(opts[a].getHeight() * .6f * (opts[a].getWidth() * .8f) / activity.getCartoon().measure(opt_strs[a][activity.getLanguage()]));
				}
				g.translate(opts[a].getX(elapsed) - activity.getCartoon().measure(opt_strs[a][activity.getLanguage()])/2,
						opts[a].getY(elapsed) - activity.getCartoon().getSize(g)/2f);
				activity.getCartoon().renderString(g, anchor, opt_strs[a][activity.getLanguage()]);
				g.restore();
			}
		}
		
		// Dialog elements are drawn after everything else so they cover the screen below. Each
		// dialog then draws a title sized like the screen titles, and its message lines in Komika
		// at base_w*7/240, which is 7 at base 240. Each line is centred on the canvas and sits 11
		// units below the one before.
		if(reset_confirm || quit_confirm || more_confirm){
			if(!confirmcanv.render(g, anchor, elapsed))
				animating = true;
			if(!confirmyes.render(g, anchor, elapsed))
				animating = true;
			if(!confirmno.render(g, anchor, elapsed))
				animating = true;
			
			if(reset_confirm){
				g.save();
				activity.getCartoon().setSize(base_w*17/240f);
				activity.getCartoon().setSize(XMath.min(base_w*17/240f, 
						base_w*17*base_w*0.55f/activity.getCartoon().measure(
						C2MValues.TEXT_RESET_GAME[activity.getLanguage()])/240f));
				g.translate(confirmcanv.getX(elapsed) - activity.getCartoon().measure(
						C2MValues.TEXT_RESET_GAME[activity.getLanguage()])/2,
						base_w*944f/1536 + base_h*(1-(base_w/base_h)*4f/3f));
				activity.getCartoon().renderString(g, anchor, 
						C2MValues.TEXT_RESET_GAME[activity.getLanguage()]);
				g.restore();
				
				g.save();
				g.setColor(0xffffffff);
				activity.getKomika().setSize(base_w*7/240f);
				g.translate(0, base_w*1103/1536f + base_h*(1-(base_w/base_h)*4f/3f));
				
				for(int a = 0; a < C2MValues.TEXT_RESET_MESSAGE[activity.getLanguage()].length; a++){
					g.save();
					g.translate(confirmcanv.getX(elapsed) - activity.getKomika().measure(
							C2MValues.TEXT_RESET_MESSAGE[activity.getLanguage()][a])/2, 0);
					activity.getKomika().renderString(g, anchor, 
							C2MValues.TEXT_RESET_MESSAGE[activity.getLanguage()][a]);
					g.restore();
					g.translate(0, base_w*11/240f);
				}
				g.restore();
			}
			else if(quit_confirm){
				g.save();
				activity.getCartoon().setSize(base_w*17/240f);
				activity.getCartoon().setSize(XMath.min(base_w*17/240f, 
						base_w*17*base_w*0.55f/activity.getCartoon().measure(
						C2MValues.TEXT_QUIT_GAME[activity.getLanguage()])/240f));
				g.translate(confirmcanv.getX(elapsed) - activity.getCartoon().measure(
						C2MValues.TEXT_QUIT_GAME[activity.getLanguage()])/2,
						base_w*944f/1536 + base_h*(1-(base_w/base_h)*4f/3f));
				activity.getCartoon().renderString(g, anchor, 
						C2MValues.TEXT_QUIT_GAME[activity.getLanguage()]);
				g.restore();
				
				g.save();
				g.setColor(0xffffffff);
				activity.getKomika().setSize(base_w*7/240f);
				g.translate(0, base_w*1103/1536f + base_h*(1-(base_w/base_h)*4f/3f));
				
				for(int a = 0; a < C2MValues.TEXT_QUIT_MESSAGE[activity.getLanguage()].length; a++){
					g.save();
					g.translate(confirmcanv.getX(elapsed) - activity.getKomika().measure(
							C2MValues.TEXT_QUIT_MESSAGE[activity.getLanguage()][a])/2, 0);
					activity.getKomika().renderString(g, anchor, 
							C2MValues.TEXT_QUIT_MESSAGE[activity.getLanguage()][a]);
					g.restore();
					g.translate(0, base_w*11/240f);
				}
				g.restore();
			}
			else if(more_confirm){
				g.save();
				activity.getCartoon().setSize(base_w*17/240f);
				activity.getCartoon().setSize(XMath.min(base_w*17/240f, 
						base_w*17*base_w*0.55f/activity.getCartoon().measure(
						C2MValues.TEXT_MORE_GAMES[activity.getLanguage()])/240f));
				g.translate(confirmcanv.getX(elapsed) - activity.getCartoon().measure(
						C2MValues.TEXT_MORE_GAMES[activity.getLanguage()])/2,
						base_w*944f/1536 + base_h*(1-(base_w/base_h)*4f/3f));
				activity.getCartoon().renderString(g, anchor, 
						C2MValues.TEXT_MORE_GAMES[activity.getLanguage()]);
				g.restore();
				
				g.save();
				g.setColor(0xffffffff);
				activity.getKomika().setSize(base_w*7/240f);
				g.translate(0, base_w*1103/1536f + base_h*(1-(base_w/base_h)*4f/3f));
				
				for(int a = 0; a < C2MValues.TEXT_MORE_MESSAGE[activity.getLanguage()].length; a++){
					g.save();
					g.translate(confirmcanv.getX(elapsed) - activity.getKomika().measure(
							C2MValues.TEXT_MORE_MESSAGE[activity.getLanguage()][a])/2, 0);
					activity.getKomika().renderString(g, anchor, 
							C2MValues.TEXT_MORE_MESSAGE[activity.getLanguage()][a]);
					g.restore();
					g.translate(0, base_w*11/240f);
				}
				g.restore();
			}
		}
		
		// On a first launch a white paint covers the view while elapsed is below 300. Since
		// elapsed starts at -1000, that lasts about 1.3 seconds after loading, and animating stays
		// true so frames keep coming.
		if(initial && elapsed < 300){
			g.setColor(0xffffffff);
			g.drawPaint(anchor);
			animating = true;
		}
		
		g.restore();
		
		indraw = false;
		
		// A destroy requested during this frame runs now that drawing has finished.
		if(isdestroy)
			destroy();
		
		// While play is held down, no further frame is requested here. Otherwise frames continue
		// while anything moves or a screen is flying out.
		if(select_option == MenuOption.PLAY){
			return;
		}
		else if(animating || animate_out)
			invalidate();//Smooth selection
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if(killed)
			return false;
		
		// Touches in the first 900 ms after start_time are refused. On a first launch, with
		// start_time moved 1000 ms ahead, that covers about 1.9 seconds after loading.
		if(System.currentTimeMillis() - start_time < 900)
			return false;
		
		int action = e.getAction();
		
		// Every event requests a redraw, except a release while play is selected.
		if(!(select_option == MenuOption.PLAY && action == 1))
			invalidate();//Smooth selection
		
		switch(action){
			case 2://press
				// A press only selects: it records the button, darkens it and plays a sound, and
				// the action waits for release. With a dialog open, only its two buttons respond,
				// and RESET_YES and RESET_NO stand for yes and no in all three dialogs. The press
				// is consumed even when neither button is hit.
				if(reset_confirm || quit_confirm || more_confirm){
					System.out.println("yes: "+confirmyes.getX(Long.MAX_VALUE)+", "+confirmyes.getY(Long.MAX_VALUE)+
							" no: "+confirmno.getX(Long.MAX_VALUE)+", "+confirmno.getY(Long.MAX_VALUE));
					
					if(confirmyes.inRange(e.getX() / scale, e.getY() / scale)){
						select_option = MenuOption.RESET_YES;
						confirmyes.setFilter(filter_dark);
						activity.playSound("standard_click");
					}
					else if(confirmno.inRange(e.getX() / scale, e.getY() / scale)){
						select_option = MenuOption.RESET_NO;
						confirmno.setFilter(filter_dark);
						activity.playSound("standard_click");
					}
					
					return true;
				}
				
				// Help buttons still respond during a fly-out, because this test comes before the
				// animate_out check. next and prev only select when such a page exists.
				if(help_loaded){
					if(helpback.inRange(e.getX() / scale, e.getY() / scale)){
						select_option = MenuOption.HELP_BACK;
						helpback.setFilter(filter_dark);
						activity.playSound("standard_click");
					}
					else if(helpnext.inRange(e.getX() / scale, e.getY() / scale)
							&& help_line + HELP_LINES < help_lines.length){
						select_option = MenuOption.HELP_NEXT;
						helpnext.setFilter(filter_dark);
						activity.playSound("standard_click");
					}
					else if(helpprev.inRange(e.getX() / scale, e.getY() / scale) && help_line > 0){
						select_option = MenuOption.HELP_PREV;
						helpprev.setFilter(filter_dark);
						activity.playSound("standard_click");
					}
				}
				else if(animate_out){
					return false;
				}
				else if(menu_loaded){
					if(play.inRange(e.getX() / scale, e.getY() / scale)){
						select_option = MenuOption.PLAY;
						play.setFilter(filter_dark);
						activity.playSound("play");
						
					}
					else if(options.inRange(e.getX() / scale, e.getY() / scale)){
						select_option = MenuOption.OPTIONS;
						options.setFilter(filter_dark);
						activity.playSound("standard_click");
					}
					else if(help.inRange(e.getX() / scale, e.getY() / scale)){
						select_option = MenuOption.HELP;
						help.setFilter(filter_dark);
						activity.playSound("standard_click");
					}
					else if(moregames.inRange(e.getX() / scale, e.getY() / scale)){
						select_option = MenuOption.MOREGAMES;
						moregames.setFilter(filter_dark);
						activity.playSound("standard_click");
					}
					else if(quit.inRange(e.getX() / scale, e.getY() / scale)){
						select_option = MenuOption.QUIT;
						quit.setFilter(filter_dark);
						activity.playSound("standard_click");
					}
				}
				else if(options_loaded){
					if(reset.inRange(e.getX() / scale, e.getY() / scale)){
						select_option = MenuOption.RESET;
						reset.setFilter(filter_dark);
						activity.playSound("standard_click");
					}
					else if(sound.inRange(e.getX() / scale, e.getY() / scale)){
						select_option = MenuOption.SOUND;
						sound.setFilter(filter_dark);
						activity.playSound("standard_click");
					}
					else if(back.inRange(e.getX() / scale, e.getY() / scale)){
						select_option = MenuOption.BACK;
						back.setFilter(filter_dark);
						activity.playSound("standard_click");
					}
				}
				
				return true;
			case 3://drag: drop the selection once the pointer leaves the button
				// Dragging never selects a new button, so sliding onto another button and
				// releasing does nothing.
				switch(select_option){
					case MenuOption.PLAY:
						if(!play.inRange(e.getX() / scale, e.getY() / scale)){
							select_option = MenuOption.NONE;
							play.setFilter(null);
						}
						break;
					case MenuOption.OPTIONS:
						if(!options.inRange(e.getX() / scale, e.getY() / scale)){
							select_option = MenuOption.NONE;
							options.setFilter(null);
						}
						break;
					case MenuOption.HELP:
						if(!help.inRange(e.getX() / scale, e.getY() / scale)){
							select_option = MenuOption.NONE;
							help.setFilter(null);
						}
						break;
					case MenuOption.MOREGAMES:
						if(!moregames.inRange(e.getX() / scale, e.getY() / scale)){
							select_option = MenuOption.NONE;
							moregames.setFilter(null);
						}
						break;
					case MenuOption.QUIT:
						if(!quit.inRange(e.getX() / scale, e.getY() / scale)){
							select_option = MenuOption.NONE;
							quit.setFilter(null);
						}
						break;
					case MenuOption.RESET:
						if(!reset.inRange(e.getX() / scale, e.getY() / scale)){
							select_option = MenuOption.NONE;
							reset.setFilter(null);
						}
						break;
					case MenuOption.SOUND:
						if(!sound.inRange(e.getX() / scale, e.getY() / scale)){
							select_option = MenuOption.NONE;
							sound.setFilter(null);
						}
						break;
					case MenuOption.BACK:
						if(!back.inRange(e.getX() / scale, e.getY() / scale)){
							select_option = MenuOption.NONE;
							back.setFilter(null);
						}
						break;
					case MenuOption.HELP_BACK:
						if(!helpback.inRange(e.getX() / scale, e.getY() / scale)){
							select_option = MenuOption.NONE;
							helpback.setFilter(null);
						}
						break;
					case MenuOption.HELP_PREV:
						if(!helpprev.inRange(e.getX() / scale, e.getY() / scale)){
							select_option = MenuOption.NONE;
							helpprev.setFilter(null);
						}
						break;
					case MenuOption.HELP_NEXT:
						if(!helpnext.inRange(e.getX() / scale, e.getY() / scale)){
							select_option = MenuOption.NONE;
							helpnext.setFilter(null);
						}
						break;
					case MenuOption.RESET_YES:
						if(!confirmyes.inRange(e.getX() / scale, e.getY() / scale)){
							select_option = MenuOption.NONE;
							confirmyes.setFilter(null);
						}
						break;
					case MenuOption.RESET_NO:
						if(!confirmno.inRange(e.getX() / scale, e.getY() / scale)){
							select_option = MenuOption.NONE;
							confirmno.setFilter(null);
						}
						break;
				}
				
				return true;
			case 1://release
				// The placeholder is chosen from the saved maxlevel before any action: below 40 is
				// left, below 80 is center, and anything higher is right, so maxlevel 55 picks
				// center.
				if(activity.getSharedPref().getInt("maxlevel", 0) < 40){
					activity.setPlaceholder("gamemap_with_parchment_v4_left");
				}
				else if (activity.getSharedPref().getInt("maxlevel", 0) < 80) {
				    activity.setPlaceholder("gamemap_with_parchment_v4_center");
                } else {
				    activity.setPlaceholder("gamemap_with_parchment_v4_right");
                }
				activity.unlockMusic();
				switch(select_option){
					case MenuOption.PLAY:
						// killed is set before the map opens, so later touches and frames stop
						// acting on this view.
						killed = true;
						activity.openMap();
						break;
					case MenuOption.OPTIONS:
						// The menu flies out from the current timeline time, and target tells
						// onDraw which screen to build when the fly-out ends.
						menuOut(System.currentTimeMillis() - start_time);
						target = MenuOption.OPTIONS;
						options.setFilter(null);
						break;
					case MenuOption.HELP:
						menuOut(System.currentTimeMillis() - start_time);
						target = MenuOption.HELP;
						help.setFilter(null);
						break;
					case MenuOption.MOREGAMES:
						moregames.setFilter(null);
						// Dialogs open at once, with their start at the current timeline time.
						moreConfirm(System.currentTimeMillis() - start_time);
						break;
					case MenuOption.QUIT:
						quit.setFilter(null);
						quitConfirm(System.currentTimeMillis() - start_time);
						break;
					case MenuOption.RESET:
						resetConfirm(System.currentTimeMillis() - start_time);
						reset.setFilter(null);
						break;
					case MenuOption.SOUND:
					case MenuOption.MUSIC:
						// Sound and music are each flipped from their own stored value (default
						// true) and committed together. The toggle image and the music then follow
						// sound_on alone.
						activity.getPrefEditor().putBoolean("sound_on", !activity.getSharedPref().getBoolean("sound_on", true));
						activity.getPrefEditor().putBoolean("music_on", !activity.getSharedPref().getBoolean("music_on", true));
						activity.getPrefEditor().commit();
						if(activity.getSharedPref().getBoolean("sound_on", true)){
							sound.setPNG(activity, "toggleon_sound");
							activity.getMusic().startMusic();
						}
						else{
							sound.setPNG(activity, "toggleoff_sound");
							activity.getMusic().stopMusic();
						}
						
						sound.setFilter(null);
						break;
					case MenuOption.BACK:
						optionsOut(System.currentTimeMillis() - start_time);
						back.setFilter(null);
						break;
					case MenuOption.RESET_YES:
						// The open dialog's flag decides what yes does. Reset clears progress,
						// closes the dialog and flies options back to the menu. Quit sets isquit
						// and passes back to the activity. More games first requests the C2M-URL-
						// property for the current language and then quits the same way, even when
						// that request throws.
						if(reset_confirm){
							activity.resetAll();
							unloadConfirm();
							optionsOut(System.currentTimeMillis() - start_time);
							break;
						}
						if(quit_confirm){
							isquit = true;
							activity.onBackPressed();
							break;
						}
						if(more_confirm){
							try{
								activity.platformRequest(activity.getAppProperty("C2M-URL-"+activity.getBMGLang()));
							}
							catch(Exception x){
							}
							isquit = true;
							activity.onBackPressed();
						}
						break;
					case MenuOption.RESET_NO:
						unloadConfirm();
						break;
					case MenuOption.HELP_BACK:
						helpOut(System.currentTimeMillis() - start_time);
						helpback.setFilter(null);
						break;
					case MenuOption.HELP_PREV:
						// Page buttons keep aelist in step with help_line: helpnext is re-added
						// when leaving the last page, and helpprev is removed on reaching page
						// one, with focus returned to helpback. With 30 rows, going back from 26
						// re-adds next because 26+13 >= 30, and help_line becomes 13.
						helpprev.setFilter(null);
						if (help_line + HELP_LINES >= help_lines.length) {
                                aelist.add(helpnext);
                        }
						help_line -= HELP_LINES;
						if (help_line == 0) {
                                aelist.remove(helpprev);
                            activity.getCanvas().setFocus(helpback);
                        }
						break;
					case MenuOption.HELP_NEXT:
                        // Going forward adds helpprev when leaving page one and removes helpnext
                        // on the last page. With 30 rows, 0 goes to 13 (26 < 30, so next stays),
                        // then 13 goes to 26 (39 >= 30, so next is removed).
                        helpnext.setFilter(null);
                        if (help_line == 0) {
                                aelist.add(helpprev);
                        }
						help_line += HELP_LINES;
						if (help_line + HELP_LINES >= help_lines.length) {
                                aelist.remove(helpnext);
                            activity.getCanvas().setFocus(helpback);
                        }
						break;
			}
			
			// The selection is cleared after every release, whether or not a button was hit, and
			// releases report unhandled.
			select_option = MenuOption.NONE;
			return false;
		}
		
		return true;
	}
	
	@Override
	public boolean onBack() {
		if(!loaded)
			return true;
		if(isquit)
			return false;
		if(reset_confirm || quit_confirm || more_confirm){
			invalidate();
			unloadConfirm();
		}
		else if(options_loaded && !animate_out){
			invalidate();
			optionsOut(System.currentTimeMillis()-start_time);
		}
		else if(help_loaded && !animate_out){
			invalidate();
			helpOut(System.currentTimeMillis()-start_time);
		}
		else{
			invalidate();
			quitConfirm(System.currentTimeMillis()-start_time);
		}
		
		return true;
	}
	
	/**
	 * Codes held in select_option and target. They only need to be distinct, because every use
	 * compares them in switch cases or equality tests.
	 */
	public static class MenuOption{
		private static final int NONE = 0;
		private static final int PLAY = 1;
		private static final int OPTIONS = 2;
		private static final int HELP = 3;
		private static final int MOREGAMES = 4;
		private static final int FACEBOOK = 5;
		private static final int TWITTER = 6;
		private static final int RESET = 7;
		private static final int SOUND = 8;
		private static final int MUSIC = 9;
		private static final int BACK = 10;
		private static final int RESET_YES = 11;
		private static final int RESET_NO = 12;
		private static final int HELP_BACK = 13;
		private static final int HELP_PREV = 14;
		private static final int HELP_NEXT = 15;
		private static final int QUIT = 16;
	}
}
