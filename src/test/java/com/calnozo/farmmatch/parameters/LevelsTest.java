package com.calnozo.farmmatch.parameters;

import com.calnozo.farmmatch.models.GameModel;
import com.calnozo.farmmatch.views.Play;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Each of the 120 levels, opened as the program opens it, deals a board with a veggie on every
 * cell (and none off the board), no line standing and at least one move.
 */
public class LevelsTest {

	@Test
	public void everyLevelDealsAPlayableBoard() throws Exception {
		Play p = new Play();
		for (int level = 0; level < 120; level++) {
			final int l = level;
			assertEquals("level " + (l + 1), "", p.on(() -> {
				p.a.startPregame(l);
				GameModel m = p.a.getGameModel();
				for (int r = 0; r < 8; r++)
					for (int c = 0; c < 8; c++)
						if ((m.getGems()[r][c] == null) != (m.getBases()[r][c] == null)
								|| m.getTiles()[r][c] != null && m.getBases()[r][c] == null) return "cell " + r + "," + c;
				return m.findMatches().size() > 0 ? "a line" : GameModel.hasAvailableMatch(m.getGems()) ? "" : "no move";
			}));
		}
	}
}
