/*
 * Holds the game's tuning values and asset names as static constants, which other code reads
 * directly without creating an instance. Integer codes name the objective kinds and the board
 * element kinds. Float and long values set motion, animation timing and scoring, and string arrays
 * list image resource names grouped by gem, utility or particle kind. Some values are derived from
 * others, such as the three speeds scaled from GRAVITY, and two shared colour filters are built
 * once when the class loads. Primitive and String constants are compile-time constants that Java
 * copies into each class using them, so changing one means recompiling those classes.
 */
package com.calnozo.farmmatch.parameters;

import com.calnozo.farmmatch.utils.ColorMatrixColorFilter;

public class Params {
	
	//Random parameters
	public static final int OBJECTIVE_SCORE = 1;
	/**
	 * Objective codes run from 1 to 4, so 0 is not a valid objective.
	 */
	public static final int OBJECTIVE_TILES = 2;
	public static final int OBJECTIVE_MATCH = 3;
	public static final int OBJECTIVE_CRATES = 4;
	//---------------------------------
	public static final int TILE = 0;
	/**
	 * Element codes run from TILE at 0 to GEM at 4, which gives five kinds, the same count as the
	 * entries in each particle table below.
	 */
	public static final int CHAIN = 1;
	public static final int CRATE = 2;
	public static final int ICE = 3;
	public static final int GEM = 4;

	public static final int BASE_WIDTH = 176;
	
	//--PUZZLE ELEMENTS----------------------------------------------//
	public static final float TILE_SIZE_UHD = 19.86111f;
	
	/**
	 * Because this is a compile-time false constant, code guarded by it can be left out when
	 * dependent classes are compiled. Flipping it therefore requires rebuilding those classes.
	 */
	public static final boolean UNLOCK_ALL_LEVELS = false;
	
	public static final float GRAVITY = 15.277778f;
	/**
	 * JERK is derived from GRAVITY at class load, giving 15.277778 × 50 ≈ 763.889.
	 */
	public static final float JERK = GRAVITY * 50.0f;
	/**
	 * This gives 15.277778 × 0.75 ≈ 11.458, which is lower than GRAVITY itself.
	 */
	public static final float TERMINAL_VELOCITY = GRAVITY * 0.75f;
	/**
	 * This gives 15.277778 × 8 ≈ 122.222, and it changes automatically whenever GRAVITY is
	 * retuned.
	 */
	public static final float SWAP_VELOCITY = GRAVITY * 8.0f;
			
	/**
	 * The seven particle arrays each hold five entries and line up by position, so one index
	 * selects a matching column across all of them. Any new column has to be added to every array,
	 * or reads at that index will go out of bounds.
	 */
	public static final int[] MIN_PARTICLES = new int[]{7, 8, 9, 5, 5};
	public static final int[] MAX_PARTICLES = new int[]{8, 10, 11, 8, 6};
	public static final int[] PARTICLE_VEL = new int[]{122, 45, 76, 122, 76};
	public static final int[] PARTICLE_FLY_TIME = new int[]{800, 1000, 1000, 1000, 800};
	public static final int[] PARTICLE_FADEOUT_TIME = new int[]{800, 500, 500, 500, 800};
	public static final int[] PARTICLE_DRAG = new int[]{150, 150, 150, 150, 600};
	public static final int[] MAX_ANGULAR_VEL = new int[]{500, 3000, 500, 500, 2000};

	public static final int PARTICLE_GRAVITY = 305;
	//----------------------------------------------------//

	//--PROFESSOR STUFF----------------------------------------------------------------//--
	public static final int BOARD_DISTANCE_FROM_SCREEN = 152;
	//----------------------------------------------------//

