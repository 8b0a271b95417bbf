/*
 * Runs one level of an 8 by 8 match-three board. The constructor reads the level's tile and cell
 * layout from the grouped layout tables, and generateMatrix fills the gem grid until no line is
 * ready-made and at least one move exists. Player input arrives through swapHorizontal,
 * swapVertical and activateUtility, which only rearrange gems, set the matching or bringback
 * flags, or schedule hits through killGem. refresh(time) does the rest in a fixed order: victory,
 * queued swaps, hint, undoing rejected swaps, clearing and scoring lines, spawning special gems,
 * removing finished pieces, gravity, refilling and ending the level through the activity. The
 * grids and the particle, missile and marker lists are handed out by reference through getters,
 * and destroy unloads every Tile, Particle and Missile still held.
 */
package com.calnozo.farmmatch.models;

import com.calnozo.farmmatch.graphics.Missile;
import com.calnozo.farmmatch.graphics.Particle;
import com.calnozo.farmmatch.graphics.Tile;
import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.parameters.Levels;
import com.calnozo.farmmatch.parameters.Levels1;
import com.calnozo.farmmatch.parameters.Levels10;
import com.calnozo.farmmatch.parameters.Levels11;
import com.calnozo.farmmatch.parameters.Levels12;
import com.calnozo.farmmatch.parameters.Levels2;
import com.calnozo.farmmatch.parameters.Levels3;
import com.calnozo.farmmatch.parameters.Levels4;
import com.calnozo.farmmatch.parameters.Levels5;
import com.calnozo.farmmatch.parameters.Levels6;
import com.calnozo.farmmatch.parameters.Levels7;
import com.calnozo.farmmatch.parameters.Levels8;
import com.calnozo.farmmatch.parameters.Levels9;
import com.calnozo.farmmatch.parameters.Params;
import com.calnozo.farmmatch.utils.List;
import com.calnozo.farmmatch.utils.XMath;

public class GameModel {
    /**
     * Source of the asset loader, sounds and shared preferences, and of the stopLevel and
     * startPostgame calls that end the level.
     */
    private MainActivity activity;
    /**
     * Overlay tiles counted into numtiles; clearTile schedules their removal, and the settle pass
     * in refresh nulls a cell once its tile reports isMatched or needsRemoving.
     */
    private Tile[][] tiles;
    /**
     * getTime measures from start_time, which start, pause and setSimSpeed shift so paused time is
     * left out. duration is LIMIT_TIME[level] * 2000 and stays 0 for a level without a time limit,
     * which is what isMoveLimited tests.
     */
    private long start_time, pause_time, duration;
    /**
     * moves_made counts accepted swaps only; swaps are refused once it equals a positive
     * move_limit.
     */
    private int move_limit, moves_made;
    private int level;
    /**
     * For the match objective gemtype1 and gemtype2 hold target colour indices (-1 when unused)
     * and gemnum1/gemnum2 the counts needed. killGem raises gemmatched1 or gemmatched2 when it
     * destroys a gem of that colour. score grows from lines, crate hits and gem removals, each
     * multiplied by combo.
     */
    private int gemtype1 = -1, gemtype2 = -1, gemnum1 = 0, gemnum2 = 0, score, gemmatched1 = 0, gemmatched2 = 0;
    private boolean generate_new = true;
    /**
     * Movable pieces indexed [row][col]; null marks an empty cell or a cell with no playable base.
     */
    private Tile[][] gems;
    /**
     * dead_gems collects the gems killGem has stamped destroyed; cleared_gems collects the gems
     * reshuffled by replaceGrid and is read only by destroy.
     */
    private List dead_gems, cleared_gems;
    /**
     * Objective counters: tiles_matched is compared with numtiles (overlay tiles from the layout)
     * and crates_matched with numcrates (crate cells placed by generateMatrix).
     */
    private int tiles_matched = 0, crates_matched = 0, numtiles = 0, numcrates = 0;
    /**
     * Background cells; a non-null base marks a playable cell, and gravity and refilling only move
     * gems into or through cells that have one.
     */
    private Tile[][] bases;
    /**
     * Receives overlay tiles cleared by clearTile and crates hit from a neighbouring cell.
     */
    private List dead_tiles;
    private boolean ispaused;
    /**
     * Multiplier applied to wall-clock time in getTime; setSimSpeed changes it without making the
     * clock jump.
     */
    private float sim_factor;
    /**
     * Last time passed to refresh. The swap guards, utility timing, timeRemaining and the bound
     * getters read it as the current game time.
     */
    private long last_time;
    /**
     * bringback marks a swap that formed no line and must be reversed by refresh. The back* fields
     * hold the two swapped cells, all -1 when no swap is recorded, and hasMatch uses them to count
     * only lines through those cells.
     */
    private boolean bringback = false;
    private int back1row = -1, back1col = -1, back2row = -1, back2col = -1;
    /**
     * matching is set by an accepted swap and cleared by refresh once both swapped cells have
     * settled. moving starts true, so the first refresh with time >= 0 runs the settle pass, and
     * it stays true while anything on the board is changing.
     */
    private boolean matching = false, moving = true;
    /**
     * Score multiplier: reset to 0 whenever refresh finds the board idle and raised by each line,
     * colour clear and utility use, so the third line of a cascade scores three times its base.
     */
    private int combo = 0;
    /**
     * Set on each refresh from the elapsed time and returned by getTopBound and getBotBound while
     * the game runs.
     */
    private float top = 0, bottom = 0;
    /**
     * already_won and already_lost are latched by refresh. end_time is the time after which
     * getWinTime and getLoseTime count, and it sets when the level is handed to the postgame
     * screen.
     */
    private boolean already_won, already_lost = false;
    private long end_time = 0;
    /**
     * Effects created by clearTile, killGem, activateUtility and the colour clearer, handed out
     * through the getters.
     */
    private List tile_particles, gem_particles, missiles;
    /**
     * Working copies for the settle pass in refresh: the grids are copied here, matched entries
     * are removed from the live grids while lines are searched, then the copies are written back.
     * Code that replaces a gem during that pass must write both places.
     */
    private Tile gem_save[][], tile_save[][];
    /**
     * Time of the latest settle pass. Every hit and spawn of that pass is stamped with it, and the
     * hint appears only after Params.MATCH_HINT_DELAY has passed since it.
     */
    private long idle_time = 0;
    /**
     * Either null or the four ints {row1, col1, row2, col2} returned by findAvailableMatch.
     */
    private int[] hint;
    /**
     * Queued swaps, stored as {0, row, col1, col2} for horizontal or {1, row1, row2, col} for
     * vertical; refresh replays them oldest first, one per call, while no line is resolving.
     */
    private List swaps_delayed;
    /**
     * Score popups stored as {x, y, time, points, colour}; crate hits use colour -1.
     */
    private List point_markers;
    /**
     * Utility charge from 0 to 1. refresh adds to it for each line and caps it at 1;
     * activateUtility needs a full charge and resets it to 0.
     */
    private float utility_charge = 0;
    /**
     * Time of the last utility use. With the starting value isUtilityActive is false and
     * getUtilityProgress is above 1 from the first frame: with last_time 2, 2 - (-10000) = 10002,
     * which is not below 250.
     */
    private long utility_time= -10000;
    /**
     * Makes destroy act only once.
     */
    private boolean destroyed = false;
    /**
     * Selects the activateUtility effect: 0 hits a 3 by 3 square, 1 a single cell, 2 a full row
     * and column. A value of -1 stops refresh from adding charge.
     */
    private int utility_type = 0;

    /**
     * Builds the board for the level. The layout group is level / 10 + 1 and the board index is
     * level % 10, so level 23 reads Levels3 board 3. Cells of type 'x' get no base and stay
     * unplayable; the others get a dark or light base by (row + col) parity. The model starts
     * paused with pause_time 0, so the first start() moves start_time forward by the whole current
     * wall-clock reading.
     */
    public GameModel(MainActivity activity, int level) {
        this.activity = activity;
        this.level = level;
        sim_factor = 1;
        start_time = 2L;
        pause_time = 0;
        last_time = start_time;
        ispaused = true;
        // Time limit, e.g. LIMIT_TIME 60 gives 120000; 0 leaves duration at 0, which makes
        // isMoveLimited true.
        duration = Levels.LIMIT_TIME[level] * 1000 * 2;
        move_limit = Levels.LIMIT_MOVE[level];
        int rows = 8, cols = 8;
        gems = new Tile[rows][cols];
        tiles = new Tile[rows][cols];
        bases = new Tile[rows][cols];
        gem_save = new Tile[rows][cols];
        tile_save = new Tile[rows][cols];
        dead_tiles = new List();
        dead_gems = new List();
        cleared_gems = new List();
        tile_particles = new List();
        gem_particles = new List();
        missiles = new List();
        swaps_delayed = new List();
        point_markers = new List();
        // Colours are taken in index order: the first positive count becomes target 1 and each
        // later one overwrites target 2, so with three positive counts only the first and last are
        // tracked.
        if (Levels.WIN_CONDITION[level] == Params.OBJECTIVE_MATCH) {
            for (int color = 0; color < Levels.WIN_GEMS[level].length; color++) {
                if (Levels.WIN_GEMS[level][color] > 0) {
                    if (gemtype1 == -1) {
                        gemtype1 = color;
                        gemnum1 = Levels.WIN_GEMS[level][color];
                    } else {
                        gemtype2 = color;
                        gemnum2 = Levels.WIN_GEMS[level][color];
                    }
                }
            }
        } else if (Levels.WIN_CONDITION[level] == Params.OBJECTIVE_TILES) {
            generate_new = false;
        }
        for (int row = 0; row < tiles.length; row++) {
            for (int col = 0; col < tiles[row].length; col++) {
                // Both values keep their defaults (no tile, type 'x') for any group outside the
                // twelve in the switch, which leaves such a cell unplayable.
                boolean base_tile = false;
                char cell_type = 'x';
                int board = level%10;
                switch (level/10+1) {
                    case 1:
                        base_tile = Levels1.BASE_TILE[board][row][col];
                        cell_type = Levels1.TILE_TYPE[board][row][col];
                        break;
                    case 2:
                        base_tile = Levels2.BASE_TILE[board][row][col];
                        cell_type = Levels2.TILE_TYPE[board][row][col];
                        break;
                    case 3:
                        base_tile = Levels3.BASE_TILE[board][row][col];
                        cell_type = Levels3.TILE_TYPE[board][row][col];
                        break;
                    case 4:
                        base_tile = Levels4.BASE_TILE[board][row][col];
                        cell_type = Levels4.TILE_TYPE[board][row][col];
                        break;
                    case 5:
                        base_tile = Levels5.BASE_TILE[board][row][col];
                        cell_type = Levels5.TILE_TYPE[board][row][col];
                        break;
                    case 6:
                        base_tile = Levels6.BASE_TILE[board][row][col];
                        cell_type = Levels6.TILE_TYPE[board][row][col];
                        break;
                    case 7:
                        base_tile = Levels7.BASE_TILE[board][row][col];
                        cell_type = Levels7.TILE_TYPE[board][row][col];
                        break;
                    case 8:
                        base_tile = Levels8.BASE_TILE[board][row][col];
                        cell_type = Levels8.TILE_TYPE[board][row][col];
                        break;
                    case 9:
                        base_tile = Levels9.BASE_TILE[board][row][col];
                        cell_type = Levels9.TILE_TYPE[board][row][col];
                        break;
                    case 10:
                        base_tile = Levels10.BASE_TILE[board][row][col];
                        cell_type = Levels10.TILE_TYPE[board][row][col];
                        break;
                    case 11:
                        base_tile = Levels11.BASE_TILE[board][row][col];
                        cell_type = Levels11.TILE_TYPE[board][row][col];
                        break;
                    case 12:
                        base_tile = Levels12.BASE_TILE[board][row][col];
                        cell_type = Levels12.TILE_TYPE[board][row][col];
                        break;
                }
                // numtiles counts the overlay tiles, the total the tiles objective has to reach.
                if (base_tile) {
                    tiles[row][col] = new Tile(activity, "basetile", row, col, 0);
                    numtiles++;
                }
                if (cell_type != 'x') {
                    if ((row + col) % 2 == 0) {
                        bases[row][col] = new Tile(activity, "base_dark", row, col, 0);
                    } else {
                        bases[row][col] = new Tile(activity, "base_light", row, col, 0);
                    }
                }
            }
        }
        generateMatrix();
    }

