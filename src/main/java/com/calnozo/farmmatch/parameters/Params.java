package com.calnozo.farmmatch.parameters;

import com.calnozo.farmmatch.utils.ColorMatrixColorFilter;

/**
 * Tuning constants and image names; arrays that describe the same set must keep the same length
 * and order.
 */
public class Params {

	public static final int OBJECTIVE_SCORE = 1;
	public static final int OBJECTIVE_TILES = 2;
	public static final int OBJECTIVE_MATCH = 3;
	public static final int OBJECTIVE_CRATES = 4;

	/**
	 * Kinds of board item, numbered 0 to 4.
	 */
	public static final int TILE = 0;
	public static final int CHAIN = 1;
	public static final int CRATE = 2;
	public static final int ICE = 3;
	public static final int GEM = 4;

	/**
	 * The map pointer in MainCanvas is shifted by this same 240.
	 */
	public static final int BASE_WIDTH = 240;
	
	//G - global
	public static final float TILE_SIZE_UHD = 27.083334F; // tile size at UHD
	
	/**
	 * Unlock all levels?
	 */
	public static final boolean UNLOCK_ALL_LEVELS = false;
	
	/**
	 * Gravity
	 */
	public static final float GRAVITY = 20.833334F;
	
	/**
	 * JERK, finite acceleration
	 */
	public static final float JERK = 1041.6666F;

	/**
	 * TERMINAL VELOCITY
	 */
	public static final float TERMINAL_VELOCITY = 15.625F;
	
	/**
	 * SWAP VELOCITY
	 */
	public static final float SWAP_VELOCITY = 166.66667F;
	
	//PART - particle effects
	public static final int[] MIN_PARTICLES = {7,8,9,5,5}; //Min number of particles for the above particle effects
	/**
	 * Each particle array has five entries, the same count as the kinds TILE to GEM.
	 */
	public static final int[] MAX_PARTICLES = {8,10,11,8,6}; //Max number of particles for the above particle effects
	public static final int[] PARTICLE_VEL = {166,62,104,166,104}; //Magnitude of the particle velocity for the above particle effects
	public static final int[] PARTICLE_FLY_TIME = {800,1000,1000,1000,800}; //Time that particles fly around before they dissipate
	public static final int[] PARTICLE_FADEOUT_TIME = {800,500,500,500,800}; //Time that particle gradually fade out
	public static final int[] PARTICLE_DRAG = {150,150,150,150,600}; //Drag of the above particle effects
	public static final int[] MAX_ANGULAR_VEL = {500,3000,500,500,2000}; //Maximum and minimum angular velocity for the above particle effects
	public static final int PARTICLE_GRAVITY = 416; //Gravity of the particles
	
	
	//PLAY - main gameplay
	public static final int BOARD_DISTANCE_FROM_SCREEN = 208; //Distance between screen edge and board
	
	//POIN - points display
	public static final int POINTS_SIZE_UHD = 16; //font size for points display
	/**
	 * Over POINTS_ANIMATE_TIME of 1000 ms this speed lifts the points display 50 pixels.
	 */
	public static final int POINTS_ANIMATE_SPEED = 50; // speed moving up (pixels moved up per second)
	public static final long POINTS_ANIMATE_TIME = 1000; //time that points display scrolls up
	/**
	 * If both fades fall inside the 1000 ms scroll, 200 + 300 ms leaves 500 ms fully visible.
	 */
	public static final long POINTS_ANIMATE_FADE_IN = 200; //time to fade into visible from transparent
	public static final long POINTS_ANIMATE_FADE_OUT = 300; //time to fade out into transparent from visible
	/**
	 * Seven RGB triples with components from 0 to 255, kept as floats.
	 */
	public static final float[][] POINTS_TEXT_COLORS = {{120F,80F,0F},{255F,0F,0F},{255F,255F,0},{0,127F,255F},{200F,0,200F},{0,255F,0F},{255F,127F,0F}}; //the points display colors
	

