/*
 * Runs the app as a MIDlet. It starts a background asset-loading thread and a loop thread, shows a
 * full-screen canvas, and steps an integer state machine from two splash screens through language
 * and sound choice to the menu, map, level selection, pregame, game, postgame and victory screens.
 * Each screen-opening method destroys every live view before it creates the next view and sets
 * state. The loop thread repaints the canvas when invalidate_time is reached and ends when state
 * becomes EXITING. Tutorial dialogs are loaded, word-wrapped and paged here, and shown ones are
 * remembered in shared preferences.
 */
package com.calnozo.farmmatch.main;

import com.calnozo.farmmatch.graphics.AssetLoader;
import com.calnozo.farmmatch.models.GameModel;
import com.calnozo.farmmatch.parameters.C2MValues;
import com.calnozo.farmmatch.parameters.Params;
import com.calnozo.farmmatch.sounds.MenuMusic;
import com.calnozo.farmmatch.utils.BMPFont;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.SharedPreferences;
import com.calnozo.farmmatch.views.GameView;
import com.calnozo.farmmatch.views.LanguageView;
import com.calnozo.farmmatch.views.MapView;
import com.calnozo.farmmatch.views.MenuView;
import com.calnozo.farmmatch.views.PostgameView;
import com.calnozo.farmmatch.views.PregameView;
import com.calnozo.farmmatch.views.SelectionView;
import com.calnozo.farmmatch.views.SoundView;
import com.calnozo.farmmatch.views.SplashC2MView;
import com.calnozo.farmmatch.views.SplashRocktasticView;
import com.calnozo.farmmatch.views.VictoryView;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 *         Main class
 */
public class MainActivity extends MIDlet implements Runnable {

	/**
	 * Created once in init and shared by every screen; pauseApp pauses it, and startApp starts a
	 * new thread over it if the old one has died.
	 */
	private AssetLoader		assetloader;
	private Thread 			assetthread;
	
	public  static int				PLACEHOLDER_BLUR = 4;	
		
	public static class Options {
		public static final int inSampleSize = 1;
	}
	
	//values for state machine
	public static class State {
		public static final int SPLASH_1 = 0;
		public static final int SPLASH_2 = 1;
		public static final int SOUND = 2;
		public static final int OPENING = 3;
		public static final int MENU = 4;
		public static final int MAP = 5;
		public static final int SELECTION = 6;
		public static final int PREGAME = 8;
		public static final int POSTGAME = 9;
		public static final int GAME = 10;
		public static final int EXITING = 12;
		public static final int LANGUAGE = 13;
		public static final int VICTORY = 14;
	}
	
	//views
	protected MenuView menu;
	protected MapView mapview;
	protected PregameView pregameview;
	protected GameView gameview;
	protected PostgameView postgameview;
	protected SelectionView selectionview;
	protected VictoryView victoryview;
	
	protected SplashC2MView splashone;
	protected SplashRocktasticView splashtwo;
	protected SoundView soundview;
	protected LanguageView languageview;
	
	//model
	private GameModel game;
	
	//tools
	private Thread thread;
	private MainCanvas maincanv;
	/**
	 * Set once in init and handed to views and dialog drawing through getAnchor.
	 */
	private int anchor;
	
	//run state
	private boolean inlevel 	= false;
	private boolean minimized	= false;
	
	//sharedPref
	private SharedPreferences shared_pref;
	private SharedPreferences.Editor pref_editor;
	
	//my fonts
	private BMPFont brady;
	private BMPFont komika;
	private BMPFont cartoon;
	private BMPFont titan;
	
	//width/height
	private float width,height;
	
	//music
	private MenuMusic music;
	
