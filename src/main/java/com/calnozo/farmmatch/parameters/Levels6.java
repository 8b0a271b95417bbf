/*
 * Board definitions for ten levels, as two constant arrays matched by the same
 * [board][row][column] position. One array holds cell kinds, and the other marks wood under cells.
 * Board i is level 51 + i, so level 57 is index 6. Only levels 54 and 57 mark any wood, and the
 * other eight boards are all false in BASE_TILE. An edit that moves a cell in one array needs the
 * matching edit in the other, since no code here checks that the two agree.
 */
package com.calnozo.farmmatch.parameters;

/**
 * Boards of levels 51 to 60 (indices 50 to 59), [board][row][column].
 * BASE_TILE marks a wooden tile under the cell. TILE_TYPE: 'x' no cell, 'r' veggie, 's' thorns,
 * 'd' double thorns, 'f' ice, 'c' crate.
 */
public class Levels6 {

	/**
	 * Private aliases for true and false, keeping each BASE_TILE row of eight entries on one line
	 * so the boards read as grids.
	 */
	private static final boolean T = true, F = false;

	/**
	 * Level 54 (index 3) lays wood in an alternating pattern: odd columns on rows 1, 3 and 5, and
	 * even columns on rows 2, 4 and 6. Any position that is a hole is left out. For example, row 2
	 * reads T,F,T,F,T,F,F,F because column 6 is 'x', and row 5 loses column 1 the same way. Level
	 * 57 (index 6) covers columns 1, 2, 5 and 6 of rows 1 to 6, where every cell is 'r' or 's'.
	 * Its 'd' cells get no wood: columns 3 and 4 of row 4, and columns 0 and 7 of row 5.
	 */
	public static final boolean[][][] BASE_TILE = {
		{ // level 51
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 52
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 53
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 54
			{F,F,F,F,F,F,F,F},
			{F,T,F,T,F,T,F,T},
			{T,F,T,F,T,F,F,F},
			{F,T,F,T,F,T,F,T},
			{T,F,T,F,T,F,T,F},
			{F,F,F,T,F,T,F,T},
			{T,F,T,F,T,F,T,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 55
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 56
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 57
			{F,F,F,F,F,F,F,F},
			{F,T,T,F,F,T,T,F},
			{F,T,T,F,F,T,T,F},
			{F,T,T,F,F,T,T,F},
			{F,T,T,F,F,T,T,F},
			{F,T,T,F,F,T,T,F},
			{F,T,T,F,F,T,T,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 58
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 59
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 60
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
	 * Cell layouts; 'd' appears only in levels 53 and 57 (indices 2 and 6), and no board here uses
	 * 'f'. Level 53 removes columns 2 to 5 from rows 0, 1, 6 and 7, leaving 2 by 2 corner pockets
	 * joined by rows 2 to 5. Its two 'd' cells sit at row 6, columns 1 and 6. Level 52 (index 1)
	 * ends in a block of twelve crates, at rows 5 to 7, columns 2 to 5.
	 */
	public static final char[][][] TILE_TYPE = {
		{ // level 51
			{'x','x','r','r','r','r','x','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'c','r','c','r','r','c','r','c'},
			{'r','r','r','r','r','r','r','r'},
			{'x','x','r','r','r','r','x','x'}
		},
		{ // level 52
			{'r','r','r','r','r','r','r','r'},
			{'r','r','s','r','r','s','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','s','r','x','x','r','s','r'},
			{'r','r','r','x','x','r','r','r'},
			{'r','r','c','c','c','c','r','r'},
			{'r','r','c','c','c','c','r','r'},
			{'r','r','c','c','c','c','r','r'}
		},
		{ // level 53
			{'r','r','x','x','x','x','r','r'},
			{'r','r','x','x','x','x','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'s','r','r','s','s','r','r','s'},
			{'r','r','r','r','r','r','r','r'},
			{'r','d','x','x','x','x','d','r'},
			{'r','r','x','x','x','x','r','r'}
		},
		{ // level 54
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','x','r','r','r','r','x','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','x','r','r','r','r','x','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 55
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','c','r','r','c','r','r'}
		},
		{ // level 56
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'x','s','r','r','r','r','s','x'},
			{'x','r','r','r','r','r','r','x'},
			{'c','c','s','r','r','s','c','c'},
			{'x','c','r','c','c','r','c','x'},
			{'c','c','r','r','r','r','c','c'}
		},
		{ // level 57
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','s','r','r','s','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','s','r','d','d','r','s','r'},
			{'d','r','r','r','r','r','r','d'},
			{'x','r','r','r','r','r','r','x'},
			{'x','x','r','c','c','r','x','x'}
		},
		{ // level 58
			{'r','r','x','x','x','x','r','r'},
			{'r','r','x','x','x','x','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'c','c','r','r','r','r','c','c'},
			{'c','c','x','x','x','x','c','c'},
			{'c','c','x','x','x','x','c','c'}
		},
		{ // level 59
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'s','r','r','s','s','r','r','s'},
			{'s','r','r','r','r','r','r','s'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','s','s','r','r','r'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 60
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','s','s','r','r','s','s','r'},
			{'r','c','s','r','r','s','c','r'},
			{'x','x','s','r','r','s','x','x'},
			{'x','x','c','r','r','c','x','x'}
		}
	};
}
