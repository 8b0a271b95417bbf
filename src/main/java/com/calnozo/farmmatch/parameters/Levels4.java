/*
 * Static level data with no methods: two parallel constant tables describe the same ten boards.
 * TILE_TYPE gives the kind of each cell, and BASE_TILE marks where wood lies under it. An entry in
 * one table and the entry at the same three indices in the other describe one cell, so a board's
 * shape and its wood must be edited together. Each board here is 8 rows of 8 entries, and board i
 * in either table is level 31 + i, so index 9 is level 40. The tables are public, and other code
 * indexes them directly.
 */
package com.calnozo.farmmatch.parameters;

/**
 * Boards of levels 31 to 40 (indices 30 to 39), [board][row][column].
 * BASE_TILE marks a wooden tile under the cell. TILE_TYPE: 'x' no cell, 'r' veggie, 's' thorns,
 * 'd' double thorns, 'f' ice, 'c' crate.
 */
public class Levels4 {

	/**
	 * Private one-letter aliases for the boolean literals, so each board row fits on one line and
	 * reads as a grid; the tables themselves still hold plain true and false.
	 */
	private static final boolean T = true, F = false;

	/**
	 * Wood layer: true where a wooden tile lies under the cell. Only levels 33 and 38 (indices 2
	 * and 7) hold any true entry. In level 33, rows 5 to 7 are true except at two kinds of
	 * position. Columns 3 and 4 of rows 6 and 7 are false, and those are exactly the 'x' holes in
	 * its TILE_TYPE board. Columns 0 and 7 of row 5 are also false, and those cells are crates. In
	 * these boards a true entry lands only on an 'r' cell.
	 */
	public static final boolean[][][] BASE_TILE = {
		{ // level 31
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 32
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 33
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,T,T,T,T,T,T,F},
			{T,T,T,F,F,T,T,T},
			{T,T,T,F,F,T,T,T}
		},
		{ // level 34
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 35
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 36
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 37
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 38
			{F,F,F,F,F,F,F,F},
			{F,T,T,F,F,T,T,F},
			{F,T,F,F,F,F,T,F},
			{F,T,T,F,F,T,T,F},
			{F,T,T,F,F,T,T,F},
			{F,T,F,F,F,F,T,F},
			{F,T,T,F,F,T,T,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 39
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 40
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
	 * Cell layout per board, one legend character per cell; only 'x', 'r', 's' and 'c' occur in
	 * these ten boards. Level 34 (index 3) is all 'r', a full 8 by 8 grid. Level 38 (index 7) has
	 * four holes, at rows 2 and 5, columns 2 and 5. Its BASE_TILE board leaves those same four
	 * positions false, while the wood around them in columns 1, 2, 5 and 6 stays on 'r' cells.
	 */
	public static final char[][][] TILE_TYPE = {
		{ // level 31
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'r','r','s','r','r','s','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'s','r','r','s','s','r','r','s'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 32
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'c','r','r','r','r','r','r','c'},
			{'x','x','c','c','c','c','x','x'},
			{'x','x','c','c','c','c','x','x'}
		},
		{ // level 33
			{'r','r','r','x','x','r','r','r'},
			{'r','r','r','x','x','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'c','r','r','r','r','r','r','c'},
			{'r','r','r','x','x','r','r','r'},
			{'r','r','r','x','x','r','r','r'}
		},
		{ // level 34
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 35
			{'x','x','x','r','r','x','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'x','r','r','r','r','r','r','x'},
			{'c','r','r','s','s','r','r','c'},
			{'c','r','r','r','r','r','r','c'},
			{'c','r','c','c','c','c','r','c'}
		},
		{ // level 36
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','s','r','r','r','r','s','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','s','s','r','r','x'},
			{'x','x','r','c','c','r','x','x'},
			{'x','x','x','r','r','x','x','x'}
		},
		{ // level 37
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','x','x','r','r','r'},
			{'r','s','r','x','x','r','s','r'},
			{'c','r','s','r','r','s','r','c'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 38
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','x','r','r','x','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','x','r','r','x','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 39
			{'x','r','r','r','r','r','r','x'},
			{'r','r','s','r','r','s','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','c','c','r','r','r'},
			{'r','r','c','c','c','c','r','r'},
			{'x','r','c','c','c','c','r','x'}
		},
		{ // level 40
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','c','r','r','c','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','x','r','r','x','x','x'}
		}
	};
}