	//state
	private int state;
	/**
	 * Time in milliseconds at which the loop next repaints. invalidate() sets it to now and
	 * postInvalidateDelayed moves it forward. After each repaint the loop sets it 100 ms ahead, so
	 * the canvas is redrawn about every 100 ms even if nothing asks for it.
	 */
	private long invalidate_time;
	/**
	 * Set by the loop when the canvas is hidden; unlockMusic restarts music only while it is set.
	 */
	private boolean screen_locked = false;
	
	//placeholder
	private String placeholder_img 	= null;
	private Image placeholder;
	
	//dialog
	public static final int DIALOG_LINES = 5;
	/**
	 * Speaker image key, "0" when the dialog has no portrait, and null when no dialog assets are
	 * loaded.
	 */
	private String dialog_char = null;
	/**
	 * dialog_lines holds the wrapped lines of the current message, and dialog_ptr indexes the
	 * first line of the visible page.
	 */
	private String[] dialog_lines;
	/**
	 * Number of follow-on dialogs still to show after the current one; set by checkMessage and
	 * counted down by progressDialog.
	 */
	private int dialog_seq = 0;
	private int last_dialog = 0;
	private int dialog_ptr = 0;
	private boolean dialog_left = false;
	private boolean dialog_loaded = false;
	
	//language
	private int language = 0;
	
	protected void startApp() throws MIDletStateChangeException {
		// started is set only here, so init runs once for the life of this MIDlet object.
		if (!started) {
			started 		= true;
			init();
		} else {
			// Later calls act only after pauseApp has set isminimized. They restart the asset
			// thread if it died, recreate the music once the sound screen has made it, and start
			// a new loop thread, because run() returned.
			if (isminimized) {
				//resume drawing
				isminimized = false;
				//start asset loading
				if (assetthread == null || !assetthread.isAlive()) {
					assetthread = new Thread(assetloader);
					assetthread.start();
				}
				//start music
				if (music != null) {
					music.kill();
					music = new MenuMusic(this, 50, 50);
					music.startMusic();
				}
				thread = new Thread(this);
				thread.start();
			}
		}
	}
	
	/**
	 * The loop thread is created early but started only after the canvas, preferences, first
	 * splash view and state exist, because run() repaints maincanv straight away.
	 */
	private void init() {
		//start asset loading
		assetloader = new AssetLoader();
		assetthread = new Thread(assetloader);
		assetthread.start();
		
		//update invalidate time
		invalidate_time = System.currentTimeMillis(); 
		//start game loop
		thread = new Thread(this);
		
		//set display
		Display d = Display.getDisplay(this);
		maincanv = new MainCanvas(this);
		d.setCurrent(maincanv);
		maincanv.setFullScreenMode(true);
		
		anchor = 20;
		
		//shared pref setup
		shared_pref = new SharedPreferences();
		pref_editor = shared_pref.edit();
		
		splashone = new SplashC2MView(this);
		
		//start splashes
		state 	= State.SPLASH_1;
		thread.start();
	
		this.setPlaceholder("opening_bg");
	}

	//state machine
	public void run() {
		
		//screen refresh
		while (state != State.EXITING) {
			try {
				// Sleeps in steps of at most 50 ms until invalidate_time is within 30 ms. For
				// example, a target 70 ms ahead gives one 50 ms sleep, then 20 ms remain, which is
				// 30 or less, so the loop repaints about 20 ms early. If pauseApp sets
				// isminimized, run returns and startApp must start a new thread.
				while(!isminimized) {
					//sleep until invalidate time
					long time_to_wait = invalidate_time-System.currentTimeMillis();
					if (time_to_wait > 30) {
						Thread.sleep(Math.min(50,time_to_wait));
					} else {
						break;
					}
				}
				if (isminimized) return;
			} catch (Exception e) {}
			invalidate_time = System.currentTimeMillis()+100;

			if (state == State.EXITING) break;
			
			//repaint
			maincanv.repaint();
			//pause when hidden
			if (!maincanv.isShown()) {
				if (inlevel) game.pause();
				if (music != null) music.stopMusic();
				// unlockMusic starts it again
				screen_locked = true;
			}
		}
		//exit app
		notifyDestroyed();
	}
	