	//SHRINK - gem shrink
	public static final long GEM_SHRINK_TIME = 300; //time to shrink (ms)
	public static final int GEM_SHRINK_EXPONENT = 1;

	public static final long GEM_STAMPOUT_TIME = 600; //stamped-out time (ms)
	/**
	 * The gem grows to three times its size before stamping out.
	 */
	public static final float GEM_BLOWUP_FACTOR = 3F; //how big to blow up to before it stamps out from each direction
	public static final long GEM_FLASHOUT_TIME = 500;

	public static final long GEM_FADEIN_TIME = 600; //gem fadein time
	public static final float GEM_GLOW_PULSE_RATE = 0.7F; //Gem glowing speed
	
	//reorganize - reorganize grid (shifting gems down)
	public static final long GRID_REORGANIZE_TIME = 500; //regular speed
	public static final int GRID_REORGANIZE_EXPONENT = 3;
	public static final long GRID_OPEN_TIME = 2;
	public static final float FAST_OPEN_CLOSE_MULTIPLIER = 2F;
	
	/* 
	 * Miscellaneous game-over stuff
	 */
	public static final long ENDGAME_DELAY = 500; //pause after no more moves
	/**
	 * The end message stays 2000 ms before the state changes.
	 */
	public static final long ENDMESSAGE_PAUSE = 2000; //how many ms to show the message before changing states
	
	//DELAY - delay before destroy
	public static final long GEM_DESTROY_DELAY = 300; //delay between normal brightening and destruction (ms)
	public static final long BLAST_DESTROY_DELAY = 300; //delay between blast exposure and destruction (ms)
	
	//MISSILE - missile parameters
	public static final float MISSILE_SPEED = 8.0F; //amount to move per second
	/**
	 * Zero rate, so row and column cut missiles do not turn.
	 */
	public static final float MISSILE_ROWCOLCUT_ROTATION_SPEED = 0; // radians turned per second
	
	//MATCHHINT - match hint parameters
	public static final long MATCH_HINT_DELAY = 7000; //remove any previous match that went unnoticed after this many ms
	public static final long MATCH_HINT_DURATION = 500; //duration of each flash of each gem
	/**
	 * Three flashes of 500 ms take 1500 ms per gem if run back to back.
	 */
	public static final int MATCH_HINT_REPS = 3;
	public static final float MATCH_HINT_ZOOM = 0.3F; //how much to boost the size of match hints by (UNIT)
	
	//UTILITY - utility, crate parameters
	public static final long UTILITY_ANIMATE_TIME = 250; //utility flash display time (ms)
	public static final float UTILITY_GLOW_PULSE_RATE = 0.42F;
	public static final float UTILITY_DROP_HEIGHT = 3F;
	
	//TIME - time parameters
	public static final long OPENING_SCREEN_TIME = 1000; //how long to keep the opening screen up

	public static final int CRATE_BREAK_SCORE = 20;
	/**
	 * A match of four scores twice a match of three; both kinds of five-match score the same.
	 */
	public static final int MATCH_3_SCORE = 80;
	public static final int MATCH_4_SCORE = 160;
	public static final int MATCH_5_ROW_SCORE = 250;
	public static final int MATCH_5_L_OR_T_SCORE = 250;
	public static final int OTHER_GEM_CLEAR_SCORE = 80;
	
	
	/**
	 * Three entries, the same count as the utilities in UTILITY_IMGS.
	 */
	public static final float[] DIRECT_MATCH_UTILITY_VALUE = {0.05F, 0.08F, 0.05F};
	public static final float[] INDIRECT_MATCH_UTILITY_VALUE = {0.05F, 0.05F, 0.05F};

