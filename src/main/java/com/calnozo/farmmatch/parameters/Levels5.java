/*
 * Constant boards for ten levels, held as two arrays that share their indices: TILE_TYPE says what
 * each cell holds, and BASE_TILE says whether wood lies under it. Level n is board n - 41 in both,
 * so level 47 is board 6, and a cell is then read at [row][column] in each array. The shown code
 * only declares the data and never writes to it. Keeping one board's shape and wood aligned means
 * changing both arrays at the same position.
 */
package com.calnozo.farmmatch.parameters;

/**
 * Boards of levels 41 to 50 (indices 40 to 49), [board][row][column].
 * BASE_TILE marks a wooden tile under the cell. TILE_TYPE: 'x' no cell, 'r' veggie, 's' thorns,
 * 'd' double thorns, 'f' ice, 'c' crate.
 */
public class Levels5 {

	/**
	 * Private aliases that keep each eight-entry BASE_TILE row short enough to read as a grid
	 * line; nothing outside the class sees them.
	 */
	private static final boolean T = true, F = false;

	/**
	 * Wood layer. Only levels 41 and 47 (indices 0 and 6) hold any true entry, and every other
	 * board is all false. Level 41 frames the top of its board: all of row 0, columns 0 and 7 of
	 * rows 1 to 4, and columns 3 and 4 of row 7. Those last two are the only non-'x' cells in that
	 * row. Level 47 puts wood under thorns as well as veggies: in row 6, the true entries at
	 * columns 2 and 5 sit on 's' cells. No true entry here lies on an 'x' or a crate.
	 */
	public static final boolean[][][] BASE_TILE = {
		{ // level 41
			{T,T,T,T,T,T,T,T},
			{T,F,F,F,F,F,F,T},
			{T,F,F,F,F,F,F,T},
			{T,F,F,F,F,F,F,T},
			{T,F,F,F,F,F,F,T},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,T,T,F,F,F}
		},
		{ // level 42
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 43
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 44
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 45
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 46
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 47
			{F,F,F,F,F,F,F,F},
			{F,F,T,F,F,T,F,F},
			{F,T,T,F,F,T,T,F},
			{F,T,T,F,F,T,T,F},
			{F,T,T,F,F,T,T,F},
			{F,T,T,F,F,T,T,F},
			{F,F,T,F,F,T,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 48
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 49
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 50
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
	 * Cell layouts; these boards use only 'x', 'r', 's' and 'c'. Holes can sit inside the board as
	 * well as at its edges. Level 42 (index 1) has a 2 by 2 hole at rows 3 and 4, columns 3 and 4.
	 * Level 48 (index 7) cuts 2 by 4 blocks from the top and bottom, at columns 2 to 5. Level 50
	 * (index 9) narrows to a four-wide shaft in rows 2 to 5 and ends in a full row of eight
	 * crates.
	 */
	public static final char[][][] TILE_TYPE = {
		{ // level 41
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','s','r','r','s','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','s','r','s','s','r','s','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','x','r','r','x','x','x'}
		},
		{ // level 42
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','s','x','x','s','r','r'},
			{'r','s','r','x','x','r','s','r'},
			{'r','r','s','r','r','s','r','r'},
			{'r','r','r','c','c','r','r','r'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 43
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','x','r','r','x','r','r'},
			{'r','r','r','s','s','r','r','r'},
			{'c','r','r','r','r','r','r','c'},
			{'c','r','x','r','r','x','r','c'},
			{'c','r','r','c','c','r','r','c'},
			{'c','r','r','r','r','r','r','c'}
		},
		{ // level 44
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','s','s','r','r','r'},
			{'r','r','r','s','s','r','r','r'},
			{'r','r','r','s','s','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','c','c','r','r','r'},
			{'x','r','r','r','r','r','r','x'}
		},
		{ // level 45
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','r','c','r','r','c','r','x'},
			{'x','x','c','c','c','c','x','x'},
			{'x','x','c','c','c','c','x','x'},
			{'x','x','x','c','c','x','x','x'}
		},
		{ // level 46
			{'x','x','r','r','r','r','x','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','x','r','r','r','r','x','x'}
		},
		{ // level 47
			{'x','x','x','r','r','x','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'s','r','r','r','r','r','r','s'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','s','r','r','s','r','x'},
			{'x','x','s','r','r','s','x','x'},
			{'x','x','x','r','r','x','x','x'}
		},
		{ // level 48
			{'r','r','x','x','x','x','r','r'},
			{'r','r','x','x','x','x','r','r'},
			{'r','s','r','s','s','r','s','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','s','s','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','x','x','x','x','r','r'},
			{'r','r','x','x','x','x','r','r'}
		},
		{ // level 49
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','x','r','r','r','r','x','r'},
			{'r','r','s','r','r','s','r','r'},
			{'r','r','s','r','r','s','r','r'},
			{'r','x','c','r','r','c','x','r'},
			{'r','s','r','r','r','r','s','r'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 50
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','c','c','r','r','c','c','x'},
			{'c','c','c','c','c','c','c','c'}
		}
	};
}
