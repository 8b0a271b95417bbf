/*
 * Provides fixed layouts for ten boards, each given twice: a boolean grid for wooden tiles and a
 * character grid for cell contents, both addressed by the same board, row and column. Board index
 * i corresponds to level 101 + i. Three boards, levels 103, 107 and 110, have wooden tiles, and
 * those tiles lie only on 'r' or 'f' cells, never on an 'x'. All six cell characters from the
 * class comment appear across these boards.
 */
package com.calnozo.farmmatch.parameters;

/**
 * Boards of levels 101 to 110 (indices 100 to 109), [board][row][column].
 * BASE_TILE marks a wooden tile under the cell. TILE_TYPE: 'x' no cell, 'r' veggie, 's' thorns,
 * 'd' double thorns, 'f' ice, 'c' crate.
 */
public class Levels11 {

	/**
	 * Single-letter aliases that keep each boolean row to eight aligned entries; private, so they
	 * serve only these initializers.
	 */
	private static final boolean T = true, F = false;

	/**
	 * Levels 107 and 110 (indices 6 and 9) share the same diamond: two tiles in rows 0 and 7, four
	 * in rows 1 and 6, six in rows 2 and 5, and eight in rows 3 and 4, 40 in all. Level 103 (index
	 * 2) differs from that diamond only in row 6. There, tiles sit at columns 2 and 5 only, and
	 * columns 3 and 4 of that row hold crates. Each row must hold eight values, since a ragged row
	 * still compiles.
	 */
	public static final boolean[][][] BASE_TILE = {
		{ // level 101
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 102
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 103
			{F,F,F,T,T,F,F,F},
			{F,F,T,T,T,T,F,F},
			{F,T,T,T,T,T,T,F},
			{T,T,T,T,T,T,T,T},
			{T,T,T,T,T,T,T,T},
			{F,T,T,T,T,T,T,F},
			{F,F,T,F,F,T,F,F},
			{F,F,F,T,T,F,F,F}
		},
		{ // level 104
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 105
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 106
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 107
			{F,F,F,T,T,F,F,F},
			{F,F,T,T,T,T,F,F},
			{F,T,T,T,T,T,T,F},
			{T,T,T,T,T,T,T,T},
			{T,T,T,T,T,T,T,T},
			{F,T,T,T,T,T,T,F},
			{F,F,T,T,T,T,F,F},
			{F,F,F,T,T,F,F,F}
		},
		{ // level 108
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 109
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 110
			{F,F,F,T,T,F,F,F},
			{F,F,T,T,T,T,F,F},
			{F,T,T,T,T,T,T,F},
			{T,T,T,T,T,T,T,T},
			{T,T,T,T,T,T,T,T},
			{F,T,T,T,T,T,T,F},
			{F,F,T,T,T,T,F,F},
			{F,F,F,T,T,F,F,F}
		}
	};

	/**
	 * Board order must match BASE_TILE, so that one index keeps pointing at one level in both
	 * arrays. Levels 101 and 109 (indices 0 and 8) differ only in row 6, whose columns 0 and 7 are
	 * 'r' in level 101 and 'c' in level 109. Level 102 (index 1) leaves only columns 2 to 5 open
	 * in rows 0 to 2 and mixes 's' and 'd' in the rows below.
	 */
	public static final char[][][] TILE_TYPE = {
		{ // level 101
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','x','r','r','x','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','c','r','r','r','r','c','r'},
			{'r','c','x','r','r','x','c','r'},
			{'r','c','c','c','c','c','c','r'},
			{'c','c','c','c','c','c','c','c'}
		},
		{ // level 102
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'r','s','r','s','s','r','s','r'},
			{'r','r','r','r','r','r','r','r'},
			{'d','r','s','r','r','s','r','d'},
			{'s','s','r','r','r','r','s','s'},
			{'c','r','r','r','r','r','r','c'}
		},
		{ // level 103
			{'x','x','r','r','r','r','x','x'},
			{'x','x','f','r','r','f','x','x'},
			{'r','r','r','f','f','r','r','r'},
			{'r','r','f','r','r','f','r','r'},
			{'r','f','r','r','r','r','f','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','x','r','c','c','r','x','x'},
			{'x','x','c','r','r','c','x','x'}
		},
		{ // level 104
			{'r','r','r','x','x','r','r','r'},
			{'r','r','r','x','x','r','r','r'},
			{'r','f','r','r','r','r','f','r'},
			{'r','r','f','r','r','f','r','r'},
			{'f','r','r','r','r','r','r','f'},
			{'r','f','r','r','r','r','f','r'},
			{'r','r','r','x','x','r','r','r'},
			{'c','r','c','x','x','c','r','c'}
		},
		{ // level 105
			{'r','r','r','r','r','r','r','r'},
			{'r','d','r','r','r','r','d','r'},
			{'s','r','r','r','r','r','r','s'},
			{'s','r','r','r','r','r','r','s'},
			{'r','r','c','r','r','c','r','r'},
			{'c','c','r','r','r','r','c','c'},
			{'c','c','r','c','c','r','c','c'},
			{'c','c','r','c','c','r','c','c'}
		},
		{ // level 106
			{'x','x','x','r','r','x','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','s','r','r','s','x','x'},
			{'x','r','d','r','r','d','r','x'},
			{'x','d','r','r','r','r','d','x'},
			{'r','s','d','r','r','d','s','r'},
			{'d','r','r','r','r','r','r','d'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 107
			{'r','r','r','r','r','r','r','r'},
			{'f','r','r','r','r','r','r','f'},
			{'r','r','f','r','r','f','r','r'},
			{'f','r','r','r','r','r','r','f'},
			{'r','f','r','r','r','r','f','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','x','r','r','x','x','x'}
		},
		{ // level 108
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','f','f','r','r','r'},
			{'s','r','s','s','s','s','r','s'},
			{'s','r','f','x','x','f','r','s'},
			{'f','r','d','x','x','d','r','f'},
			{'r','r','r','f','f','r','r','r'},
			{'d','r','r','r','r','r','r','d'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 109
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','x','r','r','x','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','c','r','r','r','r','c','r'},
			{'r','c','x','r','r','x','c','r'},
			{'c','c','c','c','c','c','c','c'},
			{'c','c','c','c','c','c','c','c'}
		},
		{ // level 110
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'f','r','r','r','r','r','r','f'},
			{'f','r','r','r','r','r','r','f'},
			{'r','r','r','r','r','r','r','r'},
			{'f','r','r','r','r','r','r','f'},
			{'c','r','f','r','r','f','r','c'},
			{'x','r','r','r','r','r','r','x'}
		}
	};
}