	/**
	 * Six gem kinds; FROZENGEM_IMG and PARTICLE_GEM follow the same order and length.
	 */
	public static final String[] GEM_IMG = {"gem1","gem2","gem3","gem4","gem5","gem6"};
	public static final String[] FROZENGEM_IMG = {"icegem1","icegem2","icegem3","icegem4","icegem5","icegem6"};
	public static final String CLEAR_IMG = "diamond";
	public static final String CLEARGLOW_IMG = "diamond_glow";
	public static final String[] BACKGROUNDS = {"bg1","bg2","bg3"};
	/**
	 * The same array object as BACKGROUNDS, so blurred backgrounds use the plain images and a
	 * change to one is a change to both.
	 */
	public static final String[] BACKGROUNDS_BLUR = BACKGROUNDS;
	public static final String[] MAPMARKERS = {"mapmarker","mapmarker","mapmarker"};
	/**
	 * Per utility, three identical rows, each ordered empty, full, glow.
	 */
	public static final String[][][] UTILITY_IMGS = {
		{{"utility_bomb_empty", "utility_bomb_full", "utility_bomb_glow"},
		 {"utility_bomb_empty", "utility_bomb_full", "utility_bomb_glow"},
		 {"utility_bomb_empty", "utility_bomb_full", "utility_bomb_glow"}},
		{{"utility_hammer_empty", "utility_hammer_full", "utility_hammer_glow"},
		 {"utility_hammer_empty", "utility_hammer_full", "utility_hammer_glow"},
		 {"utility_hammer_empty", "utility_hammer_full", "utility_hammer_glow"}},
		{{"utility_shovel_empty", "utility_shovel_full", "utility_shovel_glow"},
		 {"utility_shovel_empty", "utility_shovel_full", "utility_shovel_glow"},
		 {"utility_shovel_empty", "utility_shovel_full", "utility_shovel_glow"}}};
	public static final String[] UTILITY_INGAME = {"anim_cow_1","anim_chicken_2", "anim_rabbit_leftright_1"};
	public static final String[] CRATE_INGAME = {"crate","crate","crate"};	
	public static final String[] PARTICLE_TILE = {"effect_basetileparticle1","effect_basetileparticle2","effect_basetileparticle3"};
	public static final String[] PARTICLE_CHAIN = {"effect_chainparticle1","effect_chainparticle2","effect_chainparticle3"};
	public static final String[][] PARTICLE_CRATE = {{"effect_crateparticle1","effect_crateparticle2","effect_crateparticle3"},{"effect_crateparticle1","effect_crateparticle2","effect_crateparticle3"},{"effect_crateparticle1","effect_crateparticle2","effect_crateparticle3"}};
	public static final String[] PARTICLE_ICE = {"effect_iceparticle1","effect_iceparticle2","effect_iceparticle3"};
	public static final String[][] PARTICLE_GEM = {{"effect_whitesparkle_gem1"},{"effect_whitesparkle_gem2"},{"effect_whitesparkle_gem3"},{"effect_whitesparkle_gem4"},{"effect_whitesparkle_gem5"},{"effect_whitesparkle_gem6"}};

	/**
	 * Ten speaker images in left and right pairs.
	 */
	public static final String[] SPEAKER_IMG = {"dialogue_darren_l", "dialogue_darren_r", "dialogue_drt_l", "dialogue_drt_r", "dialogue_liz_l", "dialogue_liz_r", "dialogue_darren_l", "dialogue_darren_r", "dialogue_liz_l", "dialogue_liz_r"};
	
	/**
	 * MainCanvas compares a filter to this object with !=, so it must stay one shared instance.
	 */
	public static final ColorMatrixColorFilter filter_dark = new ColorMatrixColorFilter(1);
	/**
	 * Built with the same argument as the filter MainCanvas makes for a selected gem, but a
	 * separate object.
	 */
	public static final ColorMatrixColorFilter filter_gray = new ColorMatrixColorFilter(4);
	
	public static final float BLUR_TRANSITION_TIME = 0.5F; //blur in/blur out time
	
	public static final float MAP_TRANSITION_TIME = 0.5F; //map left/right transition
}
