package com.calnozo.farmmatch.views;

import com.calnozo.farmmatch.graphics.Tile;
import com.calnozo.farmmatch.main.Driver;
import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.models.GameModel;

import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;

/**
 * Plays levels of the MIDlet that the Driver starts: reads the model on the display's thread,
 * drags veggies by their cells, and finds swaps by the lines they would make.
 */
public class Play {

	public final Driver d;
	public final MainActivity a;

	public Play() throws Exception {
		d = new Driver();
		a = d.activity;
	}

	public GameModel m() {
		return a.getGameModel();
	}

	@SuppressWarnings("unchecked")
	public <T> T on(final Callable<T> c) throws Exception {
		final Object[] out = new Object[1];
		d.serially(() -> {
			try {
				out[0] = c.call();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return (T) out[0];
	}

	public boolean waitFor(BooleanSupplier c, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		do {
			if (on(c::getAsBoolean)) return true;
			Driver.pause(25);
		} while (System.currentTimeMillis() < end);
		return false;
	}

	/** Every playable cell holds an unmatched veggie at rest, and no line stands. */
	public boolean settled() {
		GameModel m = m();
		if (m == null) return false;
		Tile[][] g = m.getGems(), b = m.getBases();
		for (int r = 0; r < 8; r++)
			for (int c = 0; c < 8; c++)
				if (b[r][c] != null && (g[r][c] == null || !g[r][c].isInPlace() || g[r][c].isMatched())) return false;
		return m.findMatches().size() == 0;
	}

	/** Waits for the board to settle; false once the level is won or lost. */
	public boolean playing() throws Exception {
		BooleanSupplier over = () -> m() == null || !m().showCursor();
		for (int i = 0; i < 2; i++) {
			Driver.pause(150 * i);
			assertTrue("board settles", waitFor(() -> over.getAsBoolean() || settled(), 25000));
		}
		return !on(over::getAsBoolean);
	}

	public void settle() throws Exception {
		assertTrue("level goes on", playing());
	}

	public void dialogs() throws Exception {
		for (int i = 0; i < 12 && a.isDialogLoaded(); i++) d.tap(120, 305);
	}

	/** The level's pregame as the program opens it, the helper (0 cow, 1 chicken, 2 rabbit), play. */
	public void level(final int level, int helper) throws Exception {
		d.serially(() -> a.startPregame(level));
		d.waitState(MainActivity.State.PREGAME);
		pregame(helper);
	}

	public void pregame(int helper) throws Exception {
		dialogs();
		d.tap(72 + 48 * helper, 203);
		Driver.pause(400);
		d.tap(120, 251);
		d.waitState(MainActivity.State.GAME);
		dialogs();
		settle();
	}

	public static int x(int c) {
		return (int) (120 + (c - 3.5f) * 27.083334f);
	}

	public static int y(int r) {
		return (int) (160 + (r - 3.5f) * 27.083334f);
	}

	public void drag(int[] mv) throws Exception {
		d.drag(x(mv[1]), y(mv[0]), x(mv[3]), y(mv[2]));
	}

	/**
	 * The cells (r * 8 + c) of the lines that the swap of (r1, c1) with (r2, c2) would make;
	 * shape gets the horizontal and vertical line through the first cell, then the second.
	 */
	public static java.util.List<Integer> lines(Tile[][] g, int r1, int c1, int r2, int c2, int[] shape) {
		int[][] k = new int[8][8];
		for (int r = 0; r < 8; r++)
			for (int c = 0; c < 8; c++)
				k[r][c] = g[r][c] == null ? -1 : g[r][c].getColor();
		int t = k[r1][c1];
		k[r1][c1] = k[r2][c2];
		k[r2][c2] = t;
		java.util.List<Integer> out = new java.util.ArrayList<Integer>();
		int[][] at = {{r1, c1}, {r2, c2}};
		for (int p = 0; p < 2; p++) {
			for (int dir = 0; dir < 2; dir++) {
				int r = at[p][0], c = at[p][1], dr = dir, dc = 1 - dir, a = 0, b = 0;
				while (r - (a + 1) * dr >= 0 && c - (a + 1) * dc >= 0 && k[r - (a + 1) * dr][c - (a + 1) * dc] == k[r][c]) a++;
				while (r + (b + 1) * dr < 8 && c + (b + 1) * dc < 8 && k[r + (b + 1) * dr][c + (b + 1) * dc] == k[r][c]) b++;
				int n = k[r][c] < 0 || a + b < 2 ? 0 : a + b + 1;
				shape[p * 2 + dir] = n;
				for (int i = -a; n > 0 && i <= b; i++)
					if (!out.contains((r + i * dr) * 8 + c + i * dc)) out.add((r + i * dr) * 8 + c + i * dc);
			}
		}
		return out;
	}

	/**
	 * A swap of two unlocked veggies, {r1, c1, r2, c2}, that the test accepts, or null; the test
	 * gets {cells, shape, gems, swap}.
	 */
	public static int[] find(Tile[][] g, Predicate<Object[]> ok) {
		int[][] dirs = {{0, 1}, {1, 0}, {0, -1}, {-1, 0}};
		for (int r = 0; r < 8; r++)
			for (int c = 0; c < 8; c++)
				for (int[] dd : dirs) {
					int r2 = r + dd[0], c2 = c + dd[1];
					if (r2 < 0 || c2 < 0 || r2 > 7 || c2 > 7 || g[r][c] == null || g[r2][c2] == null
							|| g[r][c].isLocked() || g[r2][c2].isLocked()) continue;
					int[] shape = new int[4];
					java.util.List<Integer> cells = lines(g, r, c, r2, c2, shape);
					if (ok.test(new Object[] {cells, shape, g, new int[] {r, c, r2, c2}})) return new int[] {r, c, r2, c2};
				}
		return null;
	}

	/** New boards from the level's layout (GameModel.generateMatrix) until one has such a swap. */
	public int[] board(final Predicate<Object[]> ok) throws Exception {
		for (int i = 0; i < 40; i++) {
			int[] mv = on(() -> {
				for (int j = 0; j < 50; j++) {
					m().generateMatrix();
					int[] f = find(m().getGems(), ok);
					if (f != null) return f;
				}
				return null;
			});
			if (mv != null) {
				settle();
				return mv;
			}
			Driver.pause(7);
		}
		throw new AssertionError("no board with such a swap");
	}

	/** Only the first cell of the swap makes a line: of n in a row (h) and of v in a column. */
	public static Predicate<Object[]> only(final int h, final int v) {
		return o -> {
			int[] s = (int[]) o[1];
			return s[0] == h && s[1] == v && s[2] == 0 && s[3] == 0;
		};
	}

	public Tile at(int[] mv, int i) throws Exception {
		return on(() -> m().getGems()[mv[i]][mv[i + 1]]);
	}

	/** Drags the swap, and gives the value of the first point marker it brings. */
	public int swapPoints(int[] mv) throws Exception {
		final java.util.List<Object> old = on(() -> {
			java.util.List<Object> l = new java.util.ArrayList<Object>();
			for (int i = 0; i < m().getPointMarkers().size(); i++) l.add(m().getPointMarkers().get(i));
			return l;
		});
		drag(mv);
		final int[] v = new int[1];
		assertTrue(waitFor(() -> {
			for (int i = 0; i < m().getPointMarkers().size(); i++)
				if (!old.contains(m().getPointMarkers().get(i))) {
					v[0] = ((int[]) m().getPointMarkers().get(i))[3];
					return true;
				}
			return false;
		}, 5000));
		return v[0];
	}

	/** The swap with the most veggies in its lines. */
	public int[] best() throws Exception {
		return on(() -> {
			final Object[] b = {GameModel.findAvailableMatch(m().getGems()), 0};
			find(m().getGems(), o -> {
				if (((java.util.List<?>) o[0]).size() > (Integer) b[1]) {
					b[0] = o[3];
					b[1] = ((java.util.List<?>) o[0]).size();
				}
				return false;
			});
			return (int[]) b[0];
		});
	}

	/** The plain swap first found, to pass moves. */
	public int[] any() throws Exception {
		return on(() -> GameModel.findAvailableMatch(m().getGems()));
	}

	public int score() throws Exception {
		return on(() -> {
			String p = m().gemProg1();
			return Integer.parseInt(p.substring(0, p.indexOf('/')));
		});
	}
}
