/*
 * Holds ten board layouts as paired constant arrays: booleans for wooden tiles and characters for
 * cell contents, with the same board, row and column indices addressing one cell in both. Index i
 * is level 11 + i. These boards use only 'x' and 'r', so each differs from the others only in its
 * outline of holes. Levels 11, 14 and 17 add wooden tiles, and each tile sits over an 'r' cell.
 */
package com.calnozo.farmmatch.parameters;

/**
 * Boards of levels 11 to 20 (indices 10 to 19), [board][row][column].
 * BASE_TILE marks a wooden tile under the cell. TILE_TYPE: 'x' no cell, 'r' veggie, 's' thorns,
 * 'd' double thorns, 'f' ice, 'c' crate.
 */
public class Levels2 {

	/**
	 * Private one-letter aliases so each boolean row is written as eight aligned entries in the
	 * initializer below.
	 */
	private static final boolean T = true, F = false;

	/**
	 * Level 11 (index 0) sets the two diagonals of the inner six-by-six area, from (1,1) to (6,6)
	 * and from (1,6) to (6,1), twelve tiles. Level 14 (index 3) also places twelve tiles: columns
	 * 3 and 4 of rows 0, 3, 4 and 7, plus columns 0 and 7 of rows 3 and 4. Level 17 (index 6) sets
	 * 14 tiles in a staggered pattern across rows 1 to 6. Rows must keep eight entries.
	 */
	public static final boolean[][][] BASE_TILE = {
		{ // level 11
			{F,F,F,F,F,F,F,F},
			{F,T,F,F,F,F,T,F},
			{F,F,T,F,F,T,F,F},
			{F,F,F,T,T,F,F,F},
			{F,F,F,T,T,F,F,F},
			{F,F,T,F,F,T,F,F},
			{F,T,F,F,F,F,T,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 12
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 13
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 14
			{F,F,F,T,T,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{T,F,F,T,T,F,F,T},
			{T,F,F,T,T,F,F,T},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,T,T,F,F,F}
		},
		{ // level 15
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 16
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 17
			{F,F,F,F,F,F,F,F},
			{F,T,F,T,F,T,F,F},
			{F,F,T,F,T,F,F,F},
			{F,F,F,T,F,T,F,F},
			{F,F,T,F,T,F,F,F},
			{F,F,F,T,F,T,F,F},
			{F,F,T,F,T,F,T,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 18
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 19
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 20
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
	 * Board order must match BASE_TILE. Level 20 (index 9) leaves row 7 entirely 'x', so its
	 * lowest open cells are columns 3 and 4 of row 6. Level 15 (index 4) removes a four-wide block
	 * at columns 2 to 5 from rows 0, 1, 6 and 7. Level 12 (index 1) tapers from full rows at the
	 * top to columns 3 and 4 alone in row 7.
	 */
	public static final char[][][] TILE_TYPE = {
		{ // level 11
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'}
		},
		{ // level 12
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','x','r','r','x','x','x'}
		},
		{ // level 13
			{'x','x','r','r','r','r','x','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','x','r','r','r','r','x','x'}
		},
		{ // level 14
			{'x','x','x','r','r','x','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','x','r','r','x','x','x'}
		},
		{ // level 15
			{'r','r','x','x','x','x','r','r'},
			{'r','r','x','x','x','x','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','x','x','x','x','r','r'},
			{'r','r','x','x','x','x','r','r'}
		},
		{ // level 16
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','x','r','r','r','r','x','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','x','r','r','r','r','x','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 17
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 18
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 19
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','r','r','r','r','x','x'}
		},
		{ // level 20
			{'x','r','r','x','x','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','x','r','r','x','x','x'},
			{'x','x','x','x','x','x','x','x'}
		}
	};
}
