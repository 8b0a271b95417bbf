/*
 * Runs one level of the match-three game on screen: it loads the level's images, draws the board,
 * HUD, end-of-level panels and pause menu each frame, and turns touch and keypad input into swaps,
 * pauses and menu choices on the GameModel. The constructor queues assets with the activity's
 * asset loader. onDraw waits until the loader reports them current, builds the HUD once in
 * loadResources and starts the model. Each frame reads board arrays and animation lists from the
 * model, prunes finished particles, dead gems and markers, and re-posts itself about every 20 ms.
 * Touches and arrow keys share state through focus, focus_row/focus_col, gem_selected and the
 * pause-menu flags, and destroy releases the same assets the constructor requested.
 */
package com.calnozo.farmmatch.views;

import com.calnozo.farmmatch.animated.AnimatedElement;
import com.calnozo.farmmatch.graphics.Missile;
import com.calnozo.farmmatch.graphics.Particle;
import com.calnozo.farmmatch.graphics.Tile;
import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.models.GameModel;
import com.calnozo.farmmatch.parameters.C2MValues;
import com.calnozo.farmmatch.parameters.Params;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.List;
import com.calnozo.farmmatch.utils.MotionEvent;
import com.calnozo.farmmatch.utils.XMath;

import javax.microedition.lcdui.Image;

/**
 * Most game state lives in the GameModel; this class keeps only drawing, input and menu state, and
 * it reads every board array from the model again on each frame.
 */
public class GameView extends View {

	/**
	 * Sizes touch_ptr and the other per-finger arrays.
	 */
	private static final int MAX_TOUCHES = 2;

	/**
	 * Divisor of the canvas width that gives the drag distance, measured as x travel plus y
	 * travel, that triggers a swap while the finger is still down; a 480-pixel-wide canvas needs
	 * more than 40 pixels.
	 */
	public static final int TOUCH_ON_FACTOR = 12;
	/**
	 * Divisor of the canvas width that gives the much smaller travel that still counts as a swipe
	 * when the finger lifts.
	 */
	public static final int TOUCH_OFF_FACTOR = 800;

	private GameModel model;
	/**
	 * Set while onDraw runs, so destroy can wait for a frame in progress.
	 */
	private boolean indraw = false;
	/**
	 * Set by destroy; onDraw returns early when it sees it, and ends by calling destroy if it was
	 * set during the frame.
	 */
	private boolean isdestroy = false;

	/**
	 * time is the model clock for the current frame and last_time the previous frame's value;
	 * their gap sets the delay before the next repaint.
	 */
	private long time = 0, last_time = 0;

	/**
	 * False until the asset loader reports every queued asset ready; touches are refused and the
	 * model is not started before then.
	 */
	private boolean loaded = false;
	/**
	 * Whether loadResources has run; it needs the canvas size, so it waits for the first onDraw.
	 */
	private boolean initialized = false;

	/**
	 * HUD elements built in loadResources; a non-null pause means pause, progbar_empty and
	 * scorecard all exist, which destroy relies on.
	 */
	private AnimatedElement pause;
	private AnimatedElement progbar_empty;
	private AnimatedElement scorecard, scorecard2;
	private Image progbar_full;

	/**
	 * Per finger, whether a touch began on the pause button and has not slid off it; the release
	 * then toggles the pause.
	 */
	private boolean[] pause_tapped = new boolean[MAX_TOUCHES];

	/**
	 * Drawing scale, recomputed each frame; touch coordinates are divided by it to hit-test
	 * elements laid out in unscaled units.
	 */
	private float scale;
	/**
	 * Screen position where each finger's swipe started, compared with later positions to choose
	 * the swap direction.
	 */
	private float mousex[] = new float[MAX_TOUCHES];
	private float mousey[] = new float[MAX_TOUCHES];
	/**
	 * Per finger, whether a press on a gem is still waiting to become a swap.
	 */
	private boolean[] swipe_active = new boolean[MAX_TOUCHES];
	private long swipe_time = -10000;

	// pointer id of each finger on the screen, -1 if none
	private int[] touch_ptr = new int[MAX_TOUCHES];
	/**
	 * Board cell under the current swipe's starting point, or -1 when the press did not land on a
	 * gem.
	 */
	private int tile_row = -1, tile_col = -1;

	/**
	 * Name of the blurred background image, picked from the level in the constructor.
	 */
	private String bg_image = "bg1";

	// pause menu images
	private AnimatedElement pause_bg, pause_play, pause_restart, pause_menu, pause_sound, pause_yes, pause_no;
	/**
	 * Button held down by touch, either a pause-menu button or the utility; the release acts on it
	 * only if it is still set, and dragging off the button clears it.
	 */
	private AnimatedElement focus = null;
	/**
	 * Wall-clock time when the pause menu was built; the pause-menu animations run on the time
	 * elapsed since then.
	 */
	private long pause_time;
	/**
	 * Which yes/no question the pause menu shows; while either is set, only the yes and no buttons
	 * are drawn and hit-tested.
	 */
	private boolean restart_confirm = false, quit_confirm = false;

	/**
	 * Utility button on the HUD, null when the level has no utility (type -1).
	 */
	private AnimatedElement utility;
	/**
	 * Whether the next tap on a gem applies the utility instead of starting a swipe; it is only
	 * toggled while the charge is exactly 1.
	 */
	private boolean utility_selected = false;
	/**
	 * Cell where the utility was last applied, used to place its drop or swing animation.
	 */
	private int utility_row, utility_col;

	/**
	 * Win or lose panel, created on the first frame that reports a win or loss time.
	 */
	private AnimatedElement overpanel;

	/** Whether a dialog box is displayed. */
	private boolean on_dialog = false;

	/** Whether we just tapped on the button of the dialog box. */
	private boolean dialog_tapped = false;

	/** Whether the destroy method has been called for this view */
	private boolean destroyed = false;

	/** The blurred background of the level. */
	private Image bgbmp;

	/** Which gem the player is selecting with the keypad */
	private int focus_row = -1, focus_col = -1;

	/** Whether a touch release (or FIRE) selected the focused gem, so the next arrow key swaps it */
	private boolean gem_selected = false;

	/**
	 * Fetched from the loader on the first frame it is available and reused after that.
	 */
	private Image outline_tile;

