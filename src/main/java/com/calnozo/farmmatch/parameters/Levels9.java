/*
 * Holds static level data for ten 8x8 boards as two parallel tables. Both tables use the same
 * [board][row][column] index, so a cell's wooden-tile flag is read from BASE_TILE and its content
 * code from TILE_TYPE at the same place. The class has no methods and keeps no state beyond these
 * final tables. A board's index is its level minus 81, so level 86 sits at index 5.
 */
package com.calnozo.farmmatch.parameters;

/**
 * Boards of levels 81 to 90 (indices 80 to 89), [board][row][column].
 * BASE_TILE marks a wooden tile under the cell. TILE_TYPE: 'x' no cell, 'r' veggie, 's' thorns,
 * 'd' double thorns, 'f' ice, 'c' crate.
 */
public class Levels9 {

	/**
	 * These short aliases let each boolean row line up column for column with its char row in
	 * TILE_TYPE. They are compile-time constants, so the arrays hold plain true and false.
	 */
	private static final boolean T = true, F = false;

	/**
	 * Every board has 8 rows of 8 flags. Seven of the ten boards (levels 82 to 85, 87, 88 and 90)
	 * are all false, so those levels have no wooden tile anywhere. On every board, no true entry
	 * lies over an 'x' cell of TILE_TYPE. For example, level 81 row 6 is true in columns 0 to 2
	 * and 5 to 7 and false in columns 3 and 4, where TILE_TYPE holds double thorns. Level 89 row 5
	 * is false in columns 2 and 5, exactly where its two crates stand.
	 */
	public static final boolean[][][] BASE_TILE = {
		{ // level 81
			{F,F,F,F,F,F,F,F},
			{T,T,T,T,T,T,T,T},
			{F,F,F,F,F,F,F,F},
			{T,T,T,T,T,T,T,T},
			{T,T,T,T,T,T,T,T},
			{F,F,F,F,F,F,F,F},
			{T,T,T,F,F,T,T,T},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 82
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 83
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 84
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 85
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 86
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,T,T,T,T,T,T,F},
			{T,T,T,T,T,T,T,T},
			{T,T,T,T,T,T,T,T},
			{F,T,T,T,T,T,T,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 87
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 88
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 89
			{F,F,F,T,T,F,F,F},
			{F,F,T,T,T,T,F,F},
			{F,T,T,T,T,T,T,F},
			{F,T,T,T,T,T,T,F},
			{F,T,T,T,T,T,T,F},
			{F,T,F,T,T,F,T,F},
			{F,F,T,T,T,T,F,F},
			{F,F,F,T,T,F,F,F}
		},
		{ // level 90
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		}
	};

	/**
	 * Each board is 8 by 8, matching BASE_TILE, so a board edited here must be edited there too at
	 * the same index. 'x' entries carve holes or shape the outline. In level 85 (index 4), rows 3
	 * and 4 at columns 3 and 4 leave a 2x2 hole in the middle. In level 83, the 'x' corners widen
	 * row by row until row 7 keeps only columns 3 and 4.
	 */
	public static final char[][][] TILE_TYPE = {
		{ // level 81
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'d','r','x','f','f','x','r','d'},
			{'r','s','r','f','f','r','s','r'},
			{'r','r','s','r','r','s','r','r'},
			{'s','r','x','r','r','x','r','s'},
			{'r','r','f','d','d','f','r','r'},
			{'r','r','r','c','c','r','r','r'}
		},
		{ // level 82
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','d','d','r','r','r'},
			{'r','r','s','r','r','s','r','r'},
			{'r','s','r','r','r','r','s','r'},
			{'c','r','c','r','r','c','r','c'},
			{'c','c','r','r','r','r','c','c'},
			{'c','c','r','r','r','r','c','c'},
			{'x','c','c','r','r','c','c','x'}
		},
		{ // level 83
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','d','r','r','r','r','d','r'},
			{'x','r','d','s','s','d','r','x'},
			{'x','r','r','s','s','r','r','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','s','r','r','s','x','x'},
			{'x','x','x','r','r','x','x','x'}
		},
		{ // level 84
			{'x','x','r','r','r','r','x','x'},
			{'r','r','r','r','r','r','r','r'},
			{'d','r','r','s','s','r','r','d'},
			{'r','r','s','r','r','s','r','r'},
			{'r','s','r','r','r','r','s','r'},
			{'r','r','r','f','f','r','r','r'},
			{'r','d','r','f','f','r','d','r'},
			{'x','x','r','r','r','r','x','x'}
		},
		{ // level 85
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','f','r','x','x','r','f','r'},
			{'c','f','r','x','x','r','f','c'},
			{'c','r','r','r','r','r','r','c'},
			{'c','r','c','c','c','c','r','c'},
			{'c','r','c','c','c','c','r','c'}
		},
		{ // level 86
			{'r','r','x','x','x','x','r','r'},
			{'r','f','x','x','x','x','f','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','f','r','r','r','r','f','r'},
			{'c','r','r','r','r','r','r','c'},
			{'c','r','x','x','x','x','r','c'},
			{'r','r','x','x','x','x','r','r'}
		},
		{ // level 87
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','x','s','r','r','s','x','r'},
			{'d','r','r','r','r','r','r','d'},
			{'s','s','r','d','d','r','s','s'},
			{'s','x','r','r','r','r','x','s'},
			{'f','r','f','r','r','f','r','f'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 88
			{'r','r','r','r','r','r','r','r'},
			{'x','r','f','r','r','f','r','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','f','f','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','f','f','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 89
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','f','f','r','r','r'},
			{'x','r','r','f','f','r','r','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','c','r','r','c','r','r'},
			{'x','r','f','r','r','f','r','x'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 90
			{'r','r','r','r','r','r','r','r'},
			{'d','r','r','r','r','r','r','d'},
			{'s','r','r','r','r','r','r','s'},
			{'r','r','r','x','x','r','r','r'},
			{'r','r','d','x','x','d','r','r'},
			{'r','c','c','c','c','c','c','r'},
			{'r','r','c','c','c','c','r','r'},
			{'r','c','c','c','c','c','c','r'}
		}
	};
}
