package com.calnozo.farmmatch.models;

import com.calnozo.farmmatch.graphics.Tile;
import com.calnozo.farmmatch.main.Driver;
import com.calnozo.farmmatch.views.Play;

import java.util.List;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Rules of play on the board the program builds: swaps, line scoring, locks, hint, reshuffle.
 */
public class MatchTest {

	private static Play p;

	@BeforeClass
	public static void start() throws Exception {
		p = new Play();
		p.d.toMenu(false);
	}

	@Test
	public void swapsGoThroughOnlyWhenTheyMakeALine() throws Exception {
		p.level(0, 1);
		// a swap that makes no line goes back and costs no move
		int[] no = p.on(() -> Play.find(p.m().getGems(), o -> ((List<?>) o[0]).isEmpty()));
		Tile t1 = p.at(no, 0), t2 = p.at(no, 2);
		p.drag(no);
		p.settle();
		assertSame(t1, p.at(no, 0));
		assertSame(t2, p.at(no, 2));
		assertEquals(20, (int) p.on(() -> p.m().movesRemaining()));
		assertEquals(0, p.score());
		// three in a line: 80 points at once, one move
		int[] mv = p.board(o -> Play.only(3, 0).test(o) || Play.only(0, 3).test(o));
		assertEquals(80, p.swapPoints(mv));
		assertEquals(19, (int) p.on(() -> p.m().movesRemaining()));
		p.settle();
		assertTrue(p.score() >= 80);
		// by keys: the pointer starts on cell (4, 4); FIRE picks the veggie, a direction swaps it
		final int[] k = p.on(() -> Play.find(p.m().getGems(), o -> !((List<?>) o[0]).isEmpty()));
		for (int i = 4; i != k[0]; i += k[0] > 4 ? 1 : -1) p.d.action(k[0] > 4 ? Canvas.DOWN : Canvas.UP);
		for (int i = 4; i != k[1]; i += k[1] > 4 ? 1 : -1) p.d.action(k[1] > 4 ? Canvas.RIGHT : Canvas.LEFT);
		int before = p.score();
		p.d.action(Canvas.FIRE);
		p.d.action(k[2] > k[0] ? Canvas.DOWN : k[2] < k[0] ? Canvas.UP : k[3] > k[1] ? Canvas.RIGHT : Canvas.LEFT);
		assertTrue(p.waitFor(() -> p.m().movesRemaining() == 18, 3000));
		p.settle();
		assertTrue(p.score() > before);
	}

	@Test
	public void lockedVeggiesStayPut() throws Exception {
		p.level(30, 1);
		int[] lk = p.on(() -> {
			Tile[][] g = p.m().getGems();
			for (int r = 0; r < 8; r++)
				for (int c = 0; c < 7; c++)
					if (g[r][c] != null && g[r][c + 1] != null && g[r][c].isLocked() != g[r][c + 1].isLocked())
						return g[r][c].isLocked() ? new int[] {r, c + 1, r, c} : new int[] {r, c, r, c + 1};
			return null;
		});
		assertNotNull(lk);
		Tile t1 = p.at(lk, 0), t2 = p.at(lk, 2);
		p.drag(lk);
		assertTrue(p.on(() -> t1.isInPlace() && t2.isInPlace()));
		assertSame(t1, p.at(lk, 0));
		assertSame(t2, p.at(lk, 2));
		assertEquals(23, (int) p.on(() -> p.m().movesRemaining()));
	}

	@Test
	public void hintAfterSevenIdleSeconds() throws Exception {
		p.level(18, 1);
		assertNull(p.on(() -> p.m().getHint()));
		p.on(() -> {
			p.m().setSimSpeed(4);
			return null;
		});
		assertTrue(p.waitFor(() -> p.m().getHint() != null, 4000));
		int[] h = p.on(() -> p.m().getHint());
		assertEquals(java.util.Arrays.toString(h), java.util.Arrays.toString(p.any()));
		// the hinted swap goes through, and the hint goes with it
		p.drag(h);
		assertTrue(p.waitFor(() -> p.m().getHint() == null && p.m().movesRemaining() == 36, 3000));
	}

	@Test
	public void aReshuffleKeepsTheVeggiesAndLeavesAMove() throws Exception {
		p.level(30, 1);
		Tile[][] before = p.on(() -> {
			Tile[][] g = new Tile[8][];
			for (int r = 0; r < 8; r++) g[r] = p.m().getGems()[r].clone();
			p.m().replaceGrid();
			return g;
		});
		p.settle();
		Tile[][] after = p.m().getGems();
		List<Tile> moved = new java.util.ArrayList<Tile>();
		for (int r = 0; r < 8; r++)
			for (int c = 0; c < 8; c++) {
				if (before[r][c] != null && before[r][c].isLocked()) assertSame(before[r][c], after[r][c]);
				else if (before[r][c] != null) moved.add(after[r][c]);
				else assertNull(after[r][c]);
			}
		for (int r = 0; r < 8; r++)
			for (int c = 0; c < 8; c++)
				if (before[r][c] != null && !before[r][c].isLocked()) assertTrue(moved.remove(before[r][c]));
		assertNotNull(p.any());
	}
}
