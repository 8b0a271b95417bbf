package com.calnozo.farmmatch.views;

import com.calnozo.farmmatch.graphics.Tile;
import com.calnozo.farmmatch.main.Driver;
import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.models.GameModel;
import com.calnozo.farmmatch.parameters.Params;

import java.util.ArrayList;
import java.util.List;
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
		d.toMenu(false);
	}

	public GameModel m() {
		return a.getGameModel();
	}

	@SuppressWarnings("unchecked")
	public <T> T on(Callable<T> c) throws Exception {
		Object[] out = new Object[1];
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

	/**
	 * Every veggie is unmatched and at rest, and no line stands. A cell under locked veggies, with
	 * none beside them to slide in, may stay empty.
	 */
	public boolean settled() {
		Tile[][] g = m().getGems();
		for (int r = 0; r < 8; r++)
			for (int c = 0; c < 8; c++)
				if (g[r][c] != null && (!g[r][c].isInPlace() || g[r][c].isMatched())) return false;
		return m().findMatches().size() == 0;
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

	/** Plays the level again from its pregame when it has ended under the test (its moves used, or its target met by the refills). */
	public boolean again(int level, int helper) throws Exception {
		if (playing()) return false;
		d.waitState(MainActivity.State.POSTGAME);
		level(level, helper);
		return true;
	}

	public void dialogs() throws Exception {
		for (int i = 0; i < 12 && a.isDialogLoaded(); i++) d.tap(120, 305);
	}

	/** The level's pregame as the program opens it, the helper (0 cow, 1 chicken, 2 rabbit), play. */
	public void level(int level, int helper) throws Exception {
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
	 * The swap mv = {r1, c1, r2, c2} on the board g: the colours k it leaves, the cells (r * 8 + c)
	 * of the lines it makes, and in shape the line along the row and along the column through the
	 * first cell, then the second (0 for none).
	 */
	public static class Swap {
		public final Tile[][] g;
		public final int[][] k = new int[8][8];
		public final int[] mv, shape = new int[4];
		public final List<Integer> cells = new ArrayList<Integer>();

		public Swap(Tile[][] g, int... mv) {
			this.g = g;
			this.mv = mv;
			for (int i = 0; i < 64; i++) k[i / 8][i % 8] = g[i / 8][i % 8] == null ? -1 : g[i / 8][i % 8].getColor();
			k[mv[0]][mv[1]] = k[mv[2]][mv[3]];
			k[mv[2]][mv[3]] = g[mv[0]][mv[1]].getColor();
			for (int p = 0; p < 4; p++) {
				int r = mv[p / 2 * 2], c = mv[p / 2 * 2 + 1], dr = p % 2, dc = 1 - dr, a = 0, b = 0;
				while (r - (a + 1) * dr >= 0 && c - (a + 1) * dc >= 0 && k[r - (a + 1) * dr][c - (a + 1) * dc] == k[r][c]) a++;
				while (r + (b + 1) * dr < 8 && c + (b + 1) * dc < 8 && k[r + (b + 1) * dr][c + (b + 1) * dc] == k[r][c]) b++;
				shape[p] = k[r][c] < 0 || a + b < 2 ? 0 : a + b + 1;
				for (int i = -a; shape[p] > 0 && i <= b; i++)
					if (!cells.contains((r + i * dr) * 8 + c + i * dc)) cells.add((r + i * dr) * 8 + c + i * dc);
			}
		}

		/** Only the first cell makes a line: of h along its row, of v along its column. */
		public boolean only(int h, int v) {
			return shape[0] == h && shape[1] == v && shape[2] == 0 && shape[3] == 0;
		}
	}

	/** The first swap of two unlocked veggies that the test accepts, or null. */
	public static int[] find(Tile[][] g, Predicate<Swap> ok) {
		int[][] dirs = {{0, 1}, {1, 0}, {0, -1}, {-1, 0}};
		for (int i = 0; i < 64; i++)
			for (int[] dd : dirs) {
				int r = i / 8, c = i % 8, r2 = r + dd[0], c2 = c + dd[1];
				if (r2 >= 0 && c2 >= 0 && r2 < 8 && c2 < 8 && g[r][c] != null && g[r2][c2] != null && !g[r][c].isLocked()
						&& !g[r2][c2].isLocked() && ok.test(new Swap(g, r, c, r2, c2))) return new int[] {r, c, r2, c2};
			}
		return null;
	}

	/**
	 * New boards from the level's layout (GameModel.generateMatrix) until one has such a swap and
	 * mixed colours: no colour holds over a third of the veggies. Boards dealt in quick
	 * succession are often mostly of two colours; they cascade on and on, and a reshuffle of one
	 * (GameModel.replaceGrid) may never end.
	 */
	public int[] board(Predicate<Swap> ok) throws Exception {
		for (int i = 0; i < 200; i++) {
			int[] mv = on(() -> {
				for (int j = 0; j < 20; j++) {
					m().generateMatrix();
					int[] n = new int[Params.GEM_IMG.length];
					int all = 0, most = 0;
					for (Tile[] row : m().getGems())
						for (Tile t : row)
							if (t != null && t.getColor() >= 0) {
								most = Math.max(most, ++n[t.getColor()]);
								all++;
							}
					int[] f = most * 3 > all ? null : find(m().getGems(), ok);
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

	public int moves() throws Exception {
		return on(() -> m().movesRemaining());
	}

	public Tile at(int[] mv, int i) throws Exception {
		return on(() -> m().getGems()[mv[i]][mv[i + 1]]);
	}

	/** Drags the swap, and gives the value of the first point marker it brings. */
	public int swapPoints(int[] mv) throws Exception {
		int[] first = {on(() -> (int) m().getTime()), Integer.MAX_VALUE, 0};
		drag(mv);
		assertTrue(waitFor(() -> {
			for (int i = 0; i < m().getPointMarkers().size(); i++) {
				int[] k = (int[]) m().getPointMarkers().get(i);
				if (k[2] > first[0] && k[2] < first[1]) {
					first[1] = k[2];
					first[2] = k[3];
				}
			}
			return first[2] > 0;
		}, 5000));
		return first[2];
	}

	/** The swap with the most veggies in its lines. */
	public int[] best() throws Exception {
		return on(() -> {
			Swap[] b = {null};
			find(m().getGems(), s -> {
				if (b[0] == null || s.cells.size() > b[0].cells.size()) b[0] = s;
				return false;
			});
			return b[0] == null || b[0].cells.isEmpty() ? GameModel.findAvailableMatch(m().getGems()) : b[0].mv;
		});
	}

	/** The plain swap first found, to pass moves. */
	public int[] any() throws Exception {
		return on(() -> GameModel.findAvailableMatch(m().getGems()));
	}

	/** The count the progress text shows (score, tiles, crates or the first veggie). */
	public int count() throws Exception {
		String s = on(() -> m().gemProg1());
		return Integer.parseInt(s.substring(0, s.indexOf('/')));
	}
}
