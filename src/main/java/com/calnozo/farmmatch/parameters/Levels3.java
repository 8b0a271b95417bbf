/*
 * Keeps ten board layouts in two constant arrays of identical shape: a boolean grid of wooden
 * tiles and a character grid of cell contents, both read as [board][row][column]. Index i is level
 * 21 + i, so level 24 is index 3. The boards use 'x', 'r' and 'c'. Levels 24 and 30 are the two
 * with wooden tiles, and those tiles cover only 'r' cells.
 */
package com.calnozo.farmmatch.parameters;

/**
 * Boards of levels 21 to 30 (indices 20 to 29), [board][row][column].
 * BASE_TILE marks a wooden tile under the cell. TILE_TYPE: 'x' no cell, 'r' veggie, 's' thorns,
 * 'd' double thorns, 'f' ice, 'c' crate.
 */
public class Levels3 {

	/**
	 * Private aliases so every boolean row is written as eight aligned one-letter entries.
	 */
	private static final boolean T = true, F = false;

	/**
	 * Both tiled boards set the same central four-by-four block, rows 2 to 5 and columns 2 to 5,
	 * sixteen tiles each. In level 30 (index 9), row 2 has open cells only in columns 2 to 5, so
	 * the block exactly fills that row's open cells. BASE_TILE[9][2][2], for example, lies over an
	 * 'r' whose two left neighbours are 'x'. Rows must keep eight entries, because Java accepts
	 * ragged rows.
	 */
	public static final boolean[][][] BASE_TILE = {
		{ // level 21
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 22
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 23
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 24
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,T,T,T,T,F,F},
			{F,F,T,T,T,T,F,F},
			{F,F,T,T,T,T,F,F},
			{F,F,T,T,T,T,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 25
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 26
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 27
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 28
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 29
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 30
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,T,T,T,T,F,F},
			{F,F,T,T,T,T,F,F},
			{F,F,T,T,T,T,F,F},
			{F,F,T,T,T,T,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		}
	};

	/**
	 * Board order must match BASE_TILE so the shared index names the same level in both arrays.
	 * Crates sit along the bottom or sides. Level 26 (index 5) puts 'c' in columns 0 and 7 of rows
	 * 4 to 7. Level 28 (index 7) does the same, with holes at columns 3 and 4 of rows 6 and 7.
	 * Level 29 (index 8) is a full grid of 'r'.
	 */
	public static final char[][][] TILE_TYPE = {
		{ // level 21
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','x','r','r','r','r','x','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','x','r','r','r','r','x','r'},
			{'r','r','c','r','r','c','r','r'},
			{'c','c','c','r','r','c','c','c'}
		},
		{ // level 22
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 23
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'x','c','r','r','r','r','c','x'},
			{'c','c','r','c','c','r','c','c'}
		},
		{ // level 24
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','r','r','r','r','x','x'}
		},
		{ // level 25
			{'x','r','r','x','x','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','c','r','r','c','x','x'},
			{'x','x','x','r','r','x','x','x'},
			{'x','x','x','x','x','x','x','x'}
		},
		{ // level 26
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'r','r','r','r','r','r','r','r'},
			{'c','r','r','r','r','r','r','c'},
			{'c','r','r','r','r','r','r','c'},
			{'c','r','r','r','r','r','r','c'},
			{'c','r','r','r','r','r','r','c'}
		},
		{ // level 27
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'}
		},
		{ // level 28
			{'r','r','r','x','x','r','r','r'},
			{'r','r','r','x','x','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'c','r','r','r','r','r','r','c'},
			{'c','r','r','r','r','r','r','c'},
			{'c','r','r','x','x','r','r','c'},
			{'c','r','r','x','x','r','r','c'}
		},
		{ // level 29
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 30
			{'x','x','x','r','r','x','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'}
		}
	};
}