	/**
	 * Queues every asset the level needs with the activity's asset loader; onDraw does not start
	 * play until the loader has them all. The level number picks several variants. level / 10 % 3
	 * chooses the background, so levels 0-9 and 30-39 share index 0 and levels 10-19 use index 1.
	 * level / 40 chooses the crate, utility and crate-particle sets, so levels 0-39 use set 0.
	 * Each load here has a matching unload in destroy.
	 */
	public GameView(MainActivity activity, GameModel model) {
		super(activity);

		this.activity = activity;
		this.model = model;

		this.bg_image = Params.BACKGROUNDS_BLUR[this.model.getLevel() / 10 % 3];

		// A missing background leaves bgbmp null; onDraw then skips it and paints white while
		// assets load.
		try {
			this.bgbmp = Image.createImage("/" + this.bg_image + ".png");
		} catch (Exception e) { }

		this.activity.setPlaceholder(Params.BACKGROUNDS_BLUR[this.model.getLevel() / 10 % 3]);

		for (int i = 0; i < Params.PARTICLE_CHAIN.length; i++) {
			this.activity.getAssetLoader().load(Params.PARTICLE_CHAIN[i], 1);
		}

		for (int i = 0; i < Params.PARTICLE_CRATE[this.model.getLevel() / 40].length; i++) {
			this.activity.getAssetLoader().load(Params.PARTICLE_CRATE[this.model.getLevel() / 40][i], 1);
		}

		for (int i = 0; i < Params.PARTICLE_GEM.length; i++) {
			for (int j = 0; j < Params.PARTICLE_GEM[i].length; j++) {
				this.activity.getAssetLoader().load(Params.PARTICLE_GEM[i][j], 1);
			}
		}

		for (int i = 0; i < Params.PARTICLE_ICE.length; i++) {
			this.activity.getAssetLoader().load(Params.PARTICLE_ICE[i], 1);
		}

		for (int i = 0; i < Params.PARTICLE_TILE.length; i++) {
			this.activity.getAssetLoader().load(Params.PARTICLE_TILE[i], 1);
		}

		this.activity.getAssetLoader().load("effect_fadedcircle_white", 1);

		if (this.model.isMoveLimited()) {
			this.activity.getAssetLoader().load("timecounter_midmoves_full", 1);
		} else {
			this.activity.getAssetLoader().load("timecounter_midtime_full", 1);
		}

		// Utility type -1 means the level has no utility. Entries 1 and 2 of the image row are
		// loaded here. Entry 0 becomes the HUD button in loadResources, and entry 2 is drawn as
		// its glow.
		if (this.model.getUtilityType() != -1) {
			this.activity.getAssetLoader().load(Params.UTILITY_IMGS[this.model.getUtilityType()][this.model.getLevel() / 40][1], 1);
			this.activity.getAssetLoader().load(Params.UTILITY_IMGS[this.model.getUtilityType()][this.model.getLevel() / 40][2], 1);

			// the utility image used in-game
			this.activity.getAssetLoader().load(Params.UTILITY_INGAME[this.model.getUtilityType()], 1);
		}

		// Only the icon for the level's objective is loaded, matching what the scorecard draws.
		if (this.model.winCondition() == Params.OBJECTIVE_CRATES) {
			this.activity.getAssetLoader().load(Params.CRATE_INGAME[this.model.getLevel() / 40], 1);
		} else if (this.model.winCondition() == Params.OBJECTIVE_TILES) {
			this.activity.getAssetLoader().load("basetile", 1);
		} else if (this.model.winCondition() == Params.OBJECTIVE_MATCH) {
			this.activity.getAssetLoader().load(Params.GEM_IMG[this.model.victoryGem1()], 1);
		}

		// checkMessage gets level + 1; when it reports a message, on_dialog makes onDraw pause the
		// model and show the dialog.
		this.on_dialog = this.activity.checkMessage(this.model.getLevel() + 1, 2);

		// load the outline tile drawn under the bases
		this.activity.getAssetLoader().load("outlinetile", 1);
	
		// load eye animation for the gems
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 4; j++) {
				this.activity.getAssetLoader().load(EYERES[i][j], 1);
			}
		}

		this.next_blink = new long[8][8];
		// Worked start times: cell (0,0) blinks at 0 ms, (0,1) at 7593 ms and (1,0) at 78291 %
		// 30000 = 18291 ms, so neighbouring gems do not blink together. The table is 8 by 8, so
		// onDraw's indexing needs a board no larger than that.
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				// stagger the first blink of each gem within the first 30 s
				next_blink[i][j] = (30000 + i * 48291 + j * 7593) % 30000;
			}
		}

		// Animal frames for the three utility types; type 2 loads eight images where the others
		// load two.
		if (model.getUtilityType() == 0) {
			activity.getAssetLoader().load("anim_cow_1", 1);
			activity.getAssetLoader().load("anim_cow_2", 1);
		} else if (model.getUtilityType() == 1) {
			activity.getAssetLoader().load("anim_chicken_1", 1);
			activity.getAssetLoader().load("anim_chicken_2", 1);
		} else if (model.getUtilityType() == 2) {
			activity.getAssetLoader().load("anim_rabbit_topdown_1", 1);
			activity.getAssetLoader().load("anim_rabbit_topdown_2", 1);
			activity.getAssetLoader().load("anim_rabbit_topdown_mirror_1", 1);
			activity.getAssetLoader().load("anim_rabbit_topdown_mirror_2", 1);
			activity.getAssetLoader().load("anim_rabbit_leftright_1", 1);
			activity.getAssetLoader().load("anim_rabbit_leftright_2", 1);
			activity.getAssetLoader().load("anim_rabbit_leftright_mirror_1", 1);
			activity.getAssetLoader().load("anim_rabbit_leftright_mirror_2", 1);
		}
	}

	/**
	 * Whether the focused gem is selected for a swap by the next arrow key.
	 */
	public boolean isGemSelected() {
		return gem_selected;
	}

	/**
	 * Given an input, traverses the gem map to find the next gem that the player can touch.
	 *
	 * @param element   the current gem the player is touching
	 * @param arrow     which arrow the player is currently pressing
	 *
	 * @return the pause button when moving past the top row, the utility when moving past the
	 *          bottom row, and a new gem otherwise.
	 */
	public AnimatedElement traverse(AnimatedElement element, int arrow) {
		// Keypad navigation. As the searches below show, arrow code 1 is up, 6 is down, 2 is left
		// and 5 is right. The returned element becomes the new cursor, and for gems setTarget also
		// updates focus_row and focus_col. While paused, the pause-menu buttons follow fixed
		// links. Otherwise the cursor moves between the pause button, the board and the utility,
		// or a selected gem is swapped instead.
		if (model.isPaused()){
			// In the yes/no question only right from yes and left from no move the cursor; any
			// other key keeps the current button.
			if (restart_confirm || quit_confirm){
				// on pause confirmation screen
				if (element == pause_yes && arrow == 5){
					return pause_no;
				}
				if (element == pause_no && arrow == 2){
					return pause_yes;
				}
				return element;
			}

			// on pause menu
			if (element == null){
				// With no button focused, any arrow lands on play.
				return pause_play;
			}
			// The sound toggle sits above the row of menu, play and restart (x 0.3, 0.5, 0.7), so
			// down from it goes to menu and up from anywhere goes to it.
			if (arrow == 6){
				if (element == pause_sound){
					return pause_menu;
				}
				return element;
			}
			if (arrow == 1){
				return pause_sound;
			}
			// Right moves from menu to play to restart and stops at restart; from sound it stays
			// on sound.
			if (arrow == 5){
				if (element == pause_play || element == pause_restart){
					return pause_restart;
				}
				if (element == pause_menu){
					return pause_play;
				}
				return pause_sound;
			}
			// Left mirrors this, going from restart to play to menu and stopping at menu.
			if (arrow == 2){
				if (element == pause_play || element == pause_menu){
					return pause_menu;
				}
				if (element == pause_restart){
					return pause_play;
				}
				return pause_sound;
			}
		} else if (element == pause){
			// on pause button
			if (arrow != 6){
				// Only down leaves the pause button.
				return pause;
			}
			// Row -1 lies one above row 0, so the downward search below starts at row 0 in
			// column 7.
			this.focus_row = -1;
			this.focus_col = 7;
		} else if (element == utility){
			// on utility button
			if (arrow != 1){
				return utility;
			}
			// Row 8 lies one below the last row of an 8-row board, so the upward search starts at
			// row 7, column 7.
			this.focus_row = 8;
			this.focus_col = 7;
		} else if (gem_selected){
			// on a gem and pressed some key
			if (arrow == 1){
				// After a touch release sets gem_selected, the next arrow swaps the focused gem with
				// its neighbour instead of moving the cursor. gem_selected is then cleared, and the
				// focus stays where it was.
				model.swapVertical(focus_row, focus_row - 1, focus_col);
			} else if (arrow == 6){
				model.swapVertical(focus_row, focus_row + 1, focus_col);
			} else if (arrow == 2){
				model.swapHorizontal(focus_row, focus_col, focus_col - 1);
			} else if (arrow == 5){
				model.swapHorizontal(focus_row, focus_col, focus_col + 1);
			}
			this.gem_selected = false;
			return element;
		}

		// With focus_row at -1 and the cursor not on the pause button, there is no board position
		// to search from.
		if (focus_row == -1 && element != pause){
			// currently not on a gem, so no further information to handle input
			return element;
		}

		Tile[][] gems = model.getGems();
		// Each search walks rows (or columns) away from the cursor. Within each it tries offsets d
		// = 0, 1, 2 and so on, the higher index first at equal d, skipping empty and locked cells.
		// From (4,3) going up, row 3 is tried at columns 3, 4, 2, 5, 1, 6, 0, then row 2 at 3, 4,
		// 2, 5, 1, because d is capped by the row index.
		if (arrow == 1){
			// search the rows above
			for (int i = focus_row - 1; i >= 0; i--){
				for (int d = 0; d <= i; d++){
					// straight up or up and right
					if (focus_col + d < gems[i].length && gems[i][focus_col + d] != null &&
							!gems[i][focus_col + d].isLocked()){
						return setTarget(gems, i, focus_col + d);
					}					
					// up and left
					if (focus_col - d >= 0 && gems[i][focus_col - d] != null &&
							!gems[i][focus_col - d].isLocked()){
						return setTarget(gems, i, focus_col - d);
					}
				}
			}

			// went beyond the board
			return this.pause;
		} else if (arrow == 6){
			for (int i = focus_row + 1; i < gems.length; i++){
				for (int d = 0; d <= i; d++){
					// straight down or down and right
					if (focus_col + d < gems[i].length && gems[i][focus_col + d] != null &&
							!gems[i][focus_col + d].isLocked()){
						return setTarget(gems, i, focus_col + d);					
					}
					// down and left
					if (focus_col - d >= 0 && gems[i][focus_col - d] != null &&
							!gems[i][focus_col - d].isLocked()){
						return setTarget(gems, i, focus_col - d);
					}
				}
			}

			// Past the last row the cursor reaches the utility only when its charge is above
			// 0.999; otherwise it stays where it is.
			if (this.utility != null && model.getUtilityCharge() > 0.999f){
				return this.utility;
			}
			return element;
		} else if (arrow == 5){
			// Right searches the columns after the cursor, trying row + d before row - d at each
			// offset; if nothing is found the cursor stays in place.
			for (int j = focus_col + 1; j < gems[0].length; j++){
				for (int d = 0; d <= j; d++){
					// forward or forward and down
					if (focus_row + d < gems.length && gems[focus_row + d][j] != null &&
							!gems[focus_row + d][j].isLocked()){
						return setTarget(gems, focus_row + d, j);
					}
					// forward and up
					if (focus_row - d >= 0 && gems[focus_row - d][j] != null &&
							!gems[focus_row - d][j].isLocked()){
						return setTarget(gems, focus_row - d, j);
					}
				}
			}

			// target is outside the element
			return element;
		} else if (arrow == 2){
			// Left searches the columns before the cursor in the same way, nearest column first.
			for (int j = focus_col - 1; j >= 0; j--){
				for (int d = 0; d <= j; d++){
					// backward or backward and down
					if (focus_row + d < gems.length && gems[focus_row + d][j] != null &&
							!gems[focus_row + d][j].isLocked()){
						return setTarget(gems, focus_row + d, j);
					}
					// backward and up
					if (focus_row - d >= 0 && gems[focus_row - d][j] != null &&
							!gems[focus_row - d][j].isLocked()){
						return setTarget(gems, focus_row - d, j);
					}
				}
			}

			// target is outside the element
			return element;
		}

		// Reached for arrow codes other than the four handled.
		return element;
	}

	/**
	 * Converts a pair of coordinates into an AnimatedElement representing a Gem.
	 *
	 * @param row   the row of the tile to convert
	 * @param col   the column of the tile to convert
	 *
	 * @return an AnimatedElement converted from a gem on the grid.
	 */
	public AnimatedElement setTarget(Tile[][] tiles, int row, int col){
		// Moves the keypad cursor to a board cell and returns a bare focus element at that gem's
		// final position. Tile destinations are offsets from the board centre, so dividing by the
		// canvas size and adding 0.5 gives a screen fraction: a destX of -100 on a 400-pixel-wide
		// canvas becomes 0.25. The cell must be non-null, and traverse only passes cells it has
		// checked.
		Tile tile = tiles[row][col];

		// update the variables
		this.focus_row = row;
		this.focus_col = col;

		return new AnimatedElement(tile.getDestX() / activity.getCanvas().getWidth() + 0.5f,
			tile.getDestY() / activity.getCanvas().getHeight() + 0.5f, activity.getCanvas().getWidth(), activity.getCanvas().getHeight(), 0, 0l);		
	}

	/**
	 * Releases the level: it stops drawing, destroys the model and unloads every asset the
	 * constructor and loadResources requested, plus the pause menu and end panel if they exist.
	 * The destroyed flag makes any repeat call return at once, including the one at the end of an
	 * interrupted frame.
	 */
	public void destroy() {
		if (this.destroyed) {
			return;
		}

		// isdestroy makes onDraw return before it touches any element that is about to be
		// unloaded.
		this.isdestroy = true;
		this.destroyed = true;

		// If a frame is being drawn, waiting 200 ms gives it time to finish before its images go
		// away.
		if (this.indraw) {
			try {
				Thread.sleep(200);
			} catch (Exception e) { }
		}

		// The unloads below still read the level, utility type, objective and move mode from the
		// model, which must give the same answers as in the constructor for each load to meet its
		// unload.
		this.model.destroy();

		// pause is only set by loadResources, which also builds progbar_empty and scorecard, so
		// those need no checks of their own; scorecard2 and utility are optional.
		if (this.pause != null) {
			this.pause.unload(); 
			this.progbar_empty.unload();

			this.scorecard.unload();
			if (this.scorecard2 != null){
				this.scorecard2.unload();
			}

			if (this.utility != null) {
				this.utility.unload();
			}
		}

		// onDraw builds the pause menu as a group, so a non-null pause_bg means all seven buttons
		// exist.
		if (this.pause_bg != null){
			// clear the resources used for the pause menu
			this.pause_bg.unload();
			this.pause_play.unload();
			this.pause_menu.unload();
			this.pause_restart.unload();
			this.pause_sound.unload();
			this.pause_yes.unload();
			this.pause_no.unload();
		}

		// unload the outline tile
		this.activity.getAssetLoader().unload("outlinetile");

		// unload the eye of the gems
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 4; j++) {
				this.activity.getAssetLoader().unload(EYERES[i][j]);
			}
		}

		// The blink schedule is rebuilt with the same start times the constructor uses.
		this.next_blink = new long[8][8];
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				// stagger the first blink of each gem within the first 30 s
				this.next_blink[i][j] = (30000 + i * 48291 + j * 7593) % 30000;
			}
		}

		if (this.model.getUtilityType() == 0) {
			this.activity.getAssetLoader().unload("anim_cow_1");
			this.activity.getAssetLoader().unload("anim_cow_2");
		} else if (this.model.getUtilityType() == 1) {
			this.activity.getAssetLoader().unload("anim_chicken_1");
			this.activity.getAssetLoader().unload("anim_chicken_2");
		} else if (this.model.getUtilityType() == 2) {
			this.activity.getAssetLoader().unload("anim_rabbit_topdown_1");
			this.activity.getAssetLoader().unload("anim_rabbit_topdown_2");
			this.activity.getAssetLoader().unload("anim_rabbit_topdown_mirror_1");
			this.activity.getAssetLoader().unload("anim_rabbit_topdown_mirror_2");
			this.activity.getAssetLoader().unload("anim_rabbit_leftright_1");
			this.activity.getAssetLoader().unload("anim_rabbit_leftright_2");
			this.activity.getAssetLoader().unload("anim_rabbit_leftright_mirror_1");
			this.activity.getAssetLoader().unload("anim_rabbit_leftright_mirror_2");
		}

		for (int i = 0; i < Params.PARTICLE_CHAIN.length; i++) {
			this.activity.getAssetLoader().unload(Params.PARTICLE_CHAIN[i]);
		}

		for (int i = 0; i < Params.PARTICLE_CRATE[this.model.getLevel() / 40].length; i++) {
			this.activity.getAssetLoader().unload(Params.PARTICLE_CRATE[this.model.getLevel() / 40][i]);
		}

		for (int i = 0; i < Params.PARTICLE_GEM.length; i++) {
			for (int j = 0; j < Params.PARTICLE_GEM[i].length; j++) {
				this.activity.getAssetLoader().unload(Params.PARTICLE_GEM[i][j]);
			}
		}

		for (int i = 0; i < Params.PARTICLE_ICE.length; i++) {
			this.activity.getAssetLoader().unload(Params.PARTICLE_ICE[i]);
		}

		for (int i = 0; i < Params.PARTICLE_TILE.length; i++) {
			this.activity.getAssetLoader().unload(Params.PARTICLE_TILE[i]);
		}

		if (this.model.isMoveLimited()) {
			this.activity.getAssetLoader().unload("timecounter_midmoves_full");
		} else { 
			this.activity.getAssetLoader().unload("timecounter_midtime_full");
		}

		this.activity.getAssetLoader().unload("effect_fadedcircle_white");

		if (this.model.getUtilityType() != -1) {
			this.activity.getAssetLoader().unload(Params.UTILITY_IMGS[this.model.getUtilityType()][this.model.getLevel() / 40][1]);
			this.activity.getAssetLoader().unload(Params.UTILITY_IMGS[this.model.getUtilityType()][this.model.getLevel() / 40][2]);

			// the utility image used in-game
			this.activity.getAssetLoader().unload(Params.UTILITY_INGAME[this.model.getUtilityType()]);
		}

		if (this.model.winCondition() == Params.OBJECTIVE_CRATES) {
			this.activity.getAssetLoader().unload(Params.CRATE_INGAME[this.model.getLevel() / 40]);
		} else if (this.model.winCondition() == Params.OBJECTIVE_TILES) {
			this.activity.getAssetLoader().unload("basetile");
		} else if (this.model.winCondition() == Params.OBJECTIVE_MATCH) {
			this.activity.getAssetLoader().unload(Params.GEM_IMG[this.model.victoryGem1()]);
		}

		// overpanel only exists once a win or loss has been shown.
		if (this.overpanel != null) {
			this.overpanel.unload();
		}
	}

	/**
	 * Back always counts as handled. With a dialog open it advances the dialog, which stays open
	 * while progressDialog returns true; otherwise it toggles the pause, so back also closes the
	 * pause menu.
	 */
	public boolean onBack() {
		if (this.on_dialog) {
			this.on_dialog = this.activity.progressDialog();
			return true;
		}

		this.model.togglePause();

		return true;
	}

	/**
	 * Forgets every finger, so a touch cut short by hiding cannot complete a swipe later.
	 */
	public void onHide() {
		for (int i = 0; i < this.touch_ptr.length; i++) {
			this.swipe_active[i] = false;
			this.touch_ptr[i] = -1;
		}
	}

	/**
	 * Model time at which each cell's gem next starts a blink, indexed by board row and column.
	 * Only frames 0 to 3 of each EYERES row are loaded and drawn.
	 */
	private long[][] next_blink;

	// the [0]th string will be displayed when not blinking
	public static String[][] EYERES = {
			{"gemeye1_01", "gemeye1_02", "gemeye1_03", "gemeye1_04", "gemeye1_05", "gemeye1_06",},
			{"gemeye2_01", "gemeye2_02", "gemeye2_03", "gemeye2_04", "gemeye2_05", "gemeye2_06",},
			{"gemeye3_01", "gemeye3_02", "gemeye3_03", "gemeye3_04", "gemeye3_05", "gemeye3_06",},
			{"gemeye4_01", "gemeye4_02", "gemeye4_03", "gemeye4_04", "gemeye4_05", "gemeye4_06",},
			{"gemeye5_01", "gemeye5_02", "gemeye5_03", "gemeye5_04", "gemeye5_05", "gemeye5_06",},
			{"gemeye6_01", "gemeye6_02", "gemeye6_03", "gemeye6_04", "gemeye6_05", "gemeye6_06",},
	};

	/**
	 * Builds the HUD elements once the canvas size is known and places the keypad cursor on the
	 * board. Positions are fractions of the screen. The top bar sits 65/576 × aspect ratio from
	 * the top and the bottom bar the same distance from the bottom, so a 360×640 canvas (ratio
	 * 0.5625) puts them about 6.3% from each edge. Sizes are canvas size divided by scale.
	 */
	public void loadResources(GraphicsContainer canvas, float scale) {
		// position all the graphical elements dynamically based off the dimensions of the canvas
		float aspect_ratio = (float) canvas.getWidth() / canvas.getHeight();

		this.pause = new AnimatedElement(this.activity.getAssetLoader(), "button_pause",
			43f / 48f, 65f / 576f * aspect_ratio, canvas.getWidth() / scale, canvas.getHeight() / scale,
			0, -100000);
		this.progbar_empty = new AnimatedElement(this.activity.getAssetLoader(), "timecounter_empty",
			0.5f, 65f / 576f * aspect_ratio, canvas.getWidth() / scale, canvas.getHeight() / scale,
			0, -100000);

		// Levels with two match targets get two scorecards side by side at x 0.2 and 0.6; other
		// levels get one wide card at 0.4, leaving room for the utility at 0.91.
		if (this.model.isDoubleMatchWin()) {
			this.scorecard = new AnimatedElement(this.activity.getAssetLoader(), "scorecard",
				0.2f, 1 - 65f / 576f * aspect_ratio, canvas.getWidth() / scale, canvas.getHeight() / scale,
				0, -100000);
			this.scorecard2 = new AnimatedElement(this.activity.getAssetLoader(), "scorecard",
				0.6f, 1 - 65f / 576f * aspect_ratio, canvas.getWidth() / scale, canvas.getHeight() / scale,
				0, -100000);
		} else {
			this.scorecard = new AnimatedElement(this.activity.getAssetLoader(), "scorecard_wide",
				0.4f, 1 - 65f / 576f * aspect_ratio, canvas.getWidth() / scale, canvas.getHeight() / scale,
				0, -100000);
		}

		if (this.model.getUtilityType() != -1) {
			this.utility = new AnimatedElement(this.activity.getAssetLoader(),
				Params.UTILITY_IMGS[this.model.getUtilityType()][this.model.getLevel() / 40][0], 0.91f, 1 - 65f / 576f * aspect_ratio,
				canvas.getWidth() / scale, canvas.getHeight() / scale, 0, -100000);
		}

		// cursor position on level load
		Tile[][] gems = this.model.getGems();
		// Keeps the first cell in row-major order among the unlocked gems nearest the centre, by
		// row distance plus column distance, scanning columns up to the row count. On an 8×8 board
		// the centre index is 4, so (4,4) wins if usable, and (3,4) comes before (4,3). The
		// starting distance of twice the row count is larger than any real distance: 16 against at
		// most 8.
		int gem_row = -1, gem_col = -1;

		// choose the unlocked gem closest to the center
		int center_gem_dist = gems.length * 2;

		for (int i = 0; i < gems.length; i++) {
			for (int j = 0; j < gems.length; j++) {
				int candidate_gem_dist = Math.abs(i - gems.length / 2) + Math.abs(j - gems.length / 2);

				if (candidate_gem_dist < center_gem_dist && gems[i][j] != null && !gems[i][j].isLocked()) {
					gem_row = i;
					gem_col = j;
					center_gem_dist = candidate_gem_dist;
				}
			}
		}

		// At least one unlocked gem must exist, since these indexes are used directly below.
		this.focus_row = gem_row;
		this.focus_col = gem_col;
		// The canvas focus uses the same screen-fraction conversion as setTarget.
		this.activity.getCanvas().setFocus(new AnimatedElement(
			gems[gem_row][gem_col].getDestX() / canvas.getWidth() + 0.5f, gems[gem_row][gem_col].getDestY() / canvas.getHeight() + 0.5f,
			canvas.getWidth(), canvas.getHeight(), 0, 0l));
	}

	/**
	 * Draws one frame in three passes: the board in scaled coordinates centred on the screen, the
	 * HUD unscaled, then scaled overlays, after which it schedules the next frame. It also drives
	 * setup. The first call runs loadResources, then a 50 ms wait loop runs until assets are
	 * ready, and then the model starts. The pruning here is what removes finished dead gems,
	 * particles, missiles and point markers, and it is skipped while paused.
	 */
	@Override
	public void onDraw(GraphicsContainer canvas) {
		canvas.setColor(0xffffffff);

		// refresh gets the time from the previous frame; time is read from the model again just
		// below.
		this.model.refresh(this.time);

		this.indraw = true;

		if (this.isdestroy) {
			return;
		}

		int anchor = this.activity.getAnchor();

		this.time = this.model.getTime();

		// Each save is matched by a restore before the next pass, so every pass starts from the
		// untransformed canvas.
		canvas.save();

		// rescale everything; a whole number, at least 1, since the container draws unscaled
		this.scale = Math.max(1, canvas.getWidth() / Params.BASE_WIDTH);

		if (!this.initialized) {
			this.loadResources(canvas, this.scale);

			this.initialized = true;
		}

		// Drawn before the loading check, so the blurred background shows while assets are still
		// loading.
		if (this.bgbmp != null) {
			canvas.save();

			// draw the background centered on the screen
			canvas.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);
			canvas.drawImage(this.bgbmp, 0, 0, 3);

			canvas.restore();
		}

		// Do not proceed unless all the resources are loaded
		if (!this.loaded) {
			// Until the loader is current, the frame ends here and repaints in 50 ms; without a
			// background the screen is painted white.
			if (!this.activity.getAssetLoader().isCurrent()) {
				if (this.bgbmp == null) {
					canvas.setColor(0xffffffff);
					canvas.drawPaint(anchor);
				}

				canvas.restore();

				// check later to see if images are loaded
				postInvalidateDelayed(50);

				return;
			}

			// Reached once; from here on the frame skips the loading check, and play starts only
			// after every queued asset is ready.
			this.loaded = true;

			this.model.start();
		}

		canvas.restore();
		canvas.save();

		// centers all canvas drawing about the center of the board
		canvas.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);

		// Board pieces and particles use scaled units about the screen centre; the touch code
		// subtracts half the canvas and divides by scale to match.
		canvas.scale(this.scale, this.scale);

		Tile[][] bases = this.model.getBases();
		Tile[][] tiles = this.model.getTiles();
		Tile[][] gems = this.model.getGems();
		List tile_particles = this.model.getTileParticles();
		List gem_particles = this.model.getGemParticles();

		List missiles = this.model.getMissiles();

		if (this.outline_tile == null){
			this.outline_tile = this.activity.getAssetLoader().get("outlinetile");
		}

		// draw the outline tile underneath every base while the board is taller than one tile
		for (int i = 0; i < bases.length; i++) {
			for (int j = 0; j < bases[i].length; j++) {
				if (bases[i][j] != null && this.outline_tile != null && this.model.getBotBound() - this.model.getTopBound() > Params.TILE_SIZE_UHD) {
					canvas.drawImage(this.outline_tile, bases[i][j].getX() - this.outline_tile.getWidth() / 2,
						bases[i][j].getY() - this.outline_tile.getHeight() / 2, anchor);
				}
			}
		}

		// A base is skipped only where a tile with a time stamp of 0 sits on it.
		for (int i = 0; i < bases.length; i++) {
			for (int j = 0; j < bases[i].length; j++) {
				if (bases[i][j] != null && (tiles[i][j] == null || (tiles[i][j] != null && tiles[i][j].getTimeStamp() != 0))) {
					bases[i][j].render(canvas, anchor, this.time, this.model);
				}
			}
		}

		for (int i = 0; i < bases.length; i++) {
			for (int j = 0; j < bases[i].length; j++) {
				if (tiles[i][j] != null) {
					tiles[i][j].render(canvas, anchor, this.time, this.model);
				}
			}
		}

		// animate the eyes of the animals
		long blink_frame_time = 100, blink_min_gap = 20000, blink_spread = 20000;

		// draw each gem and its eyes
		for (int i = 0; i < bases.length; i++) {
			for (int j = 0; j < bases[i].length; j++) {
				// Each gem body is drawn first and its eyes over it.
				if (gems[i][j] != null) {
					gems[i][j].render(canvas, anchor, this.time, this.model);
					Image eye = null;

					int eye_frame = 0;

					// A blink runs once time passes next_blink. eye_frame counts 100 ms steps 0,
					// 1, 2, 3 and then folds back through 6 − frame to 2, 1, 0, so a blink lasts
					// 700 ms. At step 7 the fold gives -1, and the next blink is set 20 to 40 s
					// later: cell (1,1) waits 20000 + 74391 % 20000 = 34391 ms.
					if (this.time > this.next_blink[i][j]) {
						eye_frame = (int) ((this.time - this.next_blink[i][j]) / blink_frame_time);
						if (eye_frame > 3) {
							eye_frame = 6 - eye_frame;
						}
						if (eye_frame < 0) {
							// blink finished, schedule the next one
							this.next_blink[i][j] = this.time + blink_min_gap + ((i * 21142 + j * 53249) % blink_spread);
							eye_frame = 0;
						}
					}
					// A negative color has no eye set. Gems outside the top and bottom bounds, and
					// matched gems, are drawn with no eyes or chains.
					if (gems[i][j].getColor() >= 0) {
						eye = this.activity.getAssetLoader().get(EYERES[gems[i][j].getColor()][eye_frame]);
						if (eye != null && gems[i][j].getY() > this.model.getTopBound() && gems[i][j].getY() < this.model.getBotBound() && !gems[i][j].isMatched()) {
							canvas.save();
							canvas.translate(gems[i][j].getX(), gems[i][j].getY());
							canvas.drawImage(eye, -eye.getWidth() / 2, -eye.getHeight() / 2, anchor);
							canvas.restore();
							if (gems[i][j].hasChains()) {
								gems[i][j].drawChains(canvas, anchor);
							}
						}
					}
				}
			}
		}

		// While paused, the dead gem, particle, missile, utility and marker animations are neither
		// drawn nor pruned.
		if (!this.model.isPaused()) {
			// draw each destroyed gem shrinking away
			for (int i = 0; i < this.model.getDeadGems().size(); i++) {
				Tile dead_gem = (Tile) this.model.getDeadGems().get(i);
				// A dead gem whose time stamp is still ahead is drawn at full size. After it,
				// direct matches shrink linearly to zero over GEM_SHRINK_TIME. Indirect ones
				// shrink over GEM_STAMPOUT_TIME while a growing blow-up factor enlarges them, so
				// halfway through the scale is 0.5 × (1 + GEM_BLOWUP_FACTOR × 0.5). Afterwards the
				// gem is removed and unloaded.
				if (dead_gem.getTimeStamp() > this.time) {
					dead_gem.render(canvas, anchor);
				} else if (!dead_gem.isIndirectMatch() && dead_gem.getTimeStamp() + Params.GEM_SHRINK_TIME > this.time) {
					dead_gem.renderScaled(canvas, anchor, XMath.pow(((float) (Params.GEM_SHRINK_TIME + dead_gem.getTimeStamp() - this.time)) / Params.GEM_SHRINK_TIME,
						1));
				} else if (dead_gem.isIndirectMatch() && dead_gem.getTimeStamp() + Params.GEM_STAMPOUT_TIME > this.time) {
					dead_gem.renderScaled(canvas, anchor, XMath.pow(((float) (Params.GEM_STAMPOUT_TIME + dead_gem.getTimeStamp() - this.time)) / Params.GEM_STAMPOUT_TIME,
						1) * (1 + Params.GEM_BLOWUP_FACTOR * ((float) (this.time - dead_gem.getTimeStamp())) / Params.GEM_STAMPOUT_TIME));
				} else {
					// i is stepped back so the element that moved into this slot is not skipped.
					dead_gem = (Tile) this.model.getDeadGems().remove(i); 
					dead_gem.unload();
					i--;
				}

				if (this.time > dead_gem.getTimeStamp() && this.time < dead_gem.getTimeStamp() + 500){
					// add a bloom effect
					Image img = this.activity.getAssetLoader().get("effect_fadedcircle_white");
					if (img != null){
						// The bloom scale rises from 0 to 1 over the first 250 ms after the time
						// stamp and falls back to 0 at 500 ms; 100 ms in gives (500 − 300) / 500 =
						// 0.4.
						float bloom_scale = ((float) (500 - 2 * Math.abs(this.time - dead_gem.getTimeStamp() - 250))) / 500;

						canvas.save();
						canvas.translate(dead_gem.getX(), dead_gem.getY());
						canvas.scale(bloom_scale, bloom_scale);						
						canvas.drawImage(img, -img.getWidth() / 2, -img.getHeight() / 2, anchor);
						canvas.restore();
					}
				}
			}
		}

		// Finished particles and missiles are removed and unloaded, with i stepped back after each
		// removal; the rest are drawn at the current time.
		if (!this.model.isPaused()) {
			// draw each particle of destroyed gems
			for (int i = 0; i < tile_particles.size(); i++) {
				if (((Particle) tile_particles.get(i)).isDoneAnimating(this.time)) {
					((Particle) tile_particles.remove(i)).unload();
					i--;
				} else {
					((Particle) tile_particles.get(i)).render(canvas, anchor, this.time);
				}
			}

			for (int i = 0; i < missiles.size(); i++){
				if (((Missile) missiles.get(i)).isDoneAnimating(this.time)){
					((Missile) missiles.remove(i)).unload();
					i--;
				} else {
					((Missile) missiles.get(i)).render(canvas, anchor, this.time);
				}
			}

			for (int i = 0; i < gem_particles.size(); i++) {
				if (((Particle) gem_particles.get(i)).isDoneAnimating(this.time)) {
					((Particle) gem_particles.remove(i)).unload();
					i--;
				} else {
					((Particle) gem_particles.get(i)).render(canvas, anchor, this.time);
				}
			}

			// The utility animates at utility_row and utility_col while its progress is below 1.
			// Cells are offset from the board centre by (index − 3.5) tiles, so column 0 sits 3.5
			// tiles left of centre and column 7 sits 3.5 tiles right.
			if (this.model.getUtilityProgress() < 1 && this.utility != null){
				Image img = this.activity.getAssetLoader().get(Params.UTILITY_INGAME[this.model.getUtilityType()]);
				canvas.save();
				canvas.translate((this.utility_col - 3.5f) * Params.TILE_SIZE_UHD, 
						(this.utility_row - 3.5f) * Params.TILE_SIZE_UHD);

				// Type 1 is moved half a tile right and rotated from 45 degrees at progress 0 to 0
				// at progress 1; the other types drop from UTILITY_DROP_HEIGHT tiles above the
				// cell and reach it at progress 1.
				if (this.model.getUtilityType() == 1){
					canvas.translate(Params.TILE_SIZE_UHD / 2, 0);
					canvas.rotate((1 - this.model.getUtilityProgress()) * 45);
				} else {
					canvas.translate(0, (this.model.getUtilityProgress() - 1) * Params.UTILITY_DROP_HEIGHT * Params.TILE_SIZE_UHD);
				}

				canvas.scale(1, 1);

				if (img != null){
					canvas.drawImage(img, -img.getWidth() / 2, -img.getHeight() / 2, anchor);
				}
				canvas.restore();
			}

			// Each marker is int[] {x, y, start time, points}. It is hidden before its start, then
			// drawn centred and rising POINTS_ANIMATE_SPEED units per second from 8 above its
			// point, and it is removed 1000 ms after its start.
			List markers = this.model.getPointMarkers();
			for (int i = 0; i < markers.size(); i++){
				int[] marker = (int[]) markers.get(i);
				if (this.time > marker[2] + 1000){
					markers.remove(i);
					i--;
				} else if (this.time > marker[2]){
					String text = "" + marker[3];
					this.activity.getTitan().setSize(Params.POINTS_SIZE_UHD);
					canvas.save();
					canvas.translate(marker[0] - this.activity.getTitan().measure(text) / 2, marker[1] - 8 - Params.POINTS_ANIMATE_SPEED * (this.time - marker[2]) / 1000);

					this.activity.getTitan().renderString(canvas, anchor, text);
					canvas.restore();
				}
			}
		}

		// resume from where it was before for unscaled stuff
		canvas.restore();
		// HUD pass, drawn without the board's translate and scale.
		canvas.save();

		// The pause button is shown pressed while any finger holds it.
		boolean pause_pressed = false;
		for (int i = 0; i < this.pause_tapped.length; i++) {
			if (this.pause_tapped[i]) {
				pause_pressed = true;
				break;
			}
		}

		this.progbar_empty.render(canvas, anchor, this.time);

		// Move-limited levels show the full bar image with the remaining moves centred on it,
		// raised by 0.6 of the font size.
		if (this.model.isMoveLimited()) {
			this.progbar_full = this.activity.getAssetLoader().get("timecounter_midmoves_full");
			if (this.progbar_full != null && this.progbar_empty.isLoaded()) {
				canvas.save();
				canvas.translate(this.progbar_empty.getX(this.time), this.progbar_empty.getY(this.time));

				canvas.drawImage(this.progbar_full, -this.progbar_full.getWidth() / 2, -this.progbar_full.getHeight() / 2, anchor);

				canvas.restore();
				canvas.save();
				canvas.translate(this.progbar_empty.getX(this.time) - this.activity.getTitan().measure("" + this.model.movesRemaining()) / 2,
						this.progbar_empty.getY(this.time) - this.activity.getTitan().getSize(canvas) * 0.6f);

				this.activity.getTitan().renderString(canvas, anchor, "" + this.model.movesRemaining());

				canvas.restore();
			}
		} else {
			// for timed levels the bar width follows the remaining time
			this.progbar_full = this.activity.getAssetLoader().get("timecounter_midtime_full");
			if (this.progbar_full != null && this.progbar_empty.isLoaded()) {
				canvas.setColor(0xffff00ff);
				// timeRemaining is used as a fraction. The bar's left edge stays fixed 43% of the
				// image width left of centre, and the bar spans 86% of the image at 1.0 and 43% at
				// 0.5. Its height is 60% of the image.
				canvas.fillRect(this.progbar_empty.getX(this.time) - this.progbar_full.getWidth() * 0.86f / 2,
						this.progbar_empty.getY(this.time) - this.progbar_full.getHeight() * 0.6f / 2,
						this.progbar_full.getWidth() * this.model.timeRemaining() * 0.86f,
						this.progbar_full.getHeight() * 0.6f);
			}
		}

		// The dark filter is set only for this render and cleared after it, so it does not stay on
		// the element.
		if (pause_pressed) {
			this.pause.setColorFilter(Params.filter_dark);
		}

		this.pause.render(canvas, anchor, this.time);

		if (pause_pressed) {
			this.pause.setColorFilter(null);
		}

		canvas.setColor(0xffffffff);
		if (this.utility != null) {
			this.utility.render(canvas, anchor, this.time);

			// highlight the utility when it is selected or fully charged
			canvas.save();
			canvas.translate(this.utility.getX(this.time), this.utility.getY(this.time));
			canvas.scale(1, 1);

			float charge = this.model.getUtilityCharge();

			Image glow = this.activity.getAssetLoader().get(Params.UTILITY_IMGS[this.model.getUtilityType()][this.model.getLevel() / 40][2]);

			// The glow image (entry 2 of the utility row) shows while the utility is selected, or
			// while its charge is exactly 1.
			if (this.utility_selected) {
				if (glow != null) {
					canvas.drawImage(glow, -glow.getWidth() / 2, -glow.getHeight() / 2, anchor);
				}
			} else if (charge > 0 && charge == 1 && glow != null) {
				canvas.drawImage(glow, -glow.getWidth() / 2, -glow.getHeight() / 2, anchor);
			}

			canvas.restore();
		}

		// Text size is 0.4 of the card height.
		if (this.scorecard.isLoaded()) {
			// draw the progress of the victory conditions
			this.activity.getTitan().setSize(this.scorecard.getHeight() * 0.4f);

			this.scorecard.render(canvas, anchor, this.time);

			Image image = null;

			if (this.model.winCondition() == Params.OBJECTIVE_CRATES) {
				image = this.activity.getAssetLoader().get(Params.CRATE_INGAME[this.model.getLevel() / 40]);
			} else if (this.model.winCondition() == Params.OBJECTIVE_TILES) {
				image = this.activity.getAssetLoader().get("basetile");
			} else if (this.model.winCondition() == Params.OBJECTIVE_MATCH) {
				image = this.activity.getAssetLoader().get(Params.GEM_IMG[this.model.victoryGem1()]);
			}

			canvas.save();
			canvas.translate(this.scorecard.getX(this.time), this.scorecard.getY(this.time));
			if (image != null) {
				canvas.save();

				// The objective icon sits 1.3 card heights left of centre, plus half its width.
				// The count is right-aligned to end 1.15 card heights right of centre. With no
				// icon, the count is centred instead.
				canvas.translate(this.scorecard.getHeight() * -1.3f + image.getWidth() * 1 / 2, 0);
				canvas.scale(1, 1);

				canvas.drawImage(image, -image.getWidth() / 2, -image.getHeight() / 2, anchor);

				canvas.restore();

				canvas.translate(this.scorecard.getHeight() * 1.15f, 0);
			} else {
				canvas.translate(this.activity.getTitan().measure(this.model.gemProg1()) / 2, 0);
			}

			canvas.translate(-this.activity.getTitan().measure(this.model.gemProg1()), -this.activity.getTitan().getSize(canvas) / 2);

			this.activity.getTitan().renderString(canvas, anchor, this.model.gemProg1());

			canvas.restore();

			// The second card always uses the second target gem's icon; if that image is missing,
			// its count ends at the card centre.
			if (this.scorecard2 != null) {
				this.scorecard2.render(canvas, anchor, this.time);

				image = this.activity.getAssetLoader().get(Params.GEM_IMG[this.model.victoryGem2()]);

				canvas.save();
				canvas.translate(this.scorecard2.getX(this.time), this.scorecard2.getY(this.time));
				if (image != null) {
					canvas.save();

					canvas.translate(this.scorecard2.getHeight() * -1.3f + image.getWidth() * 1 / 2, 0);
					canvas.scale(1, 1);

					canvas.drawImage(image, -image.getWidth() / 2, -image.getHeight() / 2, anchor);

					canvas.restore();

					canvas.translate(this.scorecard2.getHeight() * 1.15f, 0);
				}

				canvas.translate(-this.activity.getTitan().measure(this.model.gemProg2()), -this.activity.getTitan().getSize(canvas) / 2);

				this.activity.getTitan().renderString(canvas, anchor, this.model.gemProg2());

				canvas.restore();
			}
		}

		// resume from where it was before for unscaled stuff
		canvas.restore();
		// Overlay pass, scaled about the canvas origin rather than the board centre.
		canvas.save();

		// scaled overlays
		canvas.scale(this.scale, this.scale);

		// A positive win time shows the win panel, and that value serves as the panel's clock.
		if (this.model.getWinTime(this.time) > 0) {
			// WELL DONE
			if (this.overpanel == null) {
				this.overpanel = new AnimatedElement(this.activity.getAssetLoader(), "congratulations_canvas",
					0.5f, 0.5f, canvas.getWidth() / this.scale, canvas.getHeight() / this.scale,
					AnimatedElement.Animation.NONE, 1000);
			}

			// After 2002 ms on that clock, the panel is sent once through its out animation.
			if (this.model.getWinTime(this.time) > 2002 && !this.overpanel.isAnimatingOut()) {
				this.overpanel.animateThrough(2002);
			}

			// The panel starts with no animation. On the first frame it is loaded, it flies in
			// from the bottom and the sound plays, and the changed animation keeps both from
			// repeating.
			if (this.overpanel.isLoaded() && this.overpanel.getAnimation() == AnimatedElement.Animation.NONE) {
				this.overpanel.animate(AnimatedElement.Animation.FLY_BOTTOM, this.model.getWinTime(this.time));

				this.activity.getSounds().playEffect("welldone");
			}

			this.overpanel.render(canvas, anchor, this.model.getWinTime(this.time));

			if (this.overpanel.isLoaded()) {
				canvas.save();
				this.activity.getCartoon().setSize(this.overpanel.getHeight() / 8);
				// The caption is centred horizontally, 3/14 of the panel height below the panel's
				// centre, at 1/8 of the panel height.
				canvas.translate(this.overpanel.getX(this.model.getWinTime(this.time)) - this.activity.getCartoon().measure(
					C2MValues.TEXT_WELL_DONE[this.activity.getLanguage()]) / 2, this.overpanel.getY(this.model.getWinTime(this.time)) + this.overpanel.getHeight() * 3 / 14 - this.activity.getCartoon().getSize(canvas) / 2);

				canvas.setColor(0xffffffff);

				this.activity.getCartoon().renderString(canvas, anchor, C2MValues.TEXT_WELL_DONE[this.activity.getLanguage()]);

				canvas.restore();
			}
		} else if (this.model.getLoseTime(this.time) > 0) {
			// OUT OF MOVES/TIME
			if (this.overpanel == null) {
				this.overpanel = new AnimatedElement(this.activity.getAssetLoader(), "outofmoves_canvas",
					0.5f, 0.5f, canvas.getWidth() / this.scale, canvas.getHeight() / this.scale,
					AnimatedElement.Animation.NONE, 1000);
			}

			if (this.model.getLoseTime(this.time) > 2002 && !this.overpanel.isAnimatingOut()) {
				this.overpanel.animateThrough(2002);
			}

			// The lose panel uses the same timing but flies in from the top. Its caption, out of
			// moves or out of time depending on the level's mode, is centred on the panel.
			if (this.overpanel.isLoaded() && this.overpanel.getAnimation() == AnimatedElement.Animation.NONE) {
				this.overpanel.animate(AnimatedElement.Animation.FLY_TOP, this.model.getLoseTime(this.time));

				this.activity.getSounds().playEffect("outofmoves");
			}

			this.overpanel.render(canvas, anchor, this.model.getLoseTime(this.time));

			if (this.overpanel.isLoaded()) {
				canvas.save();
				this.activity.getCartoon().setSize(this.overpanel.getHeight() / 8);

				canvas.setColor(0xffffffff);

				if (this.model.isMoveLimited()) {
					canvas.translate(this.overpanel.getX(this.model.getLoseTime(this.time)) -
						this.activity.getCartoon().measure(C2MValues.TEXT_OUT_OF_MOVES[this.activity.getLanguage()]) / 2,
						this.overpanel.getY(this.model.getLoseTime(this.time)) - this.activity.getCartoon().getSize(canvas) / 2);

					this.activity.getCartoon().renderString(canvas, anchor, C2MValues.TEXT_OUT_OF_MOVES[this.activity.getLanguage()]);
				} else {
					canvas.translate(this.overpanel.getX(this.model.getLoseTime(this.time)) -
						this.activity.getCartoon().measure(C2MValues.TEXT_OUT_OF_TIME[this.activity.getLanguage()]) / 2,
						this.overpanel.getY(this.model.getLoseTime(this.time)) - this.activity.getCartoon().getSize(canvas) / 2);

					this.activity.getCartoon().renderString(canvas, anchor, C2MValues.TEXT_OUT_OF_TIME[this.activity.getLanguage()]);
				}

				canvas.restore();
			}
		}

		// While a dialog is open and the clock has passed 0, the model is paused again on every
		// frame, and the dialog is drawn in place of the pause menu.
		if (this.on_dialog) {
			if (this.time > 0) {
				this.model.pause();

				this.activity.renderDialog(canvas, anchor, this.scale, this.dialog_tapped);
			}
		} else if (this.model.isPaused()) {
			// The pause menu is built on the first paused frame and torn down on the first
			// unpaused one below, so its images are loaded only while paused.
			if (this.pause_bg == null){
				// load all elements required for the pause menu
				float aspect_ratio = (float) canvas.getWidth() / canvas.getHeight();

				// Menu animations run on wall-clock time since this moment, not on the model
				// clock.
				this.pause_time = System.currentTimeMillis();
				this.pause_bg = new AnimatedElement(this.activity.getAssetLoader(), "pause_canvas",
					0.5f, 1 - 5f / 24 * aspect_ratio, canvas.getWidth() / this.scale, canvas.getHeight() / this.scale,
					AnimatedElement.Animation.FLY_LEFT, 0);
				this.pause_play = new AnimatedElement(this.activity.getAssetLoader(), "button_272_play",
					0.5f, 1 - 5f / 32 * aspect_ratio, canvas.getWidth() / this.scale, canvas.getHeight() / this.scale,
					AnimatedElement.Animation.FLY_LEFT, 0);
				this.pause_menu = new AnimatedElement(this.activity.getAssetLoader(), "button_backtohome",
					0.3f, 1 - 5f / 32 * aspect_ratio, canvas.getWidth() / this.scale, canvas.getHeight() / this.scale,
					AnimatedElement.Animation.FLY_LEFT, 0);
				this.pause_restart = new AnimatedElement(this.activity.getAssetLoader(), "button_restart",
					0.7f, 1 - 5f / 32 * aspect_ratio, canvas.getWidth() / this.scale, canvas.getHeight() / this.scale,
					AnimatedElement.Animation.FLY_LEFT, 0);

				// The sound toggle starts in the state stored under sound_on, which defaults to
				// on.
				if (this.activity.getSharedPref().getBoolean("sound_on", true)){
					this.pause_sound = new AnimatedElement(this.activity.getAssetLoader(), "toggleon_sound",
						0.3f, 1 - 55f / 192 * aspect_ratio, canvas.getWidth() / this.scale, canvas.getHeight() / this.scale,
						AnimatedElement.Animation.FLY_LEFT, 0);
				} else {
					this.pause_sound = new AnimatedElement(this.activity.getAssetLoader(), "toggleoff_sound",
						0.3f, 1 - 55f / 192 * aspect_ratio, canvas.getWidth() / this.scale, canvas.getHeight() / this.scale,
						AnimatedElement.Animation.FLY_LEFT, 0);
				}

				// Yes and no are built now but drawn only once a question is asked; they fly in
				// from opposite sides.
				this.pause_yes = new AnimatedElement(this.activity.getAssetLoader(), "button_ok",
					0.38f, 1 - 5f / 32 * aspect_ratio, canvas.getWidth() / this.scale, canvas.getHeight() / this.scale,
					AnimatedElement.Animation.FLY_LEFT, 0);
				this.pause_no = new AnimatedElement(this.activity.getAssetLoader(), "button_no",
					0.62f, 1 - 5f / 32 * aspect_ratio, canvas.getWidth() / this.scale, canvas.getHeight() / this.scale,
					AnimatedElement.Animation.FLY_RIGHT, 0);

				// Keypad focus starts on play.
				this.activity.getCanvas().setFocus(this.pause_play);
			}

			long pause_delta = System.currentTimeMillis() - this.pause_time;
			this.pause_bg.render(canvas, anchor, pause_delta);

			// The button under focus is drawn darkened, and the filter is removed after each
			// render.
			if (this.restart_confirm || this.quit_confirm){
				// selecting yes or no
				if (this.focus == this.pause_yes){
					this.pause_yes.setColorFilter(Params.filter_dark);
				}
				this.pause_yes.render(canvas, anchor, pause_delta);
				if (this.focus == this.pause_yes){
					this.pause_yes.setColorFilter(null);
				}
				if (this.focus == this.pause_no){
					this.pause_no.setColorFilter(Params.filter_dark);
				}
				this.pause_no.render(canvas, anchor, pause_delta);
				if (this.focus == this.pause_no){
					this.pause_no.setColorFilter(null);
				}

				String message;
				if (this.restart_confirm){
					message = C2MValues.TEXT_RESTART_INGAME[this.activity.getLanguage()];
				} else {
					message = C2MValues.TEXT_QUIT_INGAME[this.activity.getLanguage()];
				}

				// The question is centred horizontally, a fifth of the panel height above the
				// panel's centre.
				if (this.pause_bg.isLoaded()){
					this.activity.getCartoon().setSize(this.pause_bg.getHeight() * 0.14f);

					canvas.save();
					canvas.setColor(0xffffffff);
					canvas.translate(
						this.pause_bg.getX(pause_delta) - this.activity.getCartoon().measure(message) / 2,
						this.pause_bg.getY(pause_delta) - this.pause_bg.getHeight() / 5 - this.activity.getCartoon().getSize(canvas) / 2
					);
					this.activity.getCartoon().renderString(canvas, anchor, message);
					canvas.restore();
				}
			} else {
				// selecting on pause menu
				if (this.focus == this.pause_play){
					// darken the focused button
					this.pause_play.setColorFilter(Params.filter_dark);
				}
				this.pause_play.render(canvas, anchor, pause_delta);
				if (this.focus == this.pause_play){
					this.pause_play.setColorFilter(null);
				}

				if (this.focus == this.pause_menu){
					this.pause_menu.setColorFilter(Params.filter_dark);
				}
				this.pause_menu.render(canvas, anchor, pause_delta);
				if (this.focus == this.pause_menu){
					this.pause_menu.setColorFilter(null);
				}

				if (this.focus == this.pause_restart){
					this.pause_restart.setColorFilter(Params.filter_dark);
				}
				this.pause_restart.render(canvas, anchor, pause_delta);
				if (this.focus == this.pause_restart){
					this.pause_restart.setColorFilter(null);
				}

				if (this.focus == this.pause_sound){
					this.pause_sound.setColorFilter(Params.filter_dark);
				}
				this.pause_sound.render(canvas, anchor, pause_delta);
				if (this.focus == this.pause_sound){
					this.pause_sound.setColorFilter(null);
				}
			}
		} else if (this.pause_bg != null){
			// menu was removed, so clear the resources associated
			this.pause_bg.unload();
			this.pause_play.unload();
			this.pause_menu.unload();
			this.pause_restart.unload();
			this.pause_sound.unload();
			this.pause_yes.unload();
			this.pause_no.unload();

			// Nulling the fields makes the next pause rebuild the menu, and it stops the touch and
			// key handlers from matching these buttons.
			this.pause_bg = null;
			this.pause_play = null;
			this.pause_menu = null;
			this.pause_restart = null;
			this.pause_sound = null;
			this.pause_yes = null;
			this.pause_no = null;

			// a question left open (back resumes play) goes with the menu
			this.restart_confirm = false;
			this.quit_confirm = false;

			// Keypad focus returns to the pause button.
			this.activity.getCanvas().setFocus(this.pause);
		}

		canvas.restore();

		// The next repaint aims for a 20 ms frame: a frame that took 12 ms waits 8 ms, and any
		// frame of 15 ms or more waits the 5 ms minimum.
		this.last_time = this.time;
		this.time = this.model.getTime();

		// draw again ASAP with the time difference
		this.postInvalidateDelayed(Math.max(5, 20 - this.time + this.last_time));

		this.indraw = false;

		// destroy sets its guard before waiting, so by this point this call returns at once.
		if (this.isdestroy) {
			destroy();
		}
	}

	/**
	 * Left soft key: toggles utility selection, but only when the charge is exactly 1.
	 */
	public void lsk(){
		if (this.model.getUtilityCharge() == 1){
			this.utility_selected = !(this.utility_selected);
		}
	}

	/**
	 * Right soft key: pauses the model. Unlike back, it neither toggles the pause nor advances a
	 * dialog.
	 */
	public void rsk(){
		this.model.pause();
	}

	/**
	 * Handles one pointer event; as the branches treat them, action 2 begins a touch, 3 moves it
	 * and 1 ends it, and other actions are consumed. A button is chosen on press, dropped if the
	 * finger slides off, and acted on at release. Gem swipes swap during the move once they travel
	 * far enough, and shorter moves swap at release.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Events before the first full frame, and after destroy, are refused.
		if (this.isdestroy || !this.loaded || !this.initialized || this.model == null) {
			return false;
		}

		float x = event.getX();
		float y = event.getY();

		// Only slot 0 of the per-finger arrays is used.
		int user_id = 0;

		switch (event.getAction()) {
			// Release.
			case 1:
				// The release branches are exclusive and tested in this order, so a held dialog
				// button or focused button takes priority over the pause button and any swipe.
				if (this.dialog_tapped) {
					// clicked the "OK" button
					if (!this.activity.progressDialog()) {
						// The dialog closes once progressDialog returns false, and the model then
						// restarts.
						this.on_dialog = false;

						this.model.start();
					}

					this.dialog_tapped = false;
				} else if (this.utility != null && this.focus == this.utility) {
					// activate the utility
					if (this.model.getUtilityCharge() == 1) {
						this.utility_selected = !(this.utility_selected);
					}

					focus = null;
				} else if (this.pause_play != null && this.focus == this.pause_play){
					// Play resumes the model; onDraw then tears the menu down.
					this.model.start();

					this.focus = null;
				} else if (this.pause_menu != null && this.focus == this.pause_menu){
					// The menu button asks the quit question: yes and no fly in on the menu clock,
					// and keypad focus goes to no.
					this.quit_confirm = true;

					this.pause_yes.animate(AnimatedElement.Animation.FLY_LEFT, System.currentTimeMillis() - this.pause_time);
					this.pause_no.animate(AnimatedElement.Animation.FLY_RIGHT, System.currentTimeMillis() - this.pause_time);

					this.activity.getCanvas().setFocus(this.pause_no);

					this.focus = null;
				} else if (this.pause_restart != null && this.focus == this.pause_restart){
					this.restart_confirm = true;

					this.pause_yes.animate(AnimatedElement.Animation.FLY_LEFT, System.currentTimeMillis() - this.pause_time);
					this.pause_no.animate(AnimatedElement.Animation.FLY_RIGHT, System.currentTimeMillis() - this.pause_time);

					this.activity.getCanvas().setFocus(this.pause_no);

					this.focus = null;
				} else if (this.pause_yes != null && this.focus == this.pause_yes){
					if (this.quit_confirm){
						// Quitting opens the map for this level's group of 40; restarting goes
						// back to the level's pregame screen.
						this.activity.startMap(this.model.getLevel() / 40);
					} else if (this.restart_confirm){
						this.activity.startPregame(this.model.getLevel());
					}

					this.focus = null;
				} else if (this.pause_no != null && this.focus == this.pause_no){
					// No closes either question and shows the menu buttons again.
					this.quit_confirm = false;
					this.restart_confirm = false;

					this.focus = null;
				} else if (this.pause_sound != null && this.focus == this.pause_sound){
					// The toggle writes the opposite of sound_on to both sound_on and music_on and
					// commits. It then swaps the toggle image and stops or starts the music to
					// match.
					boolean sound_on = this.activity.getSharedPref().getBoolean("sound_on", true);

					this.activity.getPrefEditor().putBoolean("sound_on", !sound_on);
					this.activity.getPrefEditor().putBoolean("music_on", !sound_on);
					this.activity.getPrefEditor().commit();

					if (sound_on){
						this.pause_sound.setPNG("toggleoff_sound");

						this.activity.getMusic().stopMusic();
					} else {
						this.pause_sound.setPNG("toggleon_sound");

						this.activity.getMusic().startMusic();
					}

					this.focus = null;
				} else if (this.pause_tapped[user_id]) {
					this.model.togglePause();

					this.pause_tapped[user_id] = false;
				} else if (this.swipe_active[user_id]) {
					// On release, any movement beyond width / TOUCH_OFF_FACTOR still counts as a
					// swipe. With a 1600-pixel-wide canvas that is 2 pixels; integer division
					// makes it 0 below 800 pixels. The larger axis picks the direction, and a tie
					// swaps vertically. gem_selected is set afterwards even if no swap happened.
					if (XMath.abs(x - this.mousex[user_id]) + XMath.abs(y - this.mousey[user_id]) > this.activity.getCanvas().getWidth() / TOUCH_OFF_FACTOR) {
						if (XMath.abs(x - this.mousex[user_id]) > XMath.abs(y - this.mousey[user_id])) {
							if (x > this.mousex[user_id]) {
								this.model.swapHorizontal(this.tile_row, this.tile_col, this.tile_col + 1);
							} else {
								this.model.swapHorizontal(this.tile_row, this.tile_col, this.tile_col - 1);
							}
						} else {
							if (y > this.mousey[user_id]) {
								this.model.swapVertical(this.tile_row, this.tile_row + 1, this.tile_col);
							} else {
								this.model.swapVertical(this.tile_row, this.tile_row - 1, this.tile_col);
							}
						}
					}

					this.gem_selected = true;
				}

				// Every release ends this finger's swipe and frees its slot, and returns false.
				this.swipe_active[user_id] = false;
				this.touch_ptr[user_id] = -1;

				return false;
			// Press.
			case 2:
				// Determine which gem was just touched, if any
				this.swipe_active[user_id] = false;
				// A new press clears the last swipe cell, so a miss leaves tile_row at -1.
				this.tile_row = -1;
				this.tile_col = -1;

				if (this.on_dialog) {
					// clicked the "OK" button
					if (event.getX() > this.activity.getCanvas().getWidth() * 4 / 10 && event.getX() < this.activity.getCanvas().getWidth() * 6 / 10 && event.getY() > this.activity.getCanvas().getHeight() * 7 / 8) {
						// The dialog's OK button is the band from 40% to 60% of the width, below
						// 7/8 of the height: on a 480×800 canvas, x between 192 and 288 and y
						// greater than 700.
						this.dialog_tapped = true;

						this.activity.playSound("standard_click");
					}
				} else if (this.model.isPaused()){
					// handle buttons in pause menu
					if (!this.restart_confirm && !this.quit_confirm){
						// Pause buttons are hit-tested in unscaled units and only once loaded; a
						// hit makes the button the focus and plays a click.
						if (this.pause_play != null && this.pause_play.isLoaded() && this.pause_play.inRange(x / this.scale, y / this.scale)){
							this.focus = this.pause_play;
							this.activity.getMusic().playEffect("standard_click");
						} else if (this.pause_menu != null && this.pause_menu.isLoaded() && this.pause_menu.inRange(x / this.scale, y / this.scale)){
							this.focus = this.pause_menu;
							this.activity.getMusic().playEffect("standard_click");
						} else if (this.pause_restart != null && this.pause_restart.isLoaded() && this.pause_restart.inRange(x / this.scale, y / this.scale)){
							this.focus = this.pause_restart;
							this.activity.getMusic().playEffect("standard_click");
						} else if (this.pause_sound != null && this.pause_sound.isLoaded() && this.pause_sound.inRange(x / this.scale, y / this.scale)){
							this.focus = this.pause_sound;
							this.activity.getMusic().playEffect("standard_click");
						}
					} else {
						// pause confirmation dialog
						if (this.pause_yes != null && this.pause_yes.isLoaded() && this.pause_yes.inRange(x / this.scale, y / this.scale)){
							this.focus = this.pause_yes;
							this.activity.getMusic().playEffect("standard_click");
						} else if (this.pause_no != null && this.pause_no.isLoaded() && this.pause_no.inRange(x / this.scale, y / this.scale)){
							this.focus = this.pause_no;
							this.activity.getMusic().playEffect("standard_click");
						}
					}
				} else if (this.pause.isLoaded() && this.pause.inRange(x / this.scale, y / this.scale)) {
					this.pause_tapped[user_id] = true;

					this.activity.getMusic().playEffect("standard_click");
				} else if (!this.model.isPaused()) {
					// Gems are hit-tested relative to the board centre and divided by scale,
					// matching onDraw's transform for the board.
					for (int i = 0; i < this.model.getGems().length; i++) {
						for (int j = 0; j < this.model.getGems()[i].length; j++) {

							if (this.model.getGems()[i][j] != null && this.model.getGems()[i][j].inRange((x - this.activity.getCanvas().getWidth() / 2) / this.scale, (y - this.activity.getCanvas().getHeight() / 2) / this.scale)) {
								this.tile_row = i;
								this.tile_col = j;
								break;
							}
						}
					}

					// A hit either applies a selected utility at that cell or starts a swipe from
					// this point. The cell is recorded for the utility's animation, and the
					// selection cleared, only when activateUtility succeeds.
					if (this.tile_row >= 0) {
						if (this.utility_selected) {
							if (this.model.activateUtility(this.tile_row, this.tile_col)) {
								this.utility_row = this.tile_row;
								this.utility_col = this.tile_col;
								this.utility_selected = false;
							}
						} else {
							this.swipe_time = this.last_time;
							this.swipe_active[user_id] = true;
							this.mousex[user_id] = x;
							this.mousey[user_id] = y;
						}
					} else if (this.model.getUtilityCharge() == 1 && this.utility.inRange(x / this.scale, y / this.scale)) {
						// A press off the board on a fully charged utility focuses it, and the
						// release then toggles its selection.
						this.focus = this.utility;
					}
				}

				return true;
			// Move.
			case 3:
				// Each pressed item loses its press when the finger leaves it, so the later
				// release does nothing for it.
				if (this.dialog_tapped && (event.getX() <= this.activity.getCanvas().getWidth() * 4 / 10 || event.getX() >= this.activity.getCanvas().getWidth() * 6 / 10 || event.getY() <= this.activity.getCanvas().getHeight() * 7 / 8)) {
					// moved off the "OK" button
					this.dialog_tapped = false;
				} else if (this.utility != null && this.focus == this.utility && !this.utility.inRange(x / this.scale, y / this.scale)) {
					this.focus = null;
				} else if (this.pause_play != null && this.focus == this.pause_play && !this.pause_play.inRange(x / this.scale, y / this.scale)){
					this.focus = null;
				} else if (this.pause_menu != null && this.focus == this.pause_menu && !this.pause_menu.inRange(x / this.scale, y / this.scale)){
					this.focus = null;
				} else if (this.pause_restart != null && this.focus == this.pause_restart && !this.pause_restart.inRange(x / this.scale, y / this.scale)){
					this.focus = null;
				} else if (this.pause_sound != null && this.focus == this.pause_sound && !this.pause_sound.inRange(x / this.scale, y / this.scale)){
					this.focus = null;
				} else if (this.pause_yes != null && this.focus == this.pause_yes && !this.pause_yes.inRange(x / this.scale, y / this.scale)){
					this.focus = null;
				} else if (this.pause_no != null && this.focus == this.pause_no && !this.pause_no.inRange(x / this.scale, y / this.scale)){
					this.focus = null;
				} else if (this.pause_tapped[user_id] && !this.pause.inRange(x / this.scale, y / this.scale)) {
					this.pause_tapped[user_id] = false;
				} else if (this.swipe_active[user_id] && XMath.abs(x - this.mousex[user_id]) + XMath.abs(y - this.mousey[user_id]) > this.activity.getCanvas().getWidth() / TOUCH_ON_FACTOR) {
					if (XMath.abs(x - this.mousex[user_id]) > XMath.abs(y - this.mousey[user_id])) {
						if (x > this.mousex[user_id]) {
							this.model.swapHorizontal(this.tile_row, this.tile_col, this.tile_col + 1);
						} else {
							this.model.swapHorizontal(this.tile_row, this.tile_col, this.tile_col - 1);
						}
					} else {
						if (y > this.mousey[user_id]) {
							this.model.swapVertical(this.tile_row, this.tile_row + 1, this.tile_col);
						} else {
							this.model.swapVertical(this.tile_row, this.tile_row - 1, this.tile_col);
						}
					}

					this.swipe_active[user_id] = false;
				}

				return true;
			default:
				return true;
		}
	}
}