	//getters
	public MainCanvas getCanvas() {
		return maincanv;
	}
	
	public void invalidate() {
		invalidate_time = System.currentTimeMillis();
	}
	
	public void postInvalidateDelayed(long delay) {
		invalidate_time = System.currentTimeMillis()+delay;
	}

	public Image getPlaceholder() {
		return placeholder;
	}
	
	public int getState() {
		return state;
	}
	
	public void unloadDialog() {
		if (dialog_char != null) {
			this.getAssetLoader().unload(dialog_char);
			this.getAssetLoader().unload("dialoguebox");
			this.getAssetLoader().unload("button_272_play");
			dialog_char = null;
		}
		this.dialog_loaded = false;
	}
	
	/**
	 * Pages through the wrapped lines in steps of DIALOG_LINES. With 12 lines, dialog_ptr goes 0,
	 * 5, 10. At 10, 15 is not below 12, so it loads the next dialog in the sequence, or unloads
	 * and returns false when the sequence is done.
	 */
	public boolean progressDialog() {
		if (dialog_ptr+DIALOG_LINES < dialog_lines.length) {
			//still lines
			dialog_ptr+=DIALOG_LINES;
			return true;
		} else {
			if (dialog_seq > 0) {
				dialog_seq--;
				last_dialog++;
				loadDialog(last_dialog);
				return true;
			} else {
				unloadDialog();
				return false;
			}
		}
	}
	
	public boolean isDialogLoaded() {
		return this.dialog_loaded;
	}
	
	/**
	 * Every y position is a fraction of the scaled width plus (scaled height − 4/3 of scaled
	 * width), which keeps the layout tied to the bottom edge. At 300×400 that term is 0; at
	 * 300×500 it is 100, so everything moves down 100. The portrait is drawn only when there is a
	 * speaker. The box, button and text are drawn only when both the box and button images are
	 * available.
	 */
	public void renderDialog(GraphicsContainer g, int anchor, float scale, boolean clickeddown) {
		Image box = this.getDialogBox();
		Image character = this.getDialogImg();
		Image play = this.getDialogBtn();
		if (character != null) {
			if (this.dialogIsLeft()) {
				g.drawImage(character, 0, 
							(0.4609375f*getCanvas().getWidth()/scale + getCanvas().getHeight()/scale - 
									getCanvas().getWidth()/scale*4f/3f),
									anchor);
			} else {
				g.drawImage(character, getCanvas().getWidth()/scale-character.getWidth(), 
									0.4609375f*getCanvas().getWidth()/scale + getCanvas().getHeight()/scale - 
											getCanvas().getWidth()/scale*4f/3f,
											anchor);
			}
		}
		
		if (box != null && play != null) {
			//box
			g.drawImage(box, 0f, 0.8183594f*getCanvas().getWidth()/scale+ getCanvas().getHeight()/scale - 
									getCanvas().getWidth()/scale*4f/3f, 
									anchor);

			//play
			if (clickeddown) {
				// While the button is pressed, it is drawn through Params.filter_dark.
				g.drawImage(Params.filter_dark.applyTo(play), getCanvas().getWidth()/scale/2f-play.getWidth()/2,
						getCanvas().getHeight()/scale-play.getHeight(), anchor);
			} else {
				g.drawImage(play, getCanvas().getWidth()/scale/2f-play.getWidth()/2,
						getCanvas().getHeight()/scale-play.getHeight(), anchor);
			}
			
			//box text
			String[] lines = this.getDialogLines();
			setKomikaForDialog();
			g.save();
			g.translate(0.104166664f*getCanvas().getWidth()/scale, 0.8984375f*getCanvas().getWidth()/scale+ getCanvas().getHeight()/scale - 
					getCanvas().getWidth()/scale*4f/3f);
			g.setColor(-1);
			for (int i = 0; i < lines.length; ++i) {
				this.getKomika().renderString(g, anchor, lines[i]);
				// Each line moves down by 4/3 of the font size.
				g.translate(0f,this.getKomika().getSize(g)*4f/3f);
			}
			g.restore();
		}
	}
	
