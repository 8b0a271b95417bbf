package com.calnozo.farmmatch.models;

import com.calnozo.farmmatch.graphics.Tile;
import com.calnozo.farmmatch.main.Driver;
import com.calnozo.farmmatch.views.Play;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Rules of play on the board the program builds: swaps, three-line points, keys, hint, locks,
 * reshuffle.
 */
public class MatchTest {

	private static Play p;

	@BeforeClass
	public static void start() throws Exception {
		p = new Play();
	}

	@Test
	public void swapsGoThroughOnlyWhenTheyMakeALine() throws Exception {
		// 3500 points to make in 27 moves: the swaps below use few moves, but specials fired in the
		// refills may reach the points; then the level has ended under the test and is played again
		p.level(66, 1);
		for (int i = 0; !swaps(p.moves()); i++) assertTrue(i < 3);
	}

	private boolean swaps(int n) throws Exception {
		// a swap that makes no line goes back and costs no move
		int[] no = p.on(() -> Play.find(p.m().getGems(), s -> s.cells.isEmpty()));
		Tile t1 = p.at(no, 0), t2 = p.at(no, 2);
		p.drag(no);
		p.settle();
		assertSame(t1, p.at(no, 0));
		assertSame(t2, p.at(no, 2));
		assertEquals(n, p.moves());
		assertEquals(0, p.count());
		// three in a line whose fall makes another: 80 points, one move; the refill's lines score
		// at a higher combo (80 x 2 and up)
		int[] mv = p.board(s -> (s.only(3, 0) || s.only(0, 3)) && falls(s));
		int t = p.on(() -> (int) p.m().getTime());
		assertEquals(80, p.swapPoints(mv));
		assertEquals(n - 1, p.moves());
		Map<Integer, Integer> passes = new TreeMap<Integer, Integer>();
		p.waitFor(() -> {
			for (int i = 0; i < p.m().getPointMarkers().size(); i++) {
				int[] k = (int[]) p.m().getPointMarkers().get(i);
				if (k[2] > t) passes.merge(k[2], k[3], Math::min);
			}
			return p.settled();
		}, 10000);
		if (p.again(66, 1)) return false;
		assertTrue(passes.size() > 1 && passes.values().stream().skip(1).allMatch(v -> v >= 160));
		assertTrue(p.count() >= 240);
		// by keys: the pointer starts on cell (4, 4); FIRE picks the veggie, a direction swaps it
		final int[] k = p.on(() -> Play.find(p.m().getGems(), s -> !s.cells.isEmpty()));
		for (int i = 4; i != k[0]; i += k[0] > 4 ? 1 : -1) p.d.action(k[0] > 4 ? Canvas.DOWN : Canvas.UP);
		for (int i = 4; i != k[1]; i += k[1] > 4 ? 1 : -1) p.d.action(k[1] > 4 ? Canvas.RIGHT : Canvas.LEFT);
		int before = p.count();
		p.d.action(Canvas.FIRE);
		p.d.action(k[2] > k[0] ? Canvas.DOWN : k[2] < k[0] ? Canvas.UP : k[3] > k[1] ? Canvas.RIGHT : Canvas.LEFT);
		assertTrue(p.waitFor(() -> p.m().movesRemaining() == n - 2, 3000));
		if (p.again(66, 1)) return false;
		assertTrue(p.count() > before);
		return true;
	}

	/** When the swap's line goes, the veggies above it fall into another line. */
	private static boolean falls(Play.Swap s) {
		int[][] f = new int[8][8];
		for (int c = 0; c < 8; c++)
			for (int r = 7, w = 7; r >= 0; r--) {
				if (!s.cells.contains(r * 8 + c)) f[w--][c] = s.k[r][c];
				while (r == 0 && w >= 0) f[w--][c] = -1;
			}
		for (int i = 0; i < 64; i++) {
			int r = i / 8, c = i % 8, v = f[r][c];
			if (v >= 0 && (c < 6 && f[r][c + 1] == v && f[r][c + 2] == v || r < 6 && f[r + 1][c] == v && f[r + 2][c] == v)) return true;
		}
		return false;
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
	public void lockedVeggiesStayPutAlsoInAReshuffle() throws Exception {
		p.level(30, 1);
		// dealt again with mixed colours, which a reshuffle can place (see Play.board)
		p.board(s -> true);
		Tile[][] g = p.m().getGems(), locked = new Tile[8][8];
		int[] lk = p.on(() -> {
			for (int i = 0; i < 56; i++)
				if (g[i / 8][i % 8] != null && g[i / 8][i % 8 + 1] != null && g[i / 8][i % 8].isLocked() != g[i / 8][i % 8 + 1].isLocked())
					return new int[] {i / 8, i % 8, i / 8, i % 8 + 1};
			return null;
		});
		Tile t1 = p.at(lk, 0), t2 = p.at(lk, 2);
		p.drag(lk);
		assertTrue(p.on(() -> t1.isInPlace() && t2.isInPlace() && t1 == g[lk[0]][lk[1]] && t2 == g[lk[2]][lk[3]]));
		assertEquals(23, p.moves());
		// a reshuffle moves only the unlocked veggies, and leaves a move
		List<Tile> before = new ArrayList<Tile>(), after = new ArrayList<Tile>();
		p.on(() -> {
			for (int i = 0; i < 64; i++)
				if (g[i / 8][i % 8] != null) {
					if (g[i / 8][i % 8].isLocked()) locked[i / 8][i % 8] = g[i / 8][i % 8];
					else before.add(g[i / 8][i % 8]);
				}
			p.m().replaceGrid();
			return null;
		});
		p.settle();
		for (int i = 0; i < 64; i++)
			if (locked[i / 8][i % 8] != null) assertSame(locked[i / 8][i % 8], g[i / 8][i % 8]);
			else if (g[i / 8][i % 8] != null) after.add(g[i / 8][i % 8]);
		assertTrue(after.size() == before.size() && after.containsAll(before));
		assertNotNull(p.any());
	}
}