    /**
     * Unloads every Tile in the three grids and every Tile, Particle and Missile in the lists; the
     * destroyed flag makes a second call return at once.
     */
    public void destroy() {
        if (destroyed) return;
        destroyed = true;
        // All three grids share the 8 by 8 shape, so bases[0].length bounds each of them.
        for (int row = 0; row < bases.length; row++) {
            for (int col = 0; col < bases[0].length; col++) {
                if (bases[row][col] != null) bases[row][col].unload();
                if (tiles[row][col] != null) tiles[row][col].unload();
                if (gems[row][col] != null) gems[row][col].unload();
            }
        }
        // The lists keep their entries after unloading.
        for (int i = 0; i < dead_tiles.size(); i++) {
            ((Tile) dead_tiles.get(i)).unload();
        }
        for (int i = 0; i < dead_gems.size(); i++) {
            ((Tile) dead_gems.get(i)).unload();
        }
        for (int i = 0; i < cleared_gems.size(); i++) {
            ((Tile) cleared_gems.get(i)).unload();
        }
        for (int i = 0; i < tile_particles.size(); i++) {
            ((Particle) tile_particles.get(i)).unload();
        }
        for (int i = 0; i < gem_particles.size(); i++) {
            ((Particle) gem_particles.get(i)).unload();
        }
        for (int i = 0; i < missiles.size(); i++) {
            ((Missile) missiles.get(i)).unload();
        }
    }

    public void setUtility(int type) {
        utility_type = type;
    }

    public MainActivity getActivity() {
        return activity;
    }

    public int[] getHint() {
        return hint;
    }

    public long getIdleTime() {
        return idle_time;
    }

    /**
     * While paused and past the first 500 of game time, the bound is computed from the wall-clock
     * time since pause_time; otherwise it is the value refresh last stored in top.
     */
    public float getTopBound() {
        if (ispaused && last_time > 500L) {
            return -108.333336F
                    * XMath.max(0, (1 - (System.currentTimeMillis() - pause_time)) / 2.0F * 2);
        } else {
            return top;
        }
    }

    public float getBotBound() {
        if (ispaused && last_time > 500L) {
            return 108.333336F
                    * XMath.max(0, (1 - (System.currentTimeMillis() - pause_time)) / 2.0F * 2);
        } else {
            return bottom;
        }
    }

    public Tile[][] getTiles() {
        return tiles;
    }

    public Tile[][] getGems() {
        return gems;
    }

    public Tile[][] getBases() {
        return bases;
    }

    public List getDeadTiles() {
        return dead_tiles;
    }

    public List getDeadGems() {
        return dead_gems;
    }

    public List getTileParticles() {
        return tile_particles;
    }

    public List getGemParticles() {
        return gem_particles;
    }