	public Image getDialogBox() {
		return getAssetLoader().get("dialoguebox");
	}
	
	public Image getDialogBtn() {
		return getAssetLoader().get("button_272_play");
	}
	
	public Image getDialogImg() {
		if (dialog_char == null || dialog_char == "0") {
			return null;
		} else {
			return this.getAssetLoader().get(dialog_char);
		}
	}
	
	public boolean dialogIsLeft() {
		return dialog_left;
	}
	
	public String[] getDialogLines() {
		// Returns at most DIALOG_LINES lines, starting at dialog_ptr. With 12 lines and dialog_ptr
		// 10, it returns 2.
		String[] lines = new String[Math.min(DIALOG_LINES,dialog_lines.length-dialog_ptr)];
		for (int i = 0; i < lines.length; ++i) {
			lines[i] = dialog_lines[dialog_ptr+i];
		}
		return lines;
	}
	
	public void setKomikaForDialog() {
	}
	
	/**
	 * Wraps the message in two passes with the same measurements. The first pass counts lines to
	 * size dialog_lines, and the second fills them. The width limit is 1160/1536 of the width from
	 * registerDimensions, so a width of 768 gives 580. If registerDimensions has not been called,
	 * the limit is 0 and each word starts a new line.
	 */
	public void loadDialog(int msg) {
		//load character
		if (dialog_char == null || !dialog_char.equals("0")) {
			if (dialog_char != null) this.getAssetLoader().unload(dialog_char);
			else {
				this.getAssetLoader().load("dialoguebox", 1);
				this.getAssetLoader().load("button_272_play", 1);
			}
		}
		//get character
		if (C2MValues.TUTORIAL_SPEAKER[msg] == -1) {
			dialog_char = "0";
		} else {
			dialog_char = Params.SPEAKER_IMG[C2MValues.TUTORIAL_SPEAKER[msg]];
			dialog_left = C2MValues.TUTORIAL_SPEAKER[msg]%2 == 0;
			this.getAssetLoader().load(dialog_char, 1);
		}
		
		//komika
		setKomikaForDialog();
		//wordwrap
		int count = 1;
		float linewidth = 0;
		dialog_ptr = 0;
		// The text comes from the current language's row; onLanguageComplete has set the other
		// rows to null. It is upper-cased, and the character sets given to the fonts in
		// splashTaskOne and splashTaskTwo list only upper-case letters.
		String message = C2MValues.TUTORIAL_DIALOG[this.getLanguage()][msg].toUpperCase();
		// The trailing space means indexOf(" ", from+1) always finds the end of the last word.
		message = message+" ";
		int from = 0;
		// Each token runs from the current space up to the next one, so every token after the
		// first keeps its leading space.
		while (from+1 < message.length()) {
			if (linewidth+
					getKomika().measure(
							message.substring(from, message.indexOf(" ", from+1))) < 
					1160f*width/1536f) {
				
				linewidth += 
					getKomika().measure(
							message.substring(from, message.indexOf(" ", from+1)));
				
			} else {
				linewidth = 
						getKomika().measure(
								message.substring(from, message.indexOf(" ", from+1)));
				
				++count;
			}
			from = message.indexOf(" ", from+1);
		}
		
		dialog_lines = new String[count];
		dialog_lines[0] = " ";
		int idx = 0;
		linewidth = 0;
		from = 0;
		while (from+1 < message.length()) {
			if (linewidth+
					getKomika().measure(
							message.substring(from, message.indexOf(" ", from+1))) < 
					1160f*width/1536f) {
				
				linewidth += 
					getKomika().measure(
							message.substring(from, message.indexOf(" ", from+1)));
				
				dialog_lines[idx] = dialog_lines[idx] + 
									message.substring(from, message.indexOf(" ", from+1));
			} else {
				linewidth = 
						getKomika().measure(
								message.substring(from, message.indexOf(" ", from+1)));
				
				dialog_lines[++idx] = 
						message.substring(from, message.indexOf(" ", from+1));
			}
			from = message.indexOf(" ", from+1);
		}
		
		//flag
		dialog_loaded = true;
	}
	
