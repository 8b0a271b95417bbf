package com.calnozo.farmmatch.models;

import com.calnozo.farmmatch.graphics.Tile;
import com.calnozo.farmmatch.views.Play;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Thorns, double thorns, ice and crates break by lines; base tiles clear under lines; each win
 * condition's count goes up and shows in the progress text.
 */
public class ObstacleTest {

	private static Play p;

	@BeforeClass
	public static void start() throws Exception {
		p = new Play();
	}

	/** Veggies of the kind in the swap's lines (crates: next to them), or base tiles ('t') under them. */
	private static List<Tile> under(Play.Swap s, char kind) {
		Tile[][] g = s.g;
		List<Tile> l = new ArrayList<Tile>();
		for (int x : s.cells) {
			int r = x / 8, c = x % 8;
			for (int[] d : kind == 'c' ? new int[][] {{-1, 0}, {1, 0}, {0, -1}, {0, 1}} : new int[][] {{0, 0}}) {
				int rr = r + d[0], cc = c + d[1];
				Tile t = rr < 0 || cc < 0 || rr > 7 || cc > 7 ? null : kind == 't' ? p.m().getTiles()[rr][cc] : g[rr][cc];
				if (t != null && (kind == 't' ? !g[r][c].isLocked() : t.getType() == kind) && !l.contains(t)) l.add(t);
			}
		}
		return l;
	}

	/**
	 * A swap whose lines hit such tiles; they become 'to' (or, for base tiles, go). A double thorn
	 * that a cascade hits again before it is seen as a thorn is tried again on a new board.
	 */
	private List<Tile> hit(char kind, char to) throws Exception {
		for (int i = 0;; i++) {
			int[] mv = p.board(s -> !under(s, kind).isEmpty());
			List<Tile> l = p.on(() -> under(new Play.Swap(p.m().getGems(), mv), kind));
			p.drag(mv);
			boolean[] twice = {false};
			assertTrue(kind + " to " + to, p.waitFor(() -> {
				for (Tile t : l) {
					twice[0] |= kind == 'd' && t.getType() == 'r';
					if (!twice[0] && (to == 't' ? !t.isMatched() : t.getType() != to || t.isLocked() != (to == 's'))) return false;
				}
				return true;
			}, 5000));
			p.settle();
			if (!twice[0]) return l;
			assertTrue(kind + " to " + to, i < 2);
		}
	}

	@Test
	public void thornsIceAndBaseTiles() throws Exception {
		p.level(80, 1);
		assertEquals("X30", p.m().gemTarget1());
		assertEquals("0/30", p.m().gemProg1());
		for (Tile t : hit('s', 'r')) assertFalse(t.isLocked());
		// (a double thorn hit once is a thorn, still locked, until another line hits it)
		hit('d', 's');
		for (Tile t : hit('f', 'r')) assertFalse(t.isLocked());
		int before = p.count();
		int n = hit('t', 't').size();
		assertTrue(p.count() >= before + n);
	}

	@Test
	public void cratesBreakNextToLines() throws Exception {
		p.level(20, 1);
		assertEquals("0/8", p.m().gemProg1());
		List<Tile> l = hit('c', 'r');
		for (Tile t : l) assertTrue(!t.isLocked() && t.getColor() >= 0);
		assertTrue(p.count() >= l.size());
	}

	@Test
	public void veggiesOfTheTargetColoursCount() throws Exception {
		p.level(11, 1);
		assertTrue(p.m().isDoubleMatchWin());
		assertEquals(4, p.m().victoryGem1());
		assertEquals(5, p.m().victoryGem2());
		assertEquals("0/16", p.m().gemProg1());
		assertEquals("0/20", p.m().gemProg2());
		int[] mv = p.board(s -> s.g[s.mv[2]][s.mv[3]].getColor() == 5 && (s.only(3, 0) || s.only(0, 3)));
		p.drag(mv);
		p.settle();
		assertTrue(p.on(() -> p.m().gemProg2()).matches("([3-9]|1[0-9]|20)/20"));
	}
}