	//--INGAME EFFECTS/SCORING STUFF----------------------------------------------//--
	public static final int POINTS_SIZE_UHD = 12;
	public static final int POINTS_ANIMATE_SPEED = 50;
	public static final long POINTS_ANIMATE_TIME = 1000;
	public static final long POINTS_ANIMATE_FADE_IN = 200;
	public static final long POINTS_ANIMATE_FADE_OUT = 300;
	//----------------------------------------------------//
	public static final float[][] POINTS_TEXT_COLORS = {
		{120, 80, 0},
		{255, 0, 0},
		{255, 255, 0},
		{0, 127, 255},
		{200, 0, 200},
		{0, 255, 0},
		{255, 127, 0}
	};
	public static final long GEM_SHRINK_TIME = 300;
	public static final int GEM_SHRINK_EXPONENT = 1;
	
	public static final long GEM_STAMPOUT_TIME = 600;
	public static final float GEM_BLOWUP_FACTOR = 3.0f;
	
	public static final long GEM_FLASHOUT_TIME = 500;
	public static final long GEM_FADEIN_TIME = 600;
	
	public static final float GEM_GLOW_PULSE_RATE = 0.7f;
	
	public static final long GRID_REORGANIZE_TIME = 500;
	public static final int GRID_REORGANIZE_EXPONENT = 3;
	
	public static final long GRID_OPEN_TIME = 2;
	public static final float FAST_OPEN_CLOSE_MULTIPLIER = 2.0f;
	
	public static final long ENDGAME_DELAY = 500;
	public static final long ENDMESSAGE_PAUSE = 2000;
	public static final long GEM_DESTROY_DELAY = 300;
	public static final long BLAST_DESTROY_DELAY = 300;
	
	public static final float MISSILE_SPEED = 8.0f;
	public static final float MISSILE_ROWCOLCUT_ROTATION_SPEED = 0.0f;
	
	public static final long MATCH_HINT_DELAY = 7000;
	public static final long MATCH_HINT_DURATION = 500;
	public static final int MATCH_HINT_REPS = 3;
	public static final float MATCH_HINT_ZOOM = 0.30f;
	
	public static final long UTILITY_ANIMATE_TIME = 250;
	public static final float UTILITY_GLOW_PULSE_RATE = 0.42f;
	public static final float UTILITY_DROP_HEIGHT = 3.0f;
	
	public static final long OPENING_SCREEN_TIME = 1000;
	//----------------------------------------------------//
	
	//--BASE SCORING------------------------------------------------------//--
	public static final int CRATE_BREAK_SCORE = 20;
	/**
	 * A five-gem match scores the same 250 whether it forms a row or an L or T shape, and a
	 * four-gem match scores double a three-gem match.
	 */
	public static final int MATCH_3_SCORE = 80;
	public static final int MATCH_4_SCORE = 160;
	public static final int MATCH_5_ROW_SCORE = 250;
	public static final int MATCH_5_L_OR_T_SCORE = 250;
	public static final int OTHER_GEM_CLEAR_SCORE = 80;
	//----------------------------------------------------//
	
	//--BASE MATCH UTILITY--//--
	public static final float[] DIRECT_MATCH_UTILITY_VALUE = {0.05f, 0.08f, 0.05f};
	/**
	 * Both utility value arrays have three entries, the same count as the utility groups in
	 * UTILITY_IMGS and UTILITY_INGAME.
	 */
	public static final float[] INDIRECT_MATCH_UTILITY_VALUE = {0.05f, 0.05f, 0.05f};
	//----------------------------------------------------//
	