	/**
	 * Finds the first tutorial entry at index 1 or above that matches level and screen, and counts
	 * the level-0 entries that follow it. For example, a level table {_, 3, 0, 0, 5} with a match
	 * at index 1 gives msg 1 and dialog_seq 2. It returns false if nothing matches or the "msg_N"
	 * preference is already set. Otherwise it loads the dialog, stores the flag and commits before
	 * returning true.
	 */
	public boolean checkMessage(int level, int screen) {
		int msg = 0;
		dialog_seq = 0;
		// Index 0 is never matched, because msg == 0 means "not found". Entries right after a
		// match with level 0 are continuation dialogs, counted into dialog_seq for progressDialog.
		for (int i = 1; i < C2MValues.TUTORIAL_LEVEL.length; ++i) {
			if (msg == 0) {
				if (C2MValues.TUTORIAL_LEVEL[i] == level && C2MValues.TUTORIAL_SCREEN[i] == screen) {
					msg = i;
				}
			} else {
				if (C2MValues.TUTORIAL_LEVEL[i] == 0) {
					++dialog_seq;
				} else {
					break;
				}
			}
		}
		
		if (msg == 0) return false;
		else {
			//check MSG
			if (this.getSharedPref().getBoolean("msg_"+msg, false)) {
				return false;
			} else {
				//load message
				last_dialog = msg;
				this.loadDialog(msg);
				//store boolean
				this.getPrefEditor().putBoolean("msg_"+msg, true);
				this.getPrefEditor().commit();
				return true;
			}
		}
	}
	
	public boolean setPlaceholder(String filename) {
		return true;
	}
	
	public SharedPreferences getSharedPref() {return shared_pref;}
	public SharedPreferences.Editor getPrefEditor() {return pref_editor;}
	
	public void splashTaskOne() {
		// komika is the same object as brady, so the two getters return one font.
		brady = new BMPFont("brady", 
				"0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ:/+-x$'!.?()c@,ÁÂÀÄÃªÇÉÊÈÍÎ¡¿ÑÓÔÖÕºÚÛÙÜ");
		komika = brady;
	}
	
	public void splashTaskTwo() {
		// titan is the same object as cartoon.
		cartoon = new BMPFont("cartoon", 
				"0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ,$ÁÂÀÄÃªÇÉÊÈÍ¿ÑÓÔÖÕºÚÛÜ/?¿");
		
		titan = cartoon;
	}
	
	//api for the key-driven gem selection
	public boolean isGemSelected() {
		if (this.gameview != null) {
			return this.gameview.isGemSelected();
		} else {
			return false;
		}
	}
	
	//map API quick
	public void openMap() {
		// The world is maxlevel/40, so a stored maxlevel of 85 opens world 2. This matches the
		// back navigation, which uses level/10 for the section and section/4 for the world.
		startMap(getSharedPref().getInt("maxlevel",0)/40);
	}
	
	//states
	public void onSplashOneComplete() {
		maincanv.setFullScreenMode(true);
		splashone.destroy();
		state 	= State.SPLASH_2;
		this.splashtwo = new SplashRocktasticView(this);
	}
	
	public void onSplashTwoComplete() {
		maincanv.setFullScreenMode(true);
		splashtwo.destroy();
		state 	= State.LANGUAGE;
		this.languageview = new LanguageView(this);
	}
	
