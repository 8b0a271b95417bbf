/*
 * Level boards stored as data, in two arrays that share [board][row][column] indices: one for the
 * cell kind and one for wood under the cell. Board i is level 71 + i, so index 9 is level 80. Only
 * levels 74 and 77 carry wood, and their true entries avoid holes and 'd' cells. The shown code
 * declares the arrays and never writes to them. Board shape and wood change together, at matching
 * indices in both arrays.
 */
package com.calnozo.farmmatch.parameters;

/**
 * Boards of levels 71 to 80 (indices 70 to 79), [board][row][column].
 * BASE_TILE marks a wooden tile under the cell. TILE_TYPE: 'x' no cell, 'r' veggie, 's' thorns,
 * 'd' double thorns, 'f' ice, 'c' crate.
 */
public class Levels8 {

	/**
	 * Private aliases for true and false that keep every BASE_TILE row to eight short entries, so
	 * each board looks like its grid.
	 */
	private static final boolean T = true, F = false;

	/**
	 * Wood layer. In level 74 (index 3), row 3 reads T,F,T,T,T,T,F,T. The two false columns 1 and
	 * 6 are 'd' cells, and row 4 is all true over 'r' and 's' cells. Level 77 (index 6) traces the
	 * board's outline along rows 0 and 7 and columns 0 and 7, plus a 2 by 2 block at rows 3 and 4,
	 * columns 3 and 4. Its four corners stay false, and those corners are the 'x' cells.
	 */
	public static final boolean[][][] BASE_TILE = {
		{ // level 71
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 72
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 73
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 74
			{F,F,F,F,F,F,F,F},
			{T,T,T,T,T,T,T,T},
			{F,F,F,F,F,F,F,F},
			{T,F,T,T,T,T,F,T},
			{T,T,T,T,T,T,T,T},
			{F,F,F,F,F,F,F,F},
			{F,F,T,T,T,T,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 75
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 76
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 77
			{F,T,T,T,T,T,T,F},
			{T,F,F,F,F,F,F,T},
			{T,F,F,F,F,F,F,T},
			{T,F,F,T,T,F,F,T},
			{T,F,F,T,T,F,F,T},
			{T,F,F,F,F,F,F,T},
			{T,F,F,F,F,F,F,T},
			{F,T,T,T,T,T,T,F}
		},
		{ // level 78
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 79
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 80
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
	 * Cell layouts using 'x', 'r', 's', 'd' and 'c', and no 'f'. Level 80 (index 9) is a diamond
	 * whose playable widths, from row 0 down, are 2, 4, 6, 8, 8, 6, 4 and 2, with 'x' filling the
	 * rest of each row. Level 71 (index 0) splits at top and bottom, with holes at columns 3 and 4
	 * of rows 0, 1, 6 and 7. Level 78 (index 7) tapers from full rows at the top to two cells in
	 * row 7.
	 */
	public static final char[][][] TILE_TYPE = {
		{ // level 71
			{'r','r','r','x','x','r','r','r'},
			{'r','r','r','x','x','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','x','x','r','r','r'},
			{'r','r','r','x','x','r','r','r'}
		},
		{ // level 72
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','s','r','r','r','r','s','r'},
			{'r','d','r','r','r','r','d','r'},
			{'r','r','r','s','s','r','r','r'},
			{'r','s','s','r','r','s','s','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 73
			{'x','x','x','r','r','x','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'x','r','r','r','r','r','r','x'},
			{'c','c','r','c','c','r','c','c'},
			{'c','c','r','r','r','r','c','c'},
			{'c','c','r','r','r','r','c','c'}
		},
		{ // level 74
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'s','r','r','r','r','r','r','s'},
			{'r','d','r','r','r','r','d','r'},
			{'r','s','r','r','r','r','s','r'},
			{'x','d','r','r','r','r','d','x'},
			{'x','x','s','r','r','s','x','x'},
			{'x','x','x','r','r','x','x','x'}
		},
		{ // level 75
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'s','r','r','x','x','r','r','s'},
			{'s','c','r','x','x','r','c','s'},
			{'c','c','r','r','r','r','c','c'},
			{'c','c','r','r','r','r','c','c'},
			{'c','c','r','r','r','r','c','c'}
		},
		{ // level 76
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','x','r','r','x','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','x','r','r','x','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 77
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','d','r','d','d','r','d','r'},
			{'s','r','r','r','r','r','r','s'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'s','r','r','d','d','r','r','s'},
			{'x','r','r','r','r','r','r','x'}
		},
		{ // level 78
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','x','r','r','x','x','x'}
		},
		{ // level 79
			{'x','x','r','r','r','r','x','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','c','r','r','c','r','r'},
			{'r','r','c','c','c','c','r','r'},
			{'c','r','c','c','c','c','r','c'},
			{'x','x','c','c','c','c','x','x'}
		},
		{ // level 80
			{'x','x','x','r','r','x','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','x','r','r','x','x','x'}
		}
	};
}
