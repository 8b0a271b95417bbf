/*
 * Stores the layouts of ten boards in two parallel arrays indexed the same way: wooden tiles as
 * booleans and cell contents as characters. Index i is level 91 + i, so level 97 is TILE_TYPE[6].
 * This group uses every cell character listed in the class comment, and two boards, levels 92 and
 * 96, carry wooden tiles. Nothing here computes anything; the arrays are built once at class
 * initialization and read by index.
 */
package com.calnozo.farmmatch.parameters;

/**
 * Boards of levels 91 to 100 (indices 90 to 99), [board][row][column].
 * BASE_TILE marks a wooden tile under the cell. TILE_TYPE: 'x' no cell, 'r' veggie, 's' thorns,
 * 'd' double thorns, 'f' ice, 'c' crate.
 */
public class Levels10 {

	/**
	 * Aliases that let each row of BASE_TILE read as eight one-letter entries, lined up with the
	 * character rows below; private, so only these initializers use them.
	 */
	private static final boolean T = true, F = false;

	/**
	 * Level 92 (index 1) fills rows 1, 3, 4 and 6 completely, 32 tiles. These also cover the ice
	 * cells in columns 0 and 7 of rows 1 and 4, and in columns 1 and 6 of row 6. Level 96 (index
	 * 5) follows that board's outline: BASE_TILE[5][0] is true at columns 1, 2, 5 and 6, exactly
	 * where TILE_TYPE[5][0] has 'r'. No true entry in this group sits over an 'x'. Rows must stay
	 * eight wide, because Java does not reject a ragged row.
	 */
	public static final boolean[][][] BASE_TILE = {
		{ // level 91
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 92
			{F,F,F,F,F,F,F,F},
			{T,T,T,T,T,T,T,T},
			{F,F,F,F,F,F,F,F},
			{T,T,T,T,T,T,T,T},
			{T,T,T,T,T,T,T,T},
			{F,F,F,F,F,F,F,F},
			{T,T,T,T,T,T,T,T},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 93
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 94
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 95
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 96
			{F,T,T,F,F,T,T,F},
			{T,T,T,T,T,T,T,T},
			{T,T,T,T,T,T,T,T},
			{T,T,T,T,T,T,T,T},
			{F,T,T,T,T,T,T,F},
			{F,F,T,F,F,T,F,F},
			{F,F,F,T,T,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 97
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 98
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 99
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 100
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
	 * Boards follow the same board order as BASE_TILE, so editing one array without the other
	 * pairs tiles with the wrong layout. Level 96 (index 5) leaves row 7 entirely 'x'. Level 91
	 * (index 0) opens a four-column gap in rows 0, 1, 6 and 7, splitting those rows into two-cell
	 * strips at each side. Crates gather near the bottom in several boards: level 100 fills row 7
	 * with 'c', and level 98 places them in every row from 4 to 7.
	 */
	public static final char[][][] TILE_TYPE = {
		{ // level 91
			{'r','r','x','x','x','x','r','r'},
			{'r','r','x','x','x','x','r','r'},
			{'r','s','r','r','r','r','s','r'},
			{'s','r','d','r','r','d','r','s'},
			{'r','r','r','r','r','r','r','r'},
			{'r','s','s','d','d','s','s','r'},
			{'c','r','x','x','x','x','r','c'},
			{'r','r','x','x','x','x','r','r'}
		},
		{ // level 92
			{'r','r','r','r','r','r','r','r'},
			{'f','r','r','r','r','r','r','f'},
			{'r','x','r','r','r','r','x','r'},
			{'r','r','r','r','r','r','r','r'},
			{'f','r','r','r','r','r','r','f'},
			{'r','x','r','r','r','r','x','r'},
			{'r','f','r','r','r','r','f','r'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 93
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','f','f','r','r','x'},
			{'x','x','r','f','f','r','x','x'},
			{'x','x','r','f','f','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','c','c','r','r','x'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 94
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','r','c','c','c','c','r','x'},
			{'r','c','c','c','c','c','c','r'},
			{'x','r','c','c','c','c','r','x'},
			{'r','c','r','c','c','r','c','r'}
		},
		{ // level 95
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','r','r','r','r','x','x'}
		},
		{ // level 96
			{'x','r','r','x','x','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','r','c','c','r','x','x'},
			{'x','x','x','r','r','x','x','x'},
			{'x','x','x','x','x','x','x','x'}
		},
		{ // level 97
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','f','f','r','x','x'},
			{'x','x','f','r','r','f','x','x'},
			{'r','d','d','r','r','d','d','r'},
			{'d','f','r','r','r','r','f','d'},
			{'d','d','r','r','r','r','d','d'},
			{'s','r','r','r','r','r','r','s'},
			{'r','r','r','c','c','r','r','r'}
		},
		{ // level 98
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'c','c','r','c','c','r','c','c'},
			{'c','c','r','c','c','r','c','c'},
			{'x','x','r','c','c','r','x','x'},
			{'x','x','c','c','c','c','x','x'}
		},
		{ // level 99
			{'r','r','r','x','x','r','r','r'},
			{'r','r','r','x','x','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'f','f','r','r','r','r','f','f'},
			{'c','r','r','f','f','r','r','c'},
			{'r','r','r','x','x','r','r','r'},
			{'r','r','r','x','x','r','r','r'}
		},
		{ // level 100
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','f','f','r','r','r'},
			{'c','r','r','c','c','r','r','c'},
			{'f','r','c','r','r','c','r','f'},
			{'r','f','c','c','c','c','f','r'},
			{'c','c','c','c','c','c','c','c'}
		}
	};
}