	/**
	 * The language comes from the "language" preference, with 0 as the default. Every other
	 * language's tutorial and help texts are set to null, so getLanguage must keep returning this
	 * index from now on.
	 */
	public void onLanguageComplete() {
		languageview.destroy();
		soundview = new SoundView(this);
		state 	= State.SOUND;
		
		//set game language, drop the texts of the other languages
		language = this.getSharedPref().getInt("language",0);
		for (int i = 0; i < C2MValues.TUTORIAL_DIALOG.length; ++i) {
			if (i != language) {
				C2MValues.TUTORIAL_DIALOG[i] = null;
				C2MValues.HELP_MENU[i] = null;
			}
		}
	}

	/**
	 * The music is first created here, and startApp recreates it only if it already exists, so
	 * before this point there is no music to resume.
	 */
	public void onSoundComplete() {
		soundview.destroy();
		state 	= State.OPENING;
		
		//start menu music
		music 	= new MenuMusic(this, 50, 50);
		music.startMusic();
		
		openMainMenu();
	}
	
	public void playSound(String sound) {
		music.playEffect(sound);
	}
	
	public MenuMusic getMusic() {return music;}
	
	public void unlockMusic() {
		if (screen_locked && music != null) music.startMusic();
		screen_locked = false;
	}
	
	public void resetAll() {
		this.getPrefEditor().clearAll();
	}
	
	public int getLanguage() {
		return this.language;
	}
	
	/**
	 * Maps the language index to a locale tag; index 0 and any unlisted value give en-GB.
	 */
	public String getBMGLang() {
		switch(getLanguage()) {
			
			case 1:
				return "fr-FR";
				
			case 2:
				return "de-DE";
				
			case 3:
				return "pt-PT";
				
			case 4:
				return "es-ES";
				
			default:
				return "en-GB";
		
		}
	}
	
	public BMPFont getBrady() {return this.brady;}
	public BMPFont getKomika() {return this.komika;}
	public BMPFont getTitan() {return this.titan;}
	public BMPFont getCartoon() {return this.cartoon;}

	public void registerDimensions(float width, float height) {
		this.width = width;
		this.height = height;
	}
	
	//api for menu
	public void openMainMenu() {
		// The MenuView constructor reads state == OPENING before state is overwritten with MENU,
		// so the first menu after the sound screen can be told apart from a later return.
		removeAllScreens();
		menu 	= new MenuView(this, state == State.OPENING);
		state 	= State.MENU;
	}
	
	public MenuMusic getSounds() {
		return music;
	}
	
	public boolean isMinimized() {
		return isminimized;
	}
	
	/**
	 * Only the menu view is destroyed here. Setting EXITING lets the loop leave and call
	 * notifyDestroyed.
	 */
	protected void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {
		switch (state) {
			case State.MENU:
				menu.destroy();
				break;
		}
		if (music != null) music.kill();
		System.gc();
		//exit state
		state = State.EXITING;
	}
	
	//minimize
	protected void showNotify() {
		// Exceptions from startApp are swallowed here.
		try {
		this.startApp();
		} catch (Exception e) {}
	}
	
	protected void hideNotify() {
		this.pauseApp();
	}

	/**
	 * isminimized is set first so the loop returns at its next check; the music, asset loading and
	 * any running level are then paused.
	 */
	protected void pauseApp() {
		isminimized = true;
		if (music != null) music.stopMusic();
		assetloader.pause();
		if (inlevel) game.pause();
	}
	