    public List getMissiles() {
        return missiles;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Returns how long ago end_time was once a win is recorded, else 0. refresh sets end_time to
     * time + Params.ENDGAME_DELAY, so the value is negative until that delay has passed.
     */
    public long getWinTime(long time) {
        if (already_won && end_time != 0) {
            return time - end_time;
        } else {
            return 0;
        }
    }

    public long getLoseTime(long time) {
        if (already_lost && end_time != 0) {
            return time - end_time;
        } else {
            return 0;
        }
    }

    /**
     * Refused while a failed swap is being undone or a match is resolving, before the first
     * positive refresh, after a win, or once the move limit is used up. move_limit <= 0 means no limit.
     * Both gems must be present, unlocked, in place and not matched.
     */
    public boolean swapHorizontal(int row, int col1, int col2) {
        if (col2 < gems[0].length && col2 >= 0 && col1 < gems[0].length && col1 >= 0 && row < gems.length && row >= 0 && !bringback && !matching && last_time > 0 && !already_won && (move_limit <= 0 || moves_made != move_limit)) {
            if (gems[row][col1] != null && gems[row][col2] != null && !gems[row][col1].isLocked() && !gems[row][col2].isLocked() && gems[row][col1].isInPlace() && gems[row][col2].isInPlace() && !gems[row][col1].isMatched() && !gems[row][col2].isMatched()) {
                if (!matching && !bringback) {
                    // The gems are exchanged in the array first, so each setDestXSwap call sends a
                    // gem to the x of the gem now in the other cell, which is its partner's old
                    // position.
                    Tile t = gems[row][col1];
                    gems[row][col1] = gems[row][col2];
                    gems[row][col2] = t;
                    gems[row][col1].setDestXSwap(gems[row][col2].getX());
                    gems[row][col2].setDestXSwap(gems[row][col1].getX());
                    // Recording the swap lets hasMatch count only lines through these two cells
                    // and tells refresh what to undo or resolve.
                    back1row = row;
                    back2row = row;
                    back1col = col1;
                    back2col = col2;
                    // A swap that makes no line through either cell is still shown moving and is
                    // marked for reversal. A colour clearer ('m') on either side is accepted
                    // without a line, and refresh then clears its partner's colour.
                    if (!hasMatch() && gems[row][col1].getType() != 'm' && gems[row][col2].getType() != 'm') {
                        bringback = true;
                        return false;
                    } else {
                        // Setting matching blocks further swaps until refresh has resolved this
                        // one, and an accepted swap uses up one move.
                        matching = true;
                        moves_made++;
                        return true;
                    }
                } else {
                    swaps_delayed.add(new int[]{0, row, col1, col2});
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Same checks and outcome as swapHorizontal for two cells in one column. Here the destinations
     * are set before the exchange, so each gem is sent to the other's y directly; the end state is
     * the same as with the horizontal order.
     */
    public boolean swapVertical(int row1, int row2, int col) {
        if (row2 < gems.length && row2 >= 0 && row1 < gems.length && row1 >= 0 && col < gems[0].length && col >= 0 && !bringback && !matching && last_time > 0 && !already_won && (move_limit <= 0 || moves_made != move_limit)) {
            if (gems[row1][col] != null && gems[row2][col] != null && !gems[row1][col].isLocked() && !gems[row2][col].isLocked() && gems[row1][col].isInPlace() && gems[row2][col].isInPlace() && !gems[row1][col].isMatched() && !gems[row2][col].isMatched()) {
                if (!matching && !bringback) {
                    gems[row1][col].setDestYSwap(gems[row2][col].getY());
                    gems[row2][col].setDestYSwap(gems[row1][col].getY());
                    Tile t = gems[row1][col];
                    gems[row1][col] = gems[row2][col];
                    gems[row2][col] = t;
                    back1row = row1;
                    back2row = row2;
                    back1col = col;
                    back2col = col;
                    if (!hasMatch() && gems[row1][col].getType() != 'm' && gems[row2][col].getType() != 'm') {
                        bringback = true;
                        return false;
                    } else {
                        matching = true;
                        moves_made++;
                        return true;
                    }
                } else {
                    swaps_delayed.add(new int[]{1, row1, row2, col});
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Lists every line through findMatches. With no swap recorded (back1row -1) any line counts,
     * which is what generateMatrix and replaceGrid test; otherwise only a line containing one of
     * the two swapped cells counts.
     */
    private boolean hasMatch() {
        List found = findMatches();
        if (back1row == -1) {
            return found.size() > 0;
        } else {
            for (int i = 0; i < found.size(); i++) {
                for (int j = 0; j < ((int[][]) found.get(i)).length; j++) {
                    if (((int[][]) found.get(i))[j][0] == back1row && ((int[][]) found.get(i))[j][1] == back1col) {
                        return true;
                    } else if (((int[][]) found.get(i))[j][0] == back2row && ((int[][]) found.get(i))[j][1] == back2col) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Shuffles all unlocked gems among their own cells until the board has no ready-made line and
     * at least one move; refresh calls it when an idle board has no move left. Locked gems and
     * empty cells keep their places.
     */
    public void replaceGrid() {
        List placed = new List();
        for (int i = 0; i < gems.length; i++) {
            for (int j = 0; j < gems[i].length; j++) {
                if (gems[i][j] != null && !gems[i][j].isLocked()) {
                    cleared_gems.add(gems[i][j]);
                    placed.add(gems[i][j]);
                }
            }
        }
        // Each round draws gems at random from the previous round's arrangement and sends each to
        // its new cell with accelerateTo at the cell's centred coordinate: column 0 gives (0 -
        // 3.5) * 27.083334 = -94.79.
        while (true) {
            List pool = placed;
            placed = new List();
            for (int i = 0; i < gems.length; i++) {
                for (int j = 0; j < gems[i].length; j++) {
                    if (gems[i][j] != null && !gems[i][j].isLocked()) {
                        // Each draw takes the gem out of pool, so a gem is placed only once per
                        // round, and the pool holds exactly as many gems as there are unlocked
                        // cells.
                        gems[i][j] = ((Tile) pool.remove((int) (XMath.random() * pool.size())));
                        gems[i][j].accelerateTo((j - (gems.length / 2 - 0.5F)) * 27.083334F, (i - (gems.length / 2 - 0.5F)) * 27.083334F, last_time);
                        placed.add(gems[i][j]);
                    }
                }
            }
            if (!hasMatch() && hasAvailableMatch(gems)) {
                return;
            }
        }
    }

    public List getPointMarkers() {
        return point_markers;
    }

    /**
     * Scans each row, then each column, for runs of three or more non-null gems of equal colour
     * and returns each run as an int[][] of {row, col} pairs, horizontal runs first. A gem of
     * colour -1 (crates and colour clearers) never extends a run, because a run only grows while
     * the tracked colour is not -1.
     */
    public List findMatches() {
        List horiz = new List();
        List vertical = new List();

        for (int i = 0; i < tiles.length; i++) {
            int tgc = -1;
            List tc = new List();
            for (int j = 0; j < gems[0].length; j++) {
                // Example: colours 2, 2, 2, 5 along a row grow one run of three, and the 5 at
                // index 3 flushes it into horiz and starts a new run.
                if (gems[i][j] != null && gems[i][j].getColor() == tgc && tgc != -1) {
                    tc.add(gems[i][j]);
                } else {
                    if (tc.size() >= 3) {
                        int[][] temp = new int[tc.size()][2];
                        for (int k = 0; k < tc.size(); k++) {
                            temp[k][0] = ((Tile) tc.get(k)).getRow();
                            temp[k][1] = ((Tile) tc.get(k)).getColumn();
                        }
                        horiz.add(temp);
                    }
                    if (gems[i][j] != null) {
                        tgc = gems[i][j].getColor();
                    } else {
                        tgc = -1;
                    }
                    tc = new List();
                    if (gems[i][j] != null) {
                        tc.add(gems[i][j]);
                    }
                }
            }
            // A run that reaches the last column is flushed only here, after the loop.
            if (tc.size() >= 3) {
                int[][] temp = new int[tc.size()][2];
                for (int k = 0; k < tc.size(); k++) {
                    temp[k][0] = ((Tile) tc.get(k)).getRow();
                    temp[k][1] = ((Tile) tc.get(k)).getColumn();
                }
                horiz.add(temp);
            }
        }

        for (int i = 0; i < gems[0].length; i++) {
            int tgc = -1;
            List tc = new List();
            for (int j = 0; j < gems.length; j++) {
                if (gems[j][i] != null && gems[j][i].getColor() == tgc && tgc != -1) {
                    tc.add(gems[j][i]);
                } else {
                    if (tc.size() >= 3) {
                        int[][] temp = new int[tc.size()][2];
                        for (int k = 0; k < tc.size(); k++) {
                            temp[k][0] = ((Tile) tc.get(k)).getRow();
                            temp[k][1] = ((Tile) tc.get(k)).getColumn();
                        }
                        vertical.add(temp);
                    }
                    if (gems[j][i] != null) {
                        tgc = gems[j][i].getColor();
                    } else {
                        tgc = -1;
                    }
                    tc = new List();
                    if (gems[j][i] != null) {
                        tc.add(gems[j][i]);
                    }
                }
            }
            if (tc.size() >= 3) {
                int[][] temp = new int[tc.size()][2];
                for (int k = 0; k < tc.size(); k++) {
                    temp[k][0] = ((Tile) tc.get(k)).getRow();
                    temp[k][1] = ((Tile) tc.get(k)).getColumn();
                }
                vertical.add(temp);
            }
        }

        // Merge vertical matches that cross a horizontal one into it
        for (int i = 0; i < horiz.size(); i++) {
            // Example: horizontal (3,2),(3,3),(3,4) and vertical (1,3),(2,3),(3,3) share (3,3).
            // The vertical cells not already present are appended, giving
            // (3,2),(3,3),(3,4),(1,3),(2,3), and the vertical entry is removed so it is not
            // reported twice. refresh relies on this order to tell a straight five from an L or T.
            for (int j = 0; j < vertical.size(); j++) {
                boolean intersect = false;
                for (int k = 0; k < ((int[][]) horiz.get(i)).length; k++) {
                    int[] first = ((int[][]) horiz.get(i))[k];
                    for (int l = 0; l < ((int[][]) vertical.get(j)).length; l++) {
                        int[] snd = ((int[][]) vertical.get(j))[l];
                        if (first[0] == snd[0] && first[1] == snd[1]) {
                            intersect = true;
                            break;
                        }
                    }
                    if (intersect) {
                        break;
                    }
                }
                if (intersect) {
                    for (int k = 0; k < ((int[][]) vertical.get(j)).length; k++) {
                        boolean found = false;
                        for (int l = 0; l < ((int[][]) horiz.get(i)).length; l++) {
                            if (((int[][]) horiz.get(i))[l][0] == ((int[][]) vertical.get(j))[k][0] && ((int[][]) horiz.get(i))[l][1] == ((int[][]) vertical.get(j))[k][1]) {
                                found = true;
                            }
                        }
                        if (!found) {
                            int[][] old = (int[][]) horiz.get(i);
                            horiz.set(i, new int[old.length + 1][2]);
                            for (int l = 0; l < old.length; l++) {
                                ((int[][]) horiz.get(i))[l] = old[l];
                            }
                            ((int[][]) horiz.get(i))[old.length] = ((int[][]) vertical.get(j))[k];
                        }
                    }
                    // j-- keeps the scan on the vertical run that moved into this index. A
                    // horizontal run can absorb several vertical runs, but each vertical run joins
                    // only the first horizontal run it crosses.
                    vertical.remove(j);
                    j--;
                }
            }
        }
        // Vertical runs that crossed no horizontal run follow the horizontal ones.
        horiz.addAll(vertical);
        return horiz;
    }

    /**
     * True when findAvailableMatch finds any swap; generateMatrix, replaceGrid and refresh use it
     * to keep the board playable.
     */
    public static boolean hasAvailableMatch(Tile[][] gems) {
        return findAvailableMatch(gems) != null;
    }

    /**
     * Returns the first swap found, scanning row by row, as {row, col, otherRow, otherCol}, or
     * null. For each unlocked gem, a colour clearer ('m') with any neighbour is a move at once.
     * Otherwise each unlocked neighbour's colour c is tried in this cell: the swap counts if c
     * would form a line of three along the swap direction past this cell, or across it with two
     * matching cells on one side or one on each side.
     */
    public static int[] findAvailableMatch(Tile[][] gems) {
        for (int i = 0; i < gems.length; i++) {
            for (int j = 0; j < gems[0].length; j++) {
                if (gems[i][j] != null && !gems[i][j].isLocked()) {
                    if (gems[i][j].getType() == 'm') {
                        if (i > 0 && gems[i - 1][j] != null) {
                            return new int[]{i, j, i - 1, j};
                        } else if (j > 0 && gems[i][j - 1] != null) {
                            return new int[]{i, j, i, j - 1};
                        } else if (i < gems.length - 1 && gems[i + 1][j] != null) {
                            return new int[]{i, j, i + 1, j};
                        } else if (j < gems[i].length - 1 && gems[i][j + 1] != null) {
                            return new int[]{i, j, i, j + 1};
                        }
                    }

                    if (i > 0 && gems[i - 1][j] != null && !gems[i - 1][j].isLocked()) {
                        int c = gems[i - 1][j].getColor();
                        boolean before_matches = false;

                        // Example: the gem above has colour 5 and the two cells below this one are
                        // both 5. Moving the upper gem down here makes a vertical line of three,
                        // so {i, j, i - 1, j} is returned.
                        if (i + 2 < gems.length && gems[i + 1][j] != null && gems[i + 2][j] != null && gems[i + 1][j].getColor() == c && gems[i + 2][j].getColor() == c) {
                            return new int[]{i, j, i - 1, j};
                        }
                        // before_matches notes that the cell to the left already has colour c, so
                        // one matching cell to the right is enough for a line.
                        if (j > 0 && gems[i][j - 1] != null && gems[i][j - 1].getColor() == c) {
                            before_matches = true;
                            if (j > 1 && gems[i][j - 2] != null && gems[i][j - 2].getColor() == c) {
                                return new int[]{i, j, i - 1, j};
                            }
                        }
                        if (j + 1 < gems[i].length && gems[i][j + 1] != null && gems[i][j + 1].getColor() == c) {
                            if (before_matches) {
                                return new int[]{i, j, i - 1, j};
                            } else if (j + 2 < gems[i].length && gems[i][j + 2] != null) {
                                if (gems[i][j + 2].getColor() == c) {
                                    return new int[]{i, j, i - 1, j};
                                }
                            }
                        }
                    }

                    // Same test with the gem below moving up; along the swap direction the line
                    // must continue upward past this cell.
                    if (i + 1 < gems.length && gems[i + 1][j] != null && !gems[i + 1][j].isLocked()) {
                        int c = gems[i + 1][j].getColor();
                        boolean before_matches = false;

                        if (i > 1 && gems[i - 1][j] != null && gems[i - 2][j] != null && gems[i - 1][j].getColor() == c && gems[i - 2][j].getColor() == c) {
                            return new int[]{i, j, i + 1, j};
                        }
                        if (j > 0 && gems[i][j - 1] != null && gems[i][j - 1].getColor() == c) {
                            before_matches = true;
                            if (j > 1 && gems[i][j - 2] != null && gems[i][j - 2].getColor() == c) {
                                return new int[]{i, j, i + 1, j};
                            }
                        }
                        if (j + 1 < gems[i].length && gems[i][j + 1] != null && gems[i][j + 1].getColor() == c) {
                            if (before_matches) {
                                return new int[]{i, j, i + 1, j};
                            } else if (j + 2 < gems[i].length && gems[i][j + 2] != null) {
                                if (gems[i][j + 2].getColor() == c) {
                                    return new int[]{i, j, i + 1, j};
                                }
                            }
                        }
                    }

                    // Same tests for horizontal swaps: the neighbour's colour continues along the
                    // row past this cell, or meets a vertical run through it.
                    if (j > 0 && gems[i][j - 1] != null && !gems[i][j - 1].isLocked()) {
                        int c = gems[i][j - 1].getColor();
                        boolean before_matches = false;

                        if (j + 2 < gems.length && gems[i][j + 1] != null && gems[i][j + 2] != null && gems[i][j + 1].getColor() == c && gems[i][j + 2].getColor() == c) {
                            return new int[]{i, j, i, j - 1};
                        }
                        if (i > 0 && gems[i - 1][j] != null && gems[i - 1][j].getColor() == c) {
                            before_matches = true;
                            if (i > 1 && gems[i - 2][j] != null && gems[i - 2][j].getColor() == c) {
                                return new int[]{i, j, i, j - 1};
                            }
                        }
                        if (i + 1 < gems.length && gems[i + 1][j] != null && gems[i + 1][j].getColor() == c) {
                            if (before_matches) {
                                return new int[]{i, j, i, j - 1};
                            } else if (i + 2 < gems.length && gems[i + 2][j] != null) {
                                if (gems[i + 2][j].getColor() == c) {
                                    return new int[]{i, j, i, j - 1};
                                }
                            }
                        }
                    }

                    if (j + 1 < gems[i].length && gems[i][j + 1] != null && !gems[i][j + 1].isLocked()) {
                        int c = gems[i][j + 1].getColor();
                        boolean before_matches = false;

                        if (j > 1 && gems[i][j - 1] != null && gems[i][j - 2] != null && gems[i][j - 1].getColor() == c && gems[i][j - 2].getColor() == c) {
                            return new int[]{i, j, i, j + 1};
                        }
                        if (i > 0 && gems[i - 1][j] != null && gems[i - 1][j].getColor() == c) {
                            before_matches = true;
                            if (i > 1 && gems[i - 2][j] != null && gems[i - 2][j].getColor() == c) {
                                return new int[]{i, j, i, j + 1};
                            }
                        }
                        if (i + 1 < gems.length && gems[i + 1][j] != null && gems[i + 1][j].getColor() == c) {
                            if (before_matches) {
                                return new int[]{i, j, i, j + 1};
                            } else if (i + 2 < gems.length && gems[i + 2][j] != null) {
                                if (gems[i + 2][j].getColor() == c) {
                                    return new int[]{i, j, i, j + 1};
                                }
                            }
                        }
                    }
                }
            }
        }
        // null means no single swap forms a line; refresh then reshuffles through replaceGrid.
        return null;
    }

    /**
     * The cursor is shown until a win or a loss is latched.
     */
    public boolean showCursor() {
        return !already_won && !already_lost;
    }

    /**
     * Fills every cell from the level's cell types and retries the whole board until findMatches
     * reports no line and findAvailableMatch finds a move. numcrates is reset on each attempt, so
     * it counts only the final board's crates. A colour is drawn for every cell, but crates take
     * colour -1, and cells with an unlisted type stay null.
     */
    public void generateMatrix() {
        do {
            numcrates = 0;
            for (int i = 0; i < gems.length; i++) {
                for (int j = 0; j < gems[0].length; j++) {
                    if (gems[i][j] != null) {
                        gems[i][j].unload();
                    }
                    // A random index into Params.GEM_IMG, so colours range from 0 to
                    // GEM_IMG.length - 1.
                    int color = (int) (XMath.random() * Params.GEM_IMG.length);

                    char cell_type = 'x';
                    int board = level%10;
                    switch (level/10+1) {
                        case 1:
                            cell_type = Levels1.TILE_TYPE[board][i][j];
                            break;
                        case 2:
                            cell_type = Levels2.TILE_TYPE[board][i][j];
                            break;
                        case 3:
                            cell_type = Levels3.TILE_TYPE[board][i][j];
                            break;
                        case 4:
                            cell_type = Levels4.TILE_TYPE[board][i][j];
                            break;
                        case 5:
                            cell_type = Levels5.TILE_TYPE[board][i][j];
                            break;
                        case 6:
                            cell_type = Levels6.TILE_TYPE[board][i][j];
                            break;
                        case 7:
                            cell_type = Levels7.TILE_TYPE[board][i][j];
                            break;
                        case 8:
                            cell_type = Levels8.TILE_TYPE[board][i][j];
                            break;
                        case 9:
                            cell_type = Levels9.TILE_TYPE[board][i][j];
                            break;
                        case 10:
                            cell_type = Levels10.TILE_TYPE[board][i][j];
                            break;
                        case 11:
                            cell_type = Levels11.TILE_TYPE[board][i][j];
                            break;
                        case 12:
                            cell_type = Levels12.TILE_TYPE[board][i][j];
                            break;
                    }
                    // 'd' and 's' cells use the normal gem image and keep their type, 'f' uses the
                    // frozen image, and 'c' uses the crate image for level / 40. 'r' gems get
                    // gems.length in the constructor slot that refresh fills with spawn_offset,
                    // and start time 0 instead of -100000.
                    switch (cell_type) {
                        case 'c':
                            gems[i][j] = new Tile(activity, Params.CRATE_INGAME[level/40], i, j, 0, 'c', -1, -100000L);
                            numcrates++;
                            break;
                        case 'd':
                        case 's':
                            gems[i][j] = new Tile(activity, Params.GEM_IMG[color], i, j, 0, cell_type, color, -100000L);
                            break;
                        case 'f':
                            gems[i][j] = new Tile(activity, Params.FROZENGEM_IMG[color], i, j, 0, 'f', color, -100000L);
                            break;
                        case 'r':
                            gems[i][j] = new Tile(activity, Params.GEM_IMG[color], i, j, gems.length, cell_type, color, 0);
                            break;
                        default:
                            gems[i][j] = null;
                            break;
                    }
                }
            }
        } while (hasMatch() || !hasAvailableMatch(gems));
    }

    /**
     * Keeps getTime continuous when the speed changes by moving start_time so that (now -
     * start_time) * factor equals the old reading. Example: 1000 elapsed at factor 1 and a new
     * factor 2 move start_time by 1000 * (1 - 1/2) = 500, leaving 500 * 2 = 1000. While paused,
     * pause_time is used in place of the current time.
     */
    public void setSimSpeed(float factor) {
        if (ispaused) {
            start_time += (long) ((pause_time - start_time) * (1 - sim_factor / factor));
        } else {
            start_time += (long) ((System.currentTimeMillis() - start_time) * (1 - sim_factor / factor));
        }
        sim_factor = factor;
    }

    /**
     * Compares the counters with the level's target; any objective other than score, match and
     * crates is judged by overlay tiles.
     */
    public boolean checkVictory() {
        switch (Levels.WIN_CONDITION[level]) {
            case Params.OBJECTIVE_SCORE:
                return score >= Levels.WIN_SCORE[level];
            case Params.OBJECTIVE_MATCH:
                // With a single target colour gemnum2 stays 0, so the second condition holds from
                // the start.
                return gemmatched2 >= gemnum2 && gemmatched1 >= gemnum1;
            case Params.OBJECTIVE_CRATES:
                return crates_matched == numcrates;
            default:
                return tiles_matched == numtiles;
        }
    }

    public boolean isMoveLimited() {
        // duration is 0 exactly when LIMIT_TIME[level] is 0.
        return duration == 0;
    }

    /**
     * Can go negative when move_limit is 0, since swaps are not capped then; refresh only tests it
     * when LIMIT_MOVE[level] > 0.
     */
    public int movesRemaining() {
        return move_limit - moves_made;
    }

    /**
     * Fraction of the time limit left, clamped at 0. Example: duration 120000 and last_time 30000
     * give 0.75.
     */
    public float timeRemaining() {
        return XMath.max(0, (float) (duration - last_time) / duration);
    }

    public int winCondition() {
        return Levels.WIN_CONDITION[level];
    }

    public int victoryGem1() {
        return gemtype1;
    }

    public int victoryGem2() {
        return gemtype2;
    }

    /**
     * Progress text for the first objective. For the match objective the count is capped at the
     * target, so 14 of 12 shows as "12/12".
     */
    public String gemProg1() {
        switch (winCondition()) {
            case Params.OBJECTIVE_SCORE:
                return score + "/" + Levels.WIN_SCORE[level];
            case Params.OBJECTIVE_TILES:
                return tiles_matched + "/" + numtiles;
            case Params.OBJECTIVE_CRATES:
                return crates_matched + "/" + numcrates;
            default:
                return Math.min(gemmatched1, gemnum1) + "/" + gemnum1;
        }
    }

    public String gemProg2() {
        return Math.min(gemmatched2, gemnum2) + "/" + gemnum2;
    }

    /**
     * Score objectives show no target text.
     */
    public String gemTarget1() {
        switch (winCondition()) {
            case Params.OBJECTIVE_SCORE:
                return "";
            case Params.OBJECTIVE_TILES:
                return "X" + numtiles;
            case Params.OBJECTIVE_CRATES:
                return "X" + numcrates;
            default:
                return "X" + gemnum1;
        }
    }

    public String gemTarget2() {
        return "X" + gemnum2;
    }

    public boolean isDoubleMatchWin() {
        return Levels.WIN_CONDITION[level] == 3 && gemtype2 >= 0;
    }

    public boolean isPaused() {
        return ispaused;
    }

    /**
     * Shifts start_time forward by the time spent paused, so getTime continues where it stopped:
     * paused at 10000 and resumed at 15000 adds 5000. pause_time is moved to now only once it has
     * been set and game time is past 500.
     */
    public void start() {
        if (!ispaused) {
            return;
        }
        start_time += System.currentTimeMillis() - pause_time;
        if (pause_time > 0 && last_time > 500L) {
            pause_time = System.currentTimeMillis();
        }
        ispaused = false;
    }

    /**
     * Freezes getTime at (pause_time - start_time) * sim_factor. Before 500 of game time both
     * values move back by 2, which leaves that frozen reading unchanged.
     */
    public void pause() {
        if (ispaused) {
            return;
        }
        pause_time = System.currentTimeMillis();
        if (last_time < 500L) {
            pause_time -= 2L;
            start_time -= 2L;
        }
        ispaused = true;
    }

    public void togglePause() {
        if (ispaused) {
            start();
        } else {
            pause();
        }
    }

    public float getUtilityCharge() {
        return utility_charge;
    }

    /**
     * Fraction of the 250-long utility animation elapsed: used at 4000 and read at last_time 4125
     * gives 0.5. refresh keeps the board unsettled until this exceeds 1.
     */
    public float getUtilityProgress() {
        return (last_time - utility_time) / 250.0F;
    }

    /**
     * True for 250 after activateUtility stamps utility_time.
     */
    public boolean isUtilityActive() {
        return last_time - utility_time < 250L;
    }

    /**
     * Needs a full charge and a gem on the chosen cell, and returns false without effect
     * otherwise. Every effect schedules its hits at last_time + 250 or later and calls
     * matchSpecial on each gem before killGem. Afterwards combo grows, the charge resets and
     * moving is set so that refresh runs its settle pass.
     */
    public boolean activateUtility(int row, int col) {
        if (utility_charge < 1 || gems[row][col] == null) {
            return false;
        } else {
            switch (getUtilityType()) {
                case 0:
                    // Type 0 covers the 3 by 3 square around the cell, clipped at the edges. Empty
                    // cells go to killGem too, so their tiles and neighbouring crates are still
                    // hit.
                    for (int i = Math.max(0, row - 1); i < Math.min(gems.length, row + 2); i++) {
                        for (int j = Math.max(0, col - 1); j < Math.min(gems[0].length, col + 2); j++) {
                            if (gems[i][j] != null) {
                                gems[i][j].matchSpecial();
                            }
                            killGem(i, j, last_time + 250L, false);
                        }
                    }
                    break;
                case 1:
                    if (gems[row][col] != null) {
                        gems[row][col].matchSpecial();
                    }
                    killGem(row, col, last_time + 250L, false);
                    break;
                case 2:
                    // Type 2 launches four missiles from the chosen gem, two along its column to y
                    // -406.25 and 406.25 and two along its row to x 406.25 and -406.25, then hits
                    // the whole row and column. Each hit is delayed 125 per cell of distance: from
                    // column 2, column 6 is hit at last_time + 250 + 500.
                    missiles.add(new Missile(activity.getAssetLoader(), "anim_rabbit_topdown_2", gems[row][col].getX(), gems[row][col].getY(), 0, gems[row][col].getX(), -406.25F, last_time + 250L));
                    missiles.add(new Missile(activity.getAssetLoader(), "anim_rabbit_topdown_mirror_2", gems[row][col].getX(), gems[row][col].getY(), 0, gems[row][col].getX(), 406.25F, last_time + 250L));
                    missiles.add(new Missile(activity.getAssetLoader(), "anim_rabbit_leftright_2", gems[row][col].getX(), gems[row][col].getY(), 0, 406.25F, gems[row][col].getY(), last_time + 250L));
                    missiles.add(new Missile(activity.getAssetLoader(), "anim_rabbit_leftright_mirror_2", gems[row][col].getX(), gems[row][col].getY(), 0, -406.25F, gems[row][col].getY(), last_time + 250L));
                    ((Missile)missiles.get(missiles.size()-4)).setFrames("anim_rabbit_topdown_1","anim_rabbit_topdown_2");
                    ((Missile)missiles.get(missiles.size()-3)).setFrames("anim_rabbit_topdown_mirror_1","anim_rabbit_topdown_mirror_2");
                    ((Missile)missiles.get(missiles.size()-2)).setFrames("anim_rabbit_leftright_1","anim_rabbit_leftright_2");
                    ((Missile)missiles.get(missiles.size()-1)).setFrames("anim_rabbit_leftright_mirror_1","anim_rabbit_leftright_mirror_2");
                    for (int j = 0; j < gems[0].length; j++) {
                        if (gems[row][j] != null) {
                            gems[row][j].matchSpecial();
                        }
                        killGem(row, j, last_time + 250L + (long) (Math.abs(col - j) * 1000 / 8.0F), false);
                    }
                    for (int i = 0; i < gems.length; i++) {
                        if (gems[i][col] != null) {
                            gems[i][col].matchSpecial();
                        }
                        killGem(i, col, last_time + 250L + (long) (Math.abs(i - row) * 1000 / 8.0F), false);
                    }
            }
            combo++;
            utility_time = last_time;
            utility_charge = 0;
            moving = true;
            return true;
        }
    }

    public int getUtilityType() {
        return utility_type;
    }

    /**
     * Acts only when an overlay tile is present and no locked gem covers it. The tile goes to
     * dead_tiles and is stamped with time_added; tiles_matched counts it now, while refresh
     * removes it from the grid later.
     */
    public void clearTile(int iy, int ix, long time_added) {
        if (tiles[iy][ix] != null && (gems[iy][ix] == null || !gems[iy][ix].isLocked())) {
            int particles = Params.MIN_PARTICLES[0] + (int) ((Params.MAX_PARTICLES[0] - Params.MIN_PARTICLES[0]) * XMath.random());
            for (int k2 = 0; k2 < particles; k2++) {
                tile_particles.add(new Particle(activity.getAssetLoader(), Params.PARTICLE_TILE, 0, tiles[iy][ix].getX(), tiles[iy][ix].getY(), time_added));
            }
            dead_tiles.add(tiles[iy][ix]);
            tiles[iy][ix].stampTime(time_added);
            tiles_matched++;
        }
    }

    /**
     * Hits one cell and handles what follows: particles, target counts, special effects and damage
     * to neighbouring crates. Gems that report isMatched are skipped. The recursive row, column
     * and blast calls below rely on this check to end. An empty cell still clears its tile and
     * hits its neighbouring crates.
     */
    public void killGem(int iy, int ix, long time_added, boolean direct) {
        if (gems[iy][ix] == null || !gems[iy][ix].isMatched()) {
            if (gems[iy][ix] == null) {
                clearTile(iy, ix, time_added);
            } else {
                String[] particle_img = null;
                char type = gems[iy][ix].getType();
                int particle_type = 4;
                // was_spawned, taken from isNew at time_added, gates the row, column and blast
                // effects below.
                boolean was_spawned = gems[iy][ix].isNew(time_added);
                // The gem's type selects the particle images and particle type: 1 for 'd' and 's',
                // 2 for crates, 3 for 'f' and 4 for any other type, whose particles follow its
                // colour. Math.max(0, colour) keeps a colour of -1 from indexing below zero.
                switch (type) {
                    case 'd':
                    case 's':
                        particle_img = Params.PARTICLE_CHAIN;
                        particle_type = 1;
                        break;
                    case 'c':
                        particle_img = Params.PARTICLE_CRATE[level/40];
                        // A crate that already has a pending hit from a neighbouring cell is not
                        // counted again here.
                        if (!gems[iy][ix].hasPendingHit()) crates_matched++;
                        particle_type = 2;
                        break;
                    case 'f':
                        particle_img = Params.PARTICLE_ICE;
                        particle_type = 3;
                        break;
                    default:
                        particle_img = Params.PARTICLE_GEM[Math.max(0, gems[iy][ix].getColor())];
                        particle_type = 4;
                }
                int particles = Params.MIN_PARTICLES[particle_type] + (int) ((Params.MAX_PARTICLES[particle_type] - Params.MIN_PARTICLES[particle_type]) * XMath.random());
                for (int k2 = 0; k2 < particles; k2++) {
                    gem_particles.add(new Particle(activity.getAssetLoader(), particle_img, particle_type, gems[iy][ix].getX(), gems[iy][ix].getY(), time_added));
                }
                // When this branch is taken the gem's tile is cleared, the target colour counters
                // advance, and the gem joins dead_gems and is stamped with time_added and !direct.
                // Otherwise the gem stays and is kept in gem_save, the copy that refresh writes
                // back to the grid.
                if (gems[iy][ix].hitDestroys(time_added)) {
                    clearTile(iy, ix, time_added);
                    if (gems[iy][ix].getColor() == gemtype1) {
                        gemmatched1++;
                    } else if (gems[iy][ix].getColor() == gemtype2) {
                        gemmatched2++;
                    }
                    dead_gems.add(gems[iy][ix]);
                    gems[iy][ix].stampDestroyed(time_added, !direct);
                } else {
                    gem_save[iy][ix] = gems[iy][ix];
                }
                // A row gem sends two missiles to the row ends and hits every cell of its row, 125
                // later per cell of distance: from column 1, column 5 is hit 500 after time_added.
                if (type == 'h' && !was_spawned) {
                    missiles.add(new Missile(activity.getAssetLoader(), "effect_comettail", gems[iy][ix].getX(), gems[iy][ix].getY(), 0, -406.25F, gems[iy][ix].getY(), time_added));
                    missiles.add(new Missile(activity.getAssetLoader(), "effect_comettail", gems[iy][ix].getX(), gems[iy][ix].getY(), 0, 406.25F, gems[iy][ix].getY(), time_added));
                    for (int j = 0; j < gems[0].length; j++) {
                        if (gems[iy][j] != null && !gems[iy][j].isMatched()) {
                            gems[iy][j].matchSpecial();
                        }
                        killGem(iy, j, time_added + (long) (Math.abs(ix - j) * 1000 / 8.0F), false);
                    }
                    activity.getSounds().playEffect("rowcutgem_activate");
                } else if (type == 'v' && !was_spawned) {
                    // A column gem does the same along its column: missiles to y -406.25 and
                    // 406.25 and hits delayed by row distance.
                    missiles.add(new Missile(activity.getAssetLoader(), "effect_comettail", gems[iy][ix].getX(), gems[iy][ix].getY(), 0, gems[iy][ix].getX(), -406.25F, time_added));
                    missiles.add(new Missile(activity.getAssetLoader(), "effect_comettail", gems[iy][ix].getX(), gems[iy][ix].getY(), 0, gems[iy][ix].getX(), 406.25F, time_added));
                    for (int i = 0; i < gems.length; i++) {
                        if (gems[i][ix] != null && !gems[i][ix].isMatched()) {
                            gems[i][ix].matchSpecial();
                        }
                        killGem(i, ix, time_added + (long) (Math.abs(iy - i) * 1000 / 8.0F), false);
                    }
                    activity.getSounds().playEffect("rowcutgem_activate");
                } else if (type == 'b' && !was_spawned) {
                    // A blast gem hits the 3 by 3 square around it, clipped at the edges, all
                    // after Params.BLAST_DESTROY_DELAY.
                    for (int i = Math.max(0, iy - 1); i < Math.min(gems.length, iy + 2); i++) {
                        for (int j = Math.max(0, ix - 1); j < Math.min(gems[0].length, ix + 2); j++) {
                            if (gems[i][j] != null && !gems[i][j].isMatched()) {
                                gems[i][j].matchSpecial();
                            }
                            killGem(i, j, time_added + Params.BLAST_DESTROY_DELAY, false);
                        }
                    }
                    activity.getSounds().playEffect("blastgem_activate");
                }
            }
            // Neighbouring crates take a hit
            if (iy > 0 && gems[iy - 1][ix] != null && gems[iy - 1][ix].getType() == 'c' && !gems[iy - 1][ix].hasPendingHit()) {
                // Each orthogonal crate without a pending hit gets crate particles, goes to
                // dead_tiles, is hit, counts toward crates_matched and scores 20 * combo, with a
                // marker of colour -1; at combo 2 that is 40. The hasPendingHit test keeps a crate
                // from counting again while its hit is pending.
                int particles = Params.MIN_PARTICLES[2] + (int) ((Params.MAX_PARTICLES[2] - Params.MIN_PARTICLES[2]) * XMath.random());
                for (int k2 = 0; k2 < particles; k2++) {
                    gem_particles.add(new Particle(activity.getAssetLoader(), Params.PARTICLE_CRATE[level/40], 2, gems[iy - 1][ix].getX(), gems[iy - 1][ix].getY(), time_added));
                }
                dead_tiles.add(gems[iy - 1][ix]);
                gems[iy - 1][ix].hitCrate(time_added);
                crates_matched++;
                score += 20 * combo;
                point_markers.add(new int[]{(int) gems[iy - 1][ix].getX(), (int) gems[iy - 1][ix].getY(), (int) time_added, 20 * combo, -1});
            }
            if (iy < gems.length - 1 && gems[iy + 1][ix] != null && gems[iy + 1][ix].getType() == 'c' && !gems[iy + 1][ix].hasPendingHit()) {
                int particles = Params.MIN_PARTICLES[2] + (int) ((Params.MAX_PARTICLES[2] - Params.MIN_PARTICLES[2]) * XMath.random());
                for (int k2 = 0; k2 < particles; k2++) {
                    gem_particles.add(new Particle(activity.getAssetLoader(), Params.PARTICLE_CRATE[level/40], 2, gems[iy + 1][ix].getX(), gems[iy + 1][ix].getY(), time_added));
                }
                dead_tiles.add(gems[iy + 1][ix]);
                gems[iy + 1][ix].hitCrate(time_added);
                crates_matched++;
                score += 20 * combo;
                point_markers.add(new int[]{(int) gems[iy + 1][ix].getX(), (int) gems[iy + 1][ix].getY(), (int) time_added, 20 * combo, -1});
            }
            if (ix > 0 && gems[iy][ix - 1] != null && gems[iy][ix - 1].getType() == 'c' && !gems[iy][ix - 1].hasPendingHit()) {
                int particles = Params.MIN_PARTICLES[2] + (int) ((Params.MAX_PARTICLES[2] - Params.MIN_PARTICLES[2]) * XMath.random());
                for (int k2 = 0; k2 < particles; k2++) {
                    gem_particles.add(new Particle(activity.getAssetLoader(), Params.PARTICLE_CRATE[level/40], 2, gems[iy][ix - 1].getX(), gems[iy][ix - 1].getY(), time_added));
                }
                dead_tiles.add(gems[iy][ix - 1]);
                gems[iy][ix - 1].hitCrate(time_added);
                crates_matched++;
                score += 20 * combo;
                point_markers.add(new int[]{(int) gems[iy][ix - 1].getX(), (int) gems[iy][ix - 1].getY(), (int) time_added, 20 * combo, -1});
            }
            if (ix < gems[0].length - 1 && gems[iy][ix + 1] != null && gems[iy][ix + 1].getType() == 'c' && !gems[iy][ix + 1].hasPendingHit()) {
                int particles = Params.MIN_PARTICLES[2] + (int) ((Params.MAX_PARTICLES[2] - Params.MIN_PARTICLES[2]) * XMath.random());
                for (int k2 = 0; k2 < particles; k2++) {
                    gem_particles.add(new Particle(activity.getAssetLoader(), Params.PARTICLE_CRATE[level/40], 2, gems[iy][ix + 1].getX(), gems[iy][ix + 1].getY(), time_added));
                }
                dead_tiles.add(gems[iy][ix + 1]);
                gems[iy][ix + 1].hitCrate(time_added);
                crates_matched++;
                score += 20 * combo;
                point_markers.add(new int[]{(int) gems[iy][ix + 1].getX(), (int) gems[iy][ix + 1].getY(), (int) time_added, 20 * combo, -1});
            }
        }
    }

    /**
     * Advances the board to game time time; returns false once the level has been handed to the
     * postgame screen, and true otherwise. The steps run in a fixed order: bounds, victory latch,
     * one queued swap and the hint, then the end-of-level wait, the undo of a rejected swap, the
     * idle checks or the settle pass, and finally last_time is stored.
     */
    public boolean refresh(long time) {
        long elapsed_time;
        // After end_time, elapsed_time counts down from Params.ENDMESSAGE_PAUSE to a floor of -2;
        // before it, elapsed_time is time, unless the wall-clock term since pause_time is smaller.
        if (end_time > 0 && end_time < time) {
            elapsed_time = Math.max(end_time + Params.ENDMESSAGE_PAUSE - time, -2L);
        } else {
            elapsed_time = (long) XMath.min((System.currentTimeMillis() - pause_time) * 2.0F - 2.0F, time);
        }
        // top and bottom scale with min(1, (2 + elapsed_time) / 2): 0 at elapsed -2, half at -1
        // and full from 0 upward.
        top = -108.333336F * XMath.min(1, (2L + elapsed_time) / 2.0F);
        bottom = 108.333336F * XMath.min(1, (2L + elapsed_time) / 2.0F);
        if (!already_won) {
            // Victory is latched as soon as the counters meet the target, even while gems are
            // still falling; the end sequence waits for moving to clear. The stored maxlevel only
            // advances when it equals this level: winning level 5 with maxlevel 5 stores 6, and
            // winning level 3 leaves it unchanged.
            if (checkVictory()) {
                if (activity.getSharedPref().getInt("maxlevel", 0) == level) {
                    activity.getPrefEditor().putInt("maxlevel", level + 1);
                    activity.getPrefEditor().commit();
                }
                already_won = true;
            }
        }
        // At most one queued swap per call, and only while no accepted swap is resolving.
        if (!matching && swaps_delayed.size() > 0) {
            int[] s = (int[]) swaps_delayed.remove(0);
            if (s[0] == 0) {
                swapHorizontal(s[1], s[2], s[3]);
            } else {
                swapVertical(s[1], s[2], s[3]);
            }
        }
        // Every settle pass updates idle_time, so a hint appears only after the board has been
        // quiet for Params.MATCH_HINT_DELAY.
        if (time > idle_time + Params.MATCH_HINT_DELAY) {
            hint = findAvailableMatch(gems);
        } else {
            hint = null;
        }
        // A negative time skips all board work and only records last_time.
        if (time >= 0) {
            // After a loss, waits until end_time plus the end-message pause and the fixed margins
            // has passed, then stops the level and opens the postgame screen with true.
            if (already_lost) {
                if (time > end_time + 2L + Params.ENDMESSAGE_PAUSE + 400L) {
                    activity.stopLevel();
                    activity.startPostgame(level, true);
                    return false;
                }
            } else if (already_won && !moving) {
                if (end_time == 0) {
                    end_time = time + Params.ENDGAME_DELAY;
                } else if (time > end_time + 2L + Params.ENDMESSAGE_PAUSE + 400L) {
                    activity.getSounds().playEffect("level_victory");
                    activity.stopLevel();
                    activity.startPostgame(level, false);
                    return false;
                }
                return true;
            } else if (bringback) {
                // A rejected swap is reversed only after both gems reach their swapped positions,
                // so the gems travel out and back in two legs. The array exchange and the back*
                // reset then leave no swap recorded.
                if (gems[back1row][back1col].isInPlace() && gems[back2row][back2col].isInPlace()) {
                    bringback = false;
                    // Equal rows mean the swap was horizontal, so only the x targets are reset;
                    // otherwise only y.
                    if (back1row == back2row) {
                        gems[back1row][back1col].setDestXSwap(gems[back2row][back2col].getX());
                        gems[back2row][back2col].setDestXSwap(gems[back1row][back1col].getX());
                    } else {
                        gems[back1row][back1col].setDestYSwap(gems[back2row][back2col].getY());
                        gems[back2row][back2col].setDestYSwap(gems[back1row][back1col].getY());
                    }
                    Tile t = gems[back1row][back1col];
                    gems[back1row][back1col] = gems[back2row][back2col];
                    gems[back2row][back2col] = t;
                    back1row = -1;
                    back2row = -1;
                    back1col = -1;
                    back2col = -1;
                }
            } else {
                // With nothing resolving or moving, the board is idle. combo resets; a move limit
                // or time limit that has run out latches a loss with end_time Params.ENDGAME_DELAY
                // ahead, with moves checked before time; and a board with no move left is
                // reshuffled.
                if (!matching && !moving) {
                    if (!already_won) {
                        combo = 0;
                        if (Levels.LIMIT_MOVE[level] > 0 && movesRemaining() <= 0) {
                            already_lost = true;
                            end_time = time + Params.ENDGAME_DELAY;
                        } else if (Levels.LIMIT_TIME[level] > 0 && timeRemaining() <= 0) {
                            already_lost = true;
                            end_time = time + Params.ENDGAME_DELAY;
                        } else if (!hasAvailableMatch(gems)) {
                            replaceGrid();
                        }
                    }

                } else {
                    // settled means every gem is in place and the utility animation is over.
                    // Only then can moving drop to false. Anything found below sets it again, so
                    // the board is only reported idle after a full quiet pass.
                    boolean was_moving = moving, settled = true, clicked = false;
                    // Every hit and spawn in this pass is stamped with idle_time.
                    idle_time = time;
                    // settled is cleared by any gem still travelling. Landed gems reporting
                    // didJustClick play a single drop sound per pass, however many there are.
                    for (int i = 0; i < gems.length; i++) {
                        for (int j = 0; j < gems[i].length; j++) {
                            if (gems[i][j] != null) {
                                if (!gems[i][j].isInPlace()) {
                                    settled = false;
                                } else if (gems[i][j].didJustClick()) {
                                    clicked = true;
                                }
                            }
                        }
                    }
                    if (clicked) {
                        activity.getSounds().playEffect("gemdrop");
                    }
                    // A progress up to 1 still covers the 250 delay used by utility hits, so the
                    // board cannot settle while they are pending.
                    if (getUtilityProgress() <= 1) {
                        settled = false;
                    }
                    if (settled) {
                        moving = false;
                    }
                    // Matched gems and tiles are taken out of the live grids for the rest of the
                    // pass, so findMatches and the colour clearer ignore them, while gem_save and
                    // tile_save keep them for the write-back. If they stayed, a line already being
                    // cleared would be found and scored again on every frame.
                    for (int i = 0; i < gems.length; i++) {
                        for (int j = 0; j < gems[i].length; j++) {
                            gem_save[i][j] = gems[i][j];
                            if (gems[i][j] != null && gems[i][j].isMatched()) {
                                gems[i][j] = null;
                                moving = true;
                            }
                            tile_save[i][j] = tiles[i][j];
                            if (tiles[i][j] != null && tiles[i][j].isMatched()) {
                                tiles[i][j] = null;
                                moving = true;
                            }
                        }
                    }

                    // A swapped color clearer removes every gem of the other gem's color
                    int clear_color = -1;
                    // This only fires once the 'm' gem has landed. clear_color is the colour of the other
                    // swapped gem. If that gem is a crate or another 'm', both of which carry
                    // colour -1, clear_color stays -1 and nothing happens. Both swapped cells are always
                    // included. Delay is straight-line distance * 125, so a gem 3 rows and 4
                    // columns away is hit 625 after idle_time.
                    int clearer_row = -1, clearer_col = -1;
                    if (matching && gems[back1row][back1col] != null && gems[back1row][back1col].getType() == 'm' && gems[back1row][back1col].isInPlace()) {
                        clearer_row = back1row;
                        clearer_col = back1col;
                        clear_color = gems[back2row][back2col].getColor();
                    } else if (matching && gems[back2row][back2col] != null && gems[back2row][back2col].getType() == 'm' && gems[back2row][back2col].isInPlace()) {
                        clearer_row = back2row;
                        clearer_col = back2col;
                        clear_color = gems[back1row][back1col].getColor();
                    }
                    if (clear_color != -1) {
                        combo++;
                        for (int i = 0; i < gems.length; i++) {
                            for (int j = 0; j < gems[i].length; j++) {
                                if (gems[i][j] != null) {
                                    if (gems[i][j].getColor() == clear_color || (i == back1row && j == back1col) || (i == back2row && j == back2col)) {
                                        // Every target, both swapped cells included, gets a
                                        // missile flying from the clearer to it.
                                        missiles.add(new Missile(activity.getAssetLoader(), "effect_comettail", gems[clearer_row][clearer_col].getX(), gems[clearer_row][clearer_col].getY(), 0, gems[i][j].getX(), gems[i][j].getY(), idle_time));
                                        if (gems[i][j] != null && !gems[i][j].isMatched()) {
                                            gems[i][j].matchSpecial();
                                        }
                                        killGem(i, j, idle_time + (long) (XMath.sqrt((clearer_row - i) * (clearer_row - i) + (clearer_col - j) * (clearer_col - j)) * 1000.0F / 8.0F), false);
                                    }
                                }
                            }
                        }
                        activity.getSounds().playEffect("colorclearer_activate");
                        moving = true;
                        settled = false;
                    }
                    // Only lines whose every gem has reached its cell are cleared, so gems still
                    // falling cannot match in mid-air; the other lines wait for a later pass.
                    List matches = findMatches();
                    List allowed = new List();
                    for (int m = 0; m < matches.size(); m++) {
                        int[][] match = (int[][]) matches.get(m);
                        boolean all_in_place = true;
                        for (int l = 0; l < match.length; l++) {
                            // Cells in a line are never null, because findMatches records only
                            // gems.
                            if (!gems[match[l][0]][match[l][1]].isInPlace()) {
                                all_in_place = false;
                            }
                        }
                        if (all_in_place) {
                            allowed.add(match);
                        }
                    }
                    // The sound tells a line from the player's swap (matching) apart from a
                    // cascade.
                    if (allowed.size() > 0) {
                        if (matching) {
                            activity.getSounds().playEffect("direct_gemmatch");
                        } else {
                            activity.getSounds().playEffect("indirect_gemmatch");
                        }
                        moving = true;
                        for (int m = 0; m < allowed.size(); m++) {
                            int gm[][] = (int[][]) allowed.get(m);
                            if (getUtilityType() != -1) {
                                if (matching) {
                                    // Charge per line is the utility's match value times (length -
                                    // 1) / 2, so a line of 3 adds the full value and a line of 4
                                    // one and a half times it, capped at 1. Lines from the
                                    // player's swap and cascade lines use separate tables.
                                    utility_charge = XMath.min(1, utility_charge + Params.DIRECT_MATCH_UTILITY_VALUE[getUtilityType()] * (gm.length - 1) / 2.0F);
                                } else {
                                    utility_charge = XMath.min(1, utility_charge + Params.INDIRECT_MATCH_UTILITY_VALUE[getUtilityType()] * (gm.length - 1) / 2.0F);
                                }
                            }
                            // combo rises with every line and resets only when the board is idle,
                            // so each later line of a cascade scores more.
                            combo++;
                            for (int j = 0; j < gm.length; j++) {
                                if (gems[gm[j][0]][gm[j][1]] != null) {
                                    int c = gems[gm[j][0]][gm[j][1]].getColor();
                                    if (matching) {
                                        // direct is true only for lines found while the player's
                                        // swap is resolving.
                                        killGem(gm[j][0], gm[j][1], idle_time, true);
                                    } else {
                                        killGem(gm[j][0], gm[j][1], idle_time, false);
                                    }
                                    // A line of three scores 80 * combo once, on its middle cell,
                                    // so the marker shows 160 at combo 2. setScore(0) on its
                                    // matched gems stops the removal step below from scoring them
                                    // again.
                                    if (gm.length == 3) {
                                        if (j == 1) {
                                            score += 80 * combo;
                                            point_markers.add(new int[]{(int) gems[gm[j][0]][gm[j][1]].getX(), (int) gems[gm[j][0]][gm[j][1]].getY(), (int) idle_time, 80 * combo, gems[gm[j][0]][gm[j][1]].getColor()});
                                        }
                                        if (gems[gm[j][0]][gm[j][1]].isMatched()) {
                                            gems[gm[j][0]][gm[j][1]].setScore(0);
                                        }
                                    } else if (gm.length == 4) {
                                        // A four-match credits 160 * combo on the swapped cell
                                        // when the player caused it, and on index 2 for a cascade;
                                        // a row cutter (line in a row) or column cutter takes it.
                                        if ((matching && ((back1row == gm[j][0] && back1col == gm[j][1]) || (back2row == gm[j][0] && back2col == gm[j][1]))) || (!matching && j == 2)) {
                                            // The credited cell's gem is replaced by a cutter of
                                            // the same colour: horizontal ('h') when the first and
                                            // fourth cells share a row, vertical ('v') otherwise.
                                            score += 160 * combo;
                                            point_markers.add(new int[]{(int) gems[gm[j][0]][gm[j][1]].getX(), (int) gems[gm[j][0]][gm[j][1]].getY(), (int) idle_time, 160 * combo, gems[gm[j][0]][gm[j][1]].getColor()});
                                            // gem_save is updated together with gems, because the
                                            // write-back below copies gem_save into gems and would
                                            // otherwise restore the killed gem.
                                            gem_save[gm[j][0]][gm[j][1]].unload();
                                            gems[gm[j][0]][gm[j][1]] = new Tile(activity, Params.GEM_IMG[c], gm[j][0], gm[j][1], 0, gm[0][0] == gm[3][0] ? 'h' : 'v', c, idle_time);
                                            gem_save[gm[j][0]][gm[j][1]] = gems[gm[j][0]][gm[j][1]];
                                            activity.getSounds().playEffect("rowcutgem_appear");
                                        } else {
                                            if (gems[gm[j][0]][gm[j][1]].isMatched()) {
                                                gems[gm[j][0]][gm[j][1]].setScore(0);
                                            }
                                        }
                                    } else if (gm.length >= 5) {
                                        // The credited cell is one of the swapped cells for a
                                        // player's line, or index 2 of a cascade line.
                                        if ((matching && ((back1row == gm[j][0] && back1col == gm[j][1]) || (back2row == gm[j][0] && back2col == gm[j][1]))) || (!matching && j == 2)) {
                                            // A straight line of five or any longer match spawns a color clearer
                                            if (gm.length >= 6 || (gm.length == 5 && ((gm[0][0] == gm[4][0] && gm[0][0] == gm[2][0]) || (gm[0][1] == gm[4][1] && gm[0][1] == gm[2][1])))) {
                                                // For five cells the order from findMatches decides:
                                                // a straight line shares a row or column at indices
                                                // 0, 2 and 4, while a merged L or T does not.
                                                // Example: (3,2),(3,3),(3,4),(1,3),(2,3) has rows 3
                                                // and 2 and columns 2 and 3 at indices 0 and 4, so
                                                // it makes a blast gem.
                                                gem_save[gm[j][0]][gm[j][1]].unload();
                                                gems[gm[j][0]][gm[j][1]] = new Tile(activity, "diamond", gm[j][0], gm[j][1], 0, 'm', -1, idle_time);
                                                gem_save[gm[j][0]][gm[j][1]] = gems[gm[j][0]][gm[j][1]];
                                                // A clearer scores 250 for five cells plus 80 per
                                                // extra cell, times combo: six cells at combo 1 give
                                                // 330.
                                                score += (250 + 80 * (gm.length - 5)) * combo;
                                                point_markers.add(new int[]{(int) gems[gm[j][0]][gm[j][1]].getX(), (int) gems[gm[j][0]][gm[j][1]].getY(), (int) idle_time, (250 + 80 * (gm.length - 5)) * combo, gems[gm[j][0]][gm[j][1]].getColor()});
                                                activity.getSounds().playEffect("colorclearer_appear");
                                            } else {
                                                // an L or T of five spawns a blast
                                                score += 250 * combo;
                                                point_markers.add(new int[]{(int) gems[gm[j][0]][gm[j][1]].getX(), (int) gems[gm[j][0]][gm[j][1]].getY(), (int) idle_time, 250 * combo, gems[gm[j][0]][gm[j][1]].getColor()});
                                                gem_save[gm[j][0]][gm[j][1]].unload();
                                                gems[gm[j][0]][gm[j][1]] = new Tile(activity, Params.GEM_IMG[c], gm[j][0], gm[j][1], 0, 'b', c, idle_time);
                                                gem_save[gm[j][0]][gm[j][1]] = gems[gm[j][0]][gm[j][1]];
                                                activity.getSounds().playEffect("blastgem_appear");
                                            }
                                        }
                                        // Every cell of a line of five or more, the new special
                                        // gem included, gets score 0, so nothing more is added at
                                        // removal.
                                        gems[gm[j][0]][gm[j][1]].setScore(0);
                                    }
                                }
                            }
                        }
                    }
                    // The swap counts as resolved once each swapped cell is empty or settled; this
                    // reopens swapping and clears the recorded cells.
                    if (matching && (gems[back1row][back1col] == null || gems[back1row][back1col].isInPlace()) && (gems[back2row][back2col] == null || gems[back2row][back2col].isInPlace())) {
                        matching = false;
                        back1row = -1;
                        back2row = -1;
                        back1col = -1;
                        back2col = -1;
                    }
                    // The write-back restores both saved grids and then drops each gem and tile
                    // whose removal time has come. A dropped gem adds its remaining score times
                    // combo with a marker, and every drop sets moving so that another pass
                    // follows.
                    for (int i = 0; i < gems.length; i++) {
                        for (int j = 0; j < gems[i].length; j++) {
                            gems[i][j] = gem_save[i][j];
                            if (gem_save[i][j] != null && gem_save[i][j].needsRemoving(idle_time)) {
                                if (gems[i][j].wasMatchedBySpecial()) {
                                    activity.playSound("indirect_gemmatch");
                                }
                                if (gems[i][j].getScore() > 0) {
                                    score += gems[i][j].getScore() * combo;
                                    point_markers.add(new int[]{(int) gems[i][j].getX(), (int) gems[i][j].getY(), (int) idle_time, gems[i][j].getScore() * combo, gems[i][j].getColor()});
                                }
                                gems[i][j].unload();
                                gems[i][j] = null;
                                moving = true;
                            }
                            tiles[i][j] = tile_save[i][j];
                            if (tile_save[i][j] != null && tile_save[i][j].needsRemoving(idle_time)) {
                                activity.playSound("tile_cleared");
                                tiles[i][j].unload();
                                tiles[i][j] = null;
                                moving = true;
                            }
                        }
                    }

                    // Gravity and refilling run when the board has settled, is moving now, or was
                    // moving when this pass began.
                    if (settled || moving || was_moving) {
                        // Let gems fall straight down into empty cells
                        boolean done = false;
                        // Repeated sweeps move, for each empty playable cell, the nearest gem
                        // above it down into it. A locked gem or a cell without a base stops the
                        // search and holds up everything above it. The target y is the centred
                        // row: row 5 gives (5 - 3.5) * 27.083334 = 40.625.
                        while (!done) {
                            done = true;
                            for (int i = 0; i < gems.length; i++) {
                                for (int j = 0; j < gems[i].length; j++) {
                                    if (gems[i][j] == null && bases[i][j] != null) {
                                        for (int y = i; y >= 0; y--) {
                                            if ((gems[y][j] != null && gems[y][j].isLocked()) || bases[y][j] == null) {
                                                break;
                                            } else {
                                                if (gems[y][j] != null) {
                                                    gems[y][j].setDestY((i - (gems.length / 2 - 0.5F)) * 27.083334F);
                                                    gems[i][j] = gems[y][j];
                                                    gems[y][j] = null;
                                                    done = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Spawn new gems above the topmost gap of each column
                        for (int j = 0; j < gems[0].length; j++) {
                            // spawn_row ends as the lowest empty playable cell in the top run of empty
                            // cells that has no gem above it. Finding a gem resets it, and a later
                            // gap starts again. New gems fill upward from spawn_row until a cell without
                            // a base.
                            int spawn_row = -1;
                            // Example: a column with rows 0 and 1 empty, a locked gem in row 2,
                            // row 3 empty and rows 4 to 7 full gives spawn_row 3, then a reset at
                            // row 2, then spawn_row 1. Rows 1 and 0 get new gems, and row 3 is
                            // left for the diagonal slide below.
                            for (int i = gems.length - 1; i >= 0; i--) {
                                if (spawn_row == -1 && gems[i][j] == null && bases[i][j] != null) {
                                    spawn_row = i;
                                } else if (spawn_row >= 0 && gems[i][j] != null) {
                                    spawn_row = -1;
                                }
                            }
                            if (spawn_row >= 0) {
                                // The start value is one row above spawn_row. If the gem below is still
                                // in motion, its current height is turned back into a row number
                                // plus one. For example, height 0 gives 0 / 27.083334 + 4 - 0.5 +
                                // 1 = 4.5. Each later new gem adds one, so they stack in order.
                                float spawn_offset = spawn_row + 1;
                                if (spawn_row + 1 < gems.length && gems[spawn_row + 1][j] != null) {
                                    spawn_offset = XMath.max(spawn_offset, gems[spawn_row + 1][j].getY() / 27.083334F + gems.length / 2 - 0.5F + 1);
                                }
                                // New gems go in upward from spawn_row, each of type 'r' with a
                                // random colour and one more row of offset than the gem below it,
                                // until a cell without a base stops the column.
                                for (int i = spawn_row; i >= 0; i--) {
                                    if (bases[i][j] != null) {
                                        int color = (int) (XMath.random() * Params.GEM_IMG.length);
                                        gems[i][j] = new Tile(activity, Params.GEM_IMG[color], i, j, spawn_offset, 'r', color, idle_time);
                                        spawn_offset++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                        // Slide gems diagonally into cells blocked from above
                        done = false;
                        // An empty playable cell under an empty or locked cell takes a settled,
                        // unlocked gem from the upper-left, or else from the upper-right, sliding
                        // diagonally. If such a neighbour exists but is still travelling, moving
                        // is kept true so a later pass retries. Row 0 is skipped because it has no
                        // row above.
                        while (!done) {
                            done = true;
                            for (int i = 1; i < gems.length; i++) {
                                for (int j = 0; j < gems[i].length; j++) {
                                    if (gems[i][j] == null && bases[i][j] != null) {
                                        if (gems[i - 1][j] == null || gems[i - 1][j].isLocked()) {
                                            if (j > 0 && gems[i - 1][j - 1] != null && !gems[i - 1][j - 1].isLocked() && gems[i - 1][j - 1].isInPlace()) {
                                                gems[i][j] = gems[i - 1][j - 1];
                                                gems[i - 1][j - 1] = null;
                                                gems[i][j].setDestY((i - (gems.length / 2 - 0.5F)) * 27.083334F);
                                                gems[i][j].setDestX((j - (gems.length / 2 - 0.5F)) * 27.083334F);
                                                int src_row = i - 1;
                                                // The source column's gems then drop one row each,
                                                // up to a locked gem, an empty cell or a cell
                                                // without a base.
                                                while (src_row > 0 && gems[src_row - 1][j - 1] != null && !gems[src_row - 1][j - 1].isLocked() && bases[src_row - 1][j - 1] != null) {
                                                    gems[src_row][j - 1] = gems[src_row - 1][j - 1];
                                                    gems[src_row - 1][j - 1] = null;
                                                    gems[src_row][j - 1].setDestY((src_row - (gems.length / 2 - 0.5F)) * 27.083334F);
                                                    src_row--;
                                                }
                                                // src_row == 0 means the shifted column reached row 0,
                                                // which is now empty, so a new gem is created there.
                                                if (src_row == 0 && bases[0][j - 1] != null) {
                                                    int color = (int) (XMath.random() * Params.GEM_IMG.length);
                                                    gems[0][j - 1] = new Tile(activity, Params.GEM_IMG[color], 0, j - 1, 1, 'r', color, idle_time);
                                                }
                                                done = false;
                                                moving = true;
                                            } else if (j < gems[i].length - 1 && gems[i - 1][j + 1] != null && !gems[i - 1][j + 1].isLocked() && gems[i - 1][j + 1].isInPlace()) {
                                                gems[i][j] = gems[i - 1][j + 1];
                                                gems[i - 1][j + 1] = null;
                                                gems[i][j].setDestY((i - (gems.length / 2 - 0.5F)) * 27.083334F);
                                                gems[i][j].setDestX((j - (gems.length / 2 - 0.5F)) * 27.083334F);
                                                int src_row = i - 1;
                                                while (src_row > 0 && gems[src_row - 1][j + 1] != null && !gems[src_row - 1][j + 1].isLocked() && bases[src_row - 1][j + 1] != null) {
                                                    gems[src_row][j + 1] = gems[src_row - 1][j + 1];
                                                    gems[src_row - 1][j + 1] = null;
                                                    gems[src_row][j + 1].setDestY((src_row - (gems.length / 2 - 0.5F)) * 27.083334F);
                                                    src_row--;
                                                }
                                                // Same refill of row 0 when the gem was taken from
                                                // the upper-right.
                                                if (src_row == 0 && bases[0][j + 1] != null) {
                                                    int color = (int) (XMath.random() * Params.GEM_IMG.length);
                                                    gems[0][j + 1] = new Tile(activity, Params.GEM_IMG[color], 0, j + 1, 1, 'r', color, idle_time);
                                                }
                                                done = false;
                                                moving = true;
                                            } else if (j > 0 && gems[i - 1][j - 1] != null && !gems[i - 1][j - 1].isLocked() && !gems[i - 1][j - 1].isInPlace()) {
                                                moving = true;
                                            } else if (j < gems[i].length - 1 && gems[i - 1][j + 1] != null && !gems[i - 1][j + 1].isLocked() && !gems[i - 1][j + 1].isInPlace()) {
                                                moving = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Stored for the swap guards, utility timing, bounds and timeRemaining of the calls that
        // follow.
        last_time = time;
        return true;
    }

    /**
     * Game clock: wall-clock time since start_time scaled by sim_factor, frozen at pause_time
     * while paused. Example: start_time 1000, current time 6000 and factor 1 give 5000.
     */
    public long getTime() {
        if (ispaused) {
            return (long) ((pause_time - start_time) * sim_factor);
        } else {
            return (long) ((System.currentTimeMillis() - start_time) * sim_factor);
        }
    }
}
