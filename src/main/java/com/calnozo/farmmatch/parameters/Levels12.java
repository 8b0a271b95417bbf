/*
 * Defines ten board layouts as two parallel constant arrays: a boolean grid of wooden tiles and a
 * character grid of cell contents, sharing the [board][row][column] indexing. Index i is level 111
 * + i, so level 118 is index 7. Only levels 114 and 118 set wooden tiles. There are no lookup
 * methods, so callers read the public arrays directly, and the final modifier does not stop them
 * from writing elements.
 */
package com.calnozo.farmmatch.parameters;

/**
 * Boards of levels 111 to 120 (indices 110 to 119), [board][row][column].
 * BASE_TILE marks a wooden tile under the cell. TILE_TYPE: 'x' no cell, 'r' veggie, 's' thorns,
 * 'd' double thorns, 'f' ice, 'c' crate.
 */
public class Levels12 {

	/**
	 * Aliases that keep each boolean row as eight aligned letters; private, so they are used only
	 * in the initializer below.
	 */
	private static final boolean T = true, F = false;

	/**
	 * Level 118 (index 7) is the plainest case: its true entries form a 40-cell diamond that
	 * matches exactly the non-'x' cells of TILE_TYPE[7]. Level 114 (index 3) uses the same diamond
	 * without columns 2 and 5 of rows 2 and 5, which are 'x' holes on that board, giving 36 tiles
	 * and none under a missing cell. Its remaining tiles cover 'r' and 'f' cells. Rows must stay
	 * eight long, because Java allows ragged rows without complaint.
	 */
	public static final boolean[][][] BASE_TILE = {
		{ // level 111
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 112
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 113
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 114
			{F,F,F,T,T,F,F,F},
			{F,F,T,T,T,T,F,F},
			{F,T,F,T,T,F,T,F},
			{T,T,T,T,T,T,T,T},
			{T,T,T,T,T,T,T,T},
			{F,T,F,T,T,F,T,F},
			{F,F,T,T,T,T,F,F},
			{F,F,F,T,T,F,F,F}
		},
		{ // level 115
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 116
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 117
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 118
			{F,F,F,T,T,F,F,F},
			{F,F,T,T,T,T,F,F},
			{F,T,T,T,T,T,T,F},
			{T,T,T,T,T,T,T,T},
			{T,T,T,T,T,T,T,T},
			{F,T,T,T,T,T,T,F},
			{F,F,T,T,T,T,F,F},
			{F,F,F,T,T,F,F,F}
		},
		{ // level 119
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 120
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
	 * Must keep the board order of BASE_TILE. Level 112 (index 1) puts a full row of crates in row
	 * 4, then narrows rows 5 to 7 into a point of crates ending at columns 3 and 4. Level 120
	 * (index 9) is full except for holes at columns 1 and 6 of rows 2 and 5. Level 116 (index 5)
	 * combines 'd' and 's' in rows 2 to 5, above two crates in row 6.
	 */
	public static final char[][][] TILE_TYPE = {
		{ // level 111
			{'x','x','x','r','r','x','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','f','r','r','f','x','x'},
			{'x','f','r','f','f','r','f','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','f','r','r','f','r','r'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 112
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'c','c','c','c','c','c','c','c'},
			{'x','c','c','c','c','c','c','x'},
			{'x','x','c','c','c','c','x','x'},
			{'x','x','x','c','c','x','x','x'}
		},
		{ // level 113
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','f','f','r','r','r'},
			{'r','r','f','r','r','f','r','r'},
			{'f','r','f','x','x','f','r','f'},
			{'r','r','r','x','x','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 114
			{'r','r','r','r','r','r','r','r'},
			{'r','r','f','r','r','f','r','r'},
			{'f','r','x','r','r','x','r','f'},
			{'f','r','r','r','r','r','r','f'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','x','r','r','x','r','r'},
			{'r','r','r','f','f','r','r','r'},
			{'r','c','c','r','r','c','c','r'}
		},
		{ // level 115
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','c','r','r','c','r','r'},
			{'r','c','c','r','r','c','c','r'},
			{'c','c','c','c','c','c','c','c'},
			{'x','c','c','c','c','c','c','x'}
		},
		{ // level 116
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','d','d','r','r','d','d','r'},
			{'x','d','d','r','r','d','d','x'},
			{'x','s','r','r','r','r','s','x'},
			{'x','x','r','s','s','r','x','x'},
			{'x','x','c','r','r','c','x','x'},
			{'x','x','x','r','r','x','x','x'}
		},
		{ // level 117
			{'x','x','r','r','r','r','x','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','f','f','r','r','r'},
			{'r','f','r','r','r','r','f','r'},
			{'f','r','r','r','r','r','r','f'},
			{'f','r','r','c','c','r','r','f'},
			{'r','r','r','f','f','r','r','r'},
			{'x','x','r','c','c','r','x','x'}
		},
		{ // level 118
			{'x','x','x','r','r','x','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','x','r','r','x','x','x'}
		},
		{ // level 119
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','c','r','r','r','r','c','x'},
			{'c','c','c','r','r','c','c','c'},
			{'x','c','c','r','r','c','c','x'},
			{'c','c','c','c','c','c','c','c'}
		},
		{ // level 120
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','x','r','r','r','r','x','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','x','r','r','r','r','x','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'}
		}
	};
}