	public static final String[] GEM_IMG = {
		"gem1","gem2","gem3","gem4","gem5","gem6"};
	/**
	 * Six names, matching GEM_IMG in count and in position order.
	 */
	public static final String[] FROZENGEM_IMG = {
		"icegem1","icegem2","icegem3","icegem4","icegem5","icegem6"};
	public static final String CLEAR_IMG = "diamond";
	public static final String CLEARGLOW_IMG = "diamond_glow";
	public static final String[] BACKGROUNDS = {
		"bg1","bg2","bg3"};
	/**
	 * This points to the same array object as BACKGROUNDS rather than a copy. Both fields
	 * therefore resolve to the same three names, and a change to an element shows through both.
	 */
	public static final String[] BACKGROUNDS_BLUR = BACKGROUNDS;
	/**
	 * Three entries, one for each name in BACKGROUNDS.
	 */
	public static final String[] MAPMARKERS = {
		"mapmarker","mapmarker","mapmarker"};
	//------Utilities------------------------------//
	public static final String[][][] UTILITY_IMGS = {
		{{"utility_bomb_empty","utility_bomb_full","utility_bomb_glow"},
		{"utility_bomb_empty","utility_bomb_full","utility_bomb_glow"},
		{"utility_bomb_empty","utility_bomb_full","utility_bomb_glow"}},
		{{"utility_hammer_empty","utility_hammer_full","utility_hammer_glow"},
		{"utility_hammer_empty","utility_hammer_full","utility_hammer_glow"},
		{"utility_hammer_empty","utility_hammer_full","utility_hammer_glow"}},
		{{"utility_shovel_empty","utility_shovel_full","utility_shovel_glow"},
		{"utility_shovel_empty","utility_shovel_full","utility_shovel_glow"},
		{"utility_shovel_empty","utility_shovel_full","utility_shovel_glow"}},
	};
	/**
	 * UTILITY_IMGS above has three utility groups, each holding three identical rows of empty,
	 * full and glow names. This array likewise has three entries.
	 */
	public static final String[] UTILITY_INGAME = {
		"anim_cow_1","anim_chicken_2","anim_rabbit_leftright_1"};
	//------Crates------------------------------//
	public static final String[] CRATE_INGAME = {
		"crate","crate","crate"};
	public static final String[] PARTICLE_TILE = {
		"effect_basetileparticle1","effect_basetileparticle2","effect_basetileparticle3"};
	public static final String[] PARTICLE_CHAIN = {
		"effect_chainparticle1","effect_chainparticle2","effect_chainparticle3"};
	/**
	 * Three rows, each listing the same three particle names.
	 */
	public static final String[][] PARTICLE_CRATE = {
		{"effect_crateparticle1","effect_crateparticle2","effect_crateparticle3"},
		{"effect_crateparticle1","effect_crateparticle2","effect_crateparticle3"},
		{"effect_crateparticle1","effect_crateparticle2","effect_crateparticle3"}};
	public static final String[] PARTICLE_ICE = {
		"effect_iceparticle1","effect_iceparticle2","effect_iceparticle3"};
	/**
	 * Six rows of one name each, matching the six names in GEM_IMG.
	 */
	public static final String[][] PARTICLE_GEM = {
			{"effect_whitesparkle_gem1"},
			{"effect_whitesparkle_gem2"},
			{"effect_whitesparkle_gem3"},
			{"effect_whitesparkle_gem4"},
			{"effect_whitesparkle_gem5"},
			{"effect_whitesparkle_gem6"}
	};
	
	
	
	/**
	 * The ten names form left and right pairs, with an even index ending in _l and the following
	 * odd index ending in _r. Entries 6 to 9 repeat the pairs at 0 to 1 and 4 to 5.
	 */
	public static final String[] SPEAKER_IMG = {
		"dialogue_darren_l",
		"dialogue_darren_r",
		"dialogue_drt_l",
		"dialogue_drt_r",
		"dialogue_liz_l",
		"dialogue_liz_r",
		"dialogue_darren_l",
		"dialogue_darren_r",
		"dialogue_liz_l",
		"dialogue_liz_r"
	};
	/**
	 * Each filter is created once when the class loads and is then shared by every reader of this
	 * field.
	 */
	public static final ColorMatrixColorFilter filter_dark = new ColorMatrixColorFilter(
				1
			);
	public static final ColorMatrixColorFilter filter_gray = new ColorMatrixColorFilter(
			4
	);
			
	/**
	 * Unlike the long timing values above, both transition times are stored as floats.
	 */
	public static final float BLUR_TRANSITION_TIME = 0.5f;
	public static final float MAP_TRANSITION_TIME = 0.5f;
}