	//back
	public void onBackPressed() {
		if (state == State.MENU) {
			if (menu != null) {
				if (!menu.onBack()) {
					assetloader.destroy();
					if (music != null) music.stopMusic();
					System.gc();
					state = State.EXITING;
				}
			}
		} else if (state == State.GAME) {
			if (gameview != null) {
				if (!gameview.onBack()) {
					// read the level before stopLevel() clears the game model
					int level = game.getLevel();
					stopLevel();
					this.startPostgame(level, true);
				}
			}
		} else if (state == State.PREGAME) {
			if (pregameview != null) {
				if (!pregameview.onBack()) {
					stopLevel();
					// The level is read after stopLevel, which does not touch pregameview. The
					// argument is worked out before startSelection destroys that view.
					this.startSelection(pregameview.getLevel()/10);
				}
			}
		} else if (state == State.SELECTION) {
			if (selectionview != null) {
				if (!selectionview.onBack()) {
					this.startMap(selectionview.getSection()/4);
				}
			}
		} else if (state == State.POSTGAME) {
			if (postgameview != null) {
				if (!postgameview.onBack()) this.startSelection(postgameview.getLevel()/10);
			}
		} else if (state == State.MAP) {
			if (mapview != null) {
				if (!mapview.onBack()) this.openMainMenu();
			}
		} else if (state == State.VICTORY) {
			if (victoryview != null) {
				if (!victoryview.onBack()) this.openMainMenu();
			}
		}
	}
	
	//access APIs for GAME STATES
	public int getAnchor() {
		return anchor;
	}
	
	public boolean isInLevel() {return inlevel;}
	
	public GameModel getGameModel() {return game;}
	
	public void startVictory() {
		removeAllScreens();
		victoryview = new VictoryView(this);
		state 		= State.VICTORY;
	}
	
	public void startPostgame(int level, boolean won) {
		removeAllScreens();
		postgameview = new PostgameView(this, won, level);
		state 		= State.POSTGAME;
	}
	
	/**
	 * Creates the GameModel that startGame later gives to GameView, so startGame relies on
	 * startPregame having run first.
	 */
	public void startPregame(int level) {
		removeAllScreens();
		game = new GameModel(this, level);
		pregameview = new PregameView(this, game, level);
		inlevel 	= true;
		state 		= State.PREGAME;
	}
	
	public void startGame(int level) {
		// parchmentmid is held only while GameView is being constructed and is unloaded right
		// after.
		getAssetLoader().load("parchmentmid", 1);
		removeAllScreens();
		gameview = new GameView(this, game);
		getAssetLoader().unload("parchmentmid");
		inlevel 	= true;
		state   	= State.GAME;
	}
	
	public void startSelection(int section) {
		removeAllScreens();
		selectionview = new SelectionView(this, section);
		state 		= State.SELECTION;
	}
	
	public void startMap(int world) {
		removeAllScreens();
		mapview = new MapView(this, world);
		state 	= State.MAP;
	}
	
	/**
	 * Clears canvas focus, then destroys and sets to null every live view. The game model is left
	 * alone, so it survives from pregame into the game.
	 */
	private void removeAllScreens() {
		//make sure focus is null
		this.getCanvas().setFocus(null);
		if (gameview != null) {
			gameview.destroy(); gameview = null;
		} if (pregameview != null) {
			pregameview.destroy(); pregameview = null;
		} if (postgameview != null) {
			postgameview.destroy(); postgameview = null;
		} if (selectionview != null) {
			selectionview.destroy(); selectionview= null;
		} if (mapview != null) {
			mapview.destroy(); mapview= null;
		} if (victoryview != null) {
			victoryview.destroy(); victoryview= null;
		} if (menu != null) {
			menu.destroy(); menu = null;
		}
		System.gc();
	}
	
	//api to exit level
	public void stopLevel() {
		//stop level
		inlevel = false;
		if (game != null) {
			game.destroy();
			game = null;
		}
		if (gameview != null) {
			gameview.destroy();
			gameview = null;
		}
		System.gc();
	}
	
    public AssetLoader getAssetLoader() {
		return assetloader;
	}

    private boolean started 		= false;
    /**
     * Set by pauseApp and cleared by startApp. While it is set, the loop thread returns and no
     * repaint happens.
     */
    private boolean isminimized 	= false;
}
