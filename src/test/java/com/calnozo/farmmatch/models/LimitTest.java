package com.calnozo.farmmatch.models;

import com.calnozo.farmmatch.graphics.Tile;
import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.views.Play;


import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The move limit: each swap that makes a line uses one; with none left swaps are refused, and a
 * level not won by then is lost.
 */
public class LimitTest {

	@Test
	public void movesRunOut() throws Exception {
		Play p = new Play();
		// sixteen moves to break eight crates: swaps away from the crates leave them standing
		p.level(20, 1);
		GameModel m = p.m();
		p.on(() -> {
			m.setSimSpeed(3);
			return null;
		});
		for (int n = 16; n > 0; n--) {
			assertEquals(n, p.moves());
			int[] mv = p.on(() -> Play.find(m.getGems(), s -> {
				for (int x : s.cells)
					for (int d = -1; d < 2; d += 2) {
						int r = x / 8, c = x % 8;
						if (r + d >= 0 && r + d < 8 && s.g[r + d][c] != null && s.g[r + d][c].getType() == 'c'
								|| c + d >= 0 && c + d < 8 && s.g[r][c + d] != null && s.g[r][c + d].getType() == 'c') return false;
					}
				return !s.cells.isEmpty();
			}));
			p.drag(mv == null ? p.any() : mv);
			assertTrue(p.playing() || n == 1);
		}
		assertEquals(0, (int) p.on(() -> {
			m.setSimSpeed(1);
			return m.movesRemaining();
		}));
		int[] mv = p.any();
		Tile t = p.at(mv, 0);
		p.drag(mv);
		assertSame(t, p.at(mv, 0));
		assertTrue(p.waitFor(() -> m.getLoseTime(Long.MAX_VALUE / 2) > 0, 3000));
		p.d.waitState(MainActivity.State.POSTGAME);
		assertEquals(0, p.a.getSharedPref().getInt("maxlevel", 0));
	}
}
