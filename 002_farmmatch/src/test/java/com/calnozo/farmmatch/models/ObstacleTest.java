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
		p.d.toMenu(false);
	}

	/** Tiles of the given kind that the swap's lines cover (near: or touch). */
	private static List<Tile> under(Object[] o, char kind, boolean near) {
		Tile[][] g = (Tile[][]) o[2];
		List<Tile> l = new ArrayList<Tile>();
		for (Object x : (List<?>) o[0]) {
			int r = (Integer) x / 8, c = (Integer) x % 8;
			for (int[] d : near ? new int[][] {{-1, 0}, {1, 0}, {0, -1}, {0, 1}} : new int[][] {{0, 0}}) {
				int rr = r + d[0], cc = c + d[1];
				Tile t = rr < 0 || cc < 0 || rr > 7 || cc > 7 ? null : kind == 't' ? p.m().getTiles()[rr][cc] : g[rr][cc];
				if (t != null && (kind == 't' ? !g[r][c].isLocked() : t.getType() == kind) && !l.contains(t)) l.add(t);
			}
		}
		return l;
	}

	/** A swap whose lines hit such tiles; they become 'to' (or, for base tiles, go). */
	private List<Tile> hit(char kind, boolean near, char to) throws Exception {
		int[] mv = p.board(o -> !under(o, kind, near).isEmpty());
		List<Tile> l = p.on(() -> {
			int[] s = new int[4];
			return under(new Object[] {Play.lines(p.m().getGems(), mv[0], mv[1], mv[2], mv[3], s), s, p.m().getGems()}, kind, near);
		});
		p.drag(mv);
		assertTrue(kind + " to " + to, p.waitFor(() -> {
			for (Tile t : l) if (to == 't' ? !t.isMatched() : t.getType() != to || t.isMatched()) return false;
			return true;
		}, 5000));
		p.settle();
		return l;
	}

	private int count() throws Exception {
		String s = p.on(() -> p.m().gemProg1());
		return Integer.parseInt(s.substring(0, s.indexOf('/')));
	}

	@Test
	public void thornsIceAndBaseTiles() throws Exception {
		p.level(80, 1);
		assertEquals("X30", p.m().gemTarget1());
		assertEquals("0/30", p.m().gemProg1());
		for (Tile t : hit('s', false, 'r')) assertFalse(t.isLocked());
		for (Tile t : hit('d', false, 's')) assertTrue(t.isLocked());
		for (Tile t : hit('f', false, 'r')) assertFalse(t.isLocked());
		int before = count();
		int n = hit('t', false, 't').size();
		assertTrue(count() >= before + n);
	}

	@Test
	public void cratesBreakNextToLines() throws Exception {
		p.level(20, 1);
		assertEquals("0/8", p.m().gemProg1());
		List<Tile> l = hit('c', true, 'r');
		for (Tile t : l) assertTrue(!t.isLocked() && t.getColor() >= 0);
		assertTrue(count() >= l.size());
	}

	@Test
	public void veggiesOfTheTargetColoursCount() throws Exception {
		p.level(11, 1);
		assertTrue(p.m().isDoubleMatchWin());
		assertEquals(4, p.m().victoryGem1());
		assertEquals(5, p.m().victoryGem2());
		assertEquals("0/16", p.m().gemProg1());
		assertEquals("0/20", p.m().gemProg2());
		int[] mv = p.board(o -> ((Tile[][]) o[2])[((int[]) o[3])[2]][((int[]) o[3])[3]].getColor() == 5
				&& (Play.only(3, 0).test(o) || Play.only(0, 3).test(o)));
		p.drag(mv);
		p.settle();
		assertTrue(p.on(() -> p.m().gemProg2()).matches("([3-9]|1[0-9]|20)/20"));
	}
}
