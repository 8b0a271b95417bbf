/*
 * Constant data for ten levels in two parallel arrays. TILE_TYPE lays out each board's cells, and
 * BASE_TILE marks the cells with wood underneath. Both arrays use the same [board][row][column]
 * indexing, with board i being level 61 + i, so the two entries at one position describe a single
 * cell. Wood appears only in levels 63, 68 and 70. A board's hole layout does not always fill all
 * eight rows, yet the arrays keep every board at 8 by 8.
 */
package com.calnozo.farmmatch.parameters;

/**
 * Boards of levels 61 to 70 (indices 60 to 69), [board][row][column].
 * BASE_TILE marks a wooden tile under the cell. TILE_TYPE: 'x' no cell, 'r' veggie, 's' thorns,
 * 'd' double thorns, 'f' ice, 'c' crate.
 */
public class Levels7 {

	/**
	 * Private aliases for the boolean literals, so each BASE_TILE board reads as an 8 by 8 grid of
	 * T and F.
	 */
	private static final boolean T = true, F = false;

	/**
	 * Wood layer; only indices 2, 7 and 9 hold true entries. In level 63, row 4 is true at columns
	 * 1 to 6, four of which are 's' cells. The 'd' cells at columns 3 and 4 of rows 2 and 3 stay
	 * false. In level 70, row 6 reads T,T,F,T,T,F,T,T, where the two false columns 2 and 5 are
	 * crates. Level 68 puts wood across all of row 6, which is eight 'r' cells.
	 */
	public static final boolean[][][] BASE_TILE = {
		{ // level 61
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 62
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 63
			{F,F,F,F,F,F,F,F},
			{F,F,T,T,T,T,F,F},
			{F,T,T,F,F,T,T,F},
			{T,T,T,F,F,T,T,T},
			{F,T,T,T,T,T,T,F},
			{F,F,T,T,T,T,F,F},
			{F,F,F,T,T,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 64
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 65
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 66
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 67
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 68
			{F,F,F,F,F,F,F,F},
			{F,F,T,T,T,T,F,F},
			{F,F,F,F,F,F,F,F},
			{F,T,T,T,T,T,T,F},
			{F,T,T,T,T,T,T,F},
			{F,F,F,F,F,F,F,F},
			{T,T,T,T,T,T,T,T},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 69
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F},
			{F,F,F,F,F,F,F,F}
		},
		{ // level 70
			{F,F,F,F,F,F,F,F},
			{T,T,T,T,T,T,T,T},
			{F,F,F,F,F,F,F,F},
			{T,T,T,F,F,T,T,T},
			{T,T,T,F,F,T,T,T},
			{F,F,F,F,F,F,F,F},
			{T,T,F,T,T,F,T,T},
			{F,F,F,F,F,F,F,F}
		}
	};

	/**
	 * Cell layouts using 'x', 'r', 's', 'd' and 'c'; no board here uses 'f'. Row 7 of level 63
	 * (index 2) is all 'x', so that board occupies only rows 0 to 6 even though the array still
	 * holds eight rows. Its BASE_TILE row 7 is all false. Level 67 (index 6) is all 'r'. Level 61
	 * (index 0) ends in a full row of eight crates beneath a wedge of crates in rows 5 and 6.
	 */
	public static final char[][][] TILE_TYPE = {
		{ // level 61
			{'r','r','r','r','r','r','r','r'},
			{'x','r','s','r','r','s','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'x','r','r','r','r','r','r','x'},
			{'x','r','r','r','r','r','r','x'},
			{'s','r','r','c','c','r','r','s'},
			{'x','r','c','c','c','c','r','x'},
			{'c','c','c','c','c','c','c','c'}
		},
		{ // level 62
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','s','r','s','s','r','s','r'},
			{'s','r','r','r','r','r','r','s'},
			{'x','c','s','r','r','s','c','x'},
			{'x','x','r','r','r','r','x','x'}
		},
		{ // level 63
			{'x','r','r','x','x','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','d','d','r','r','r'},
			{'r','r','r','d','d','r','r','r'},
			{'x','s','r','s','s','r','s','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','x','r','r','x','x','x'},
			{'x','x','x','x','x','x','x','x'}
		},
		{ // level 64
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','d','d','r','x','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','s','s','r','r','r'},
			{'c','r','d','r','r','d','r','c'},
			{'r','r','r','d','d','r','r','r'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 65
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','c','c','r','r','r'},
			{'r','c','r','c','c','r','c','r'},
			{'x','x','c','c','c','c','x','x'},
			{'x','x','c','c','c','c','x','x'}
		},
		{ // level 66
			{'r','r','r','x','x','r','r','r'},
			{'r','r','r','x','x','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'s','r','r','r','r','r','r','s'},
			{'r','r','s','s','s','s','r','r'},
			{'c','r','r','s','s','r','r','c'},
			{'c','r','r','x','x','r','r','c'},
			{'r','r','r','x','x','r','r','r'}
		},
		{ // level 67
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'}
		},
		{ // level 68
			{'x','x','x','r','r','x','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','x','r','r','r','r','x','x'},
			{'x','r','r','r','r','r','r','x'},
			{'x','r','r','r','r','r','r','x'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','c','c','r','r','r'}
		},
		{ // level 69
			{'r','r','r','r','r','r','r','r'},
			{'r','r','d','r','r','d','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','s','r','r','s','r','r'},
			{'r','c','r','c','c','r','c','r'},
			{'x','r','c','c','c','c','r','x'},
			{'x','x','c','c','c','c','x','x'},
			{'x','x','x','c','c','x','x','x'}
		},
		{ // level 70
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','r','r','r','r','r'},
			{'r','r','r','x','x','r','r','r'},
			{'r','r','r','x','x','r','r','r'},
			{'r','r','c','r','r','c','r','r'},
			{'r','r','c','r','r','c','r','r'},
			{'r','r','r','r','r','r','r','r'}
		}
	};
}
