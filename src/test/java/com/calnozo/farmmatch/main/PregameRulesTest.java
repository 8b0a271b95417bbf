package com.calnozo.farmmatch.main;

import com.calnozo.farmmatch.parameters.Params;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The pregame shows the level's objective picture (tiles, veggies, crates) and its move or time
 * limit; keys choose a helper, then reach play.
 */
public class PregameRulesTest {

	private Driver d;
	private Screens s;

	private int[] pregame(final int level) throws Exception {
		s.open(new Runnable() { public void run() { d.activity.startPregame(level); } }, MainActivity.State.PREGAME);
		return s.frame();
	}

	/** The width of the black text on a row of the scroll. */
	private static int text(int[] f, int y) {
		int left = 240, right = 0;
		for (int x = 0; x < 240; ++x)
			if ((f[y * 240 + x] & 0xffffff) == 0) {
				left = Math.min(left, x);
				right = x;
			}
		return right - left + 1;
	}

	private void limit(int[] f, String expected) {
		assertTrue(expected, Math.abs(d.activity.getCartoon().measure(expected) - text(f, 92)) < 3);
	}

	@Test
	public void objectiveLimitAndHelperByKeys() throws Exception {
		d = new Driver();
		s = new Screens(d);
		MainActivity a = d.activity;
		d.toMenu(false);
		// score in 20 moves, score in time
		limit(pregame(3), "20 MOVE LIMIT");
		limit(pregame(4), "BEFORE TIME RUNS OUT");
		// tiles, two veggies, crates: the picture above the target
		assertEquals(Screens.art("basetile"), pregame(10)[121 * 240 + 120]);
		int[] f = pregame(11);
		assertEquals(Screens.art(Params.GEM_IMG[a.getGameModel().victoryGem1()]), f[127 * 240 + 76]);
		assertEquals(Screens.art(Params.GEM_IMG[a.getGameModel().victoryGem2()]), f[127 * 240 + 164]);
		assertEquals(Screens.art(Params.CRATE_INGAME[0]), pregame(20)[121 * 240 + 120]);
		// keys: from the chicken left to the cow, FIRE chooses it and moves to play
		assertSame(Driver.field(a.pregameview, "chicken"), d.canvas().getFocus());
		d.action(Canvas.LEFT);
		d.action(Canvas.FIRE);
		assertEquals(0, Driver.field(a.getGameModel(), "utility_type"));
		assertSame(Driver.field(a.pregameview, "play"), d.canvas().getFocus());
		Driver.pause(600);
		d.action(Canvas.FIRE);
		d.waitState(MainActivity.State.GAME);
		assertEquals(20, a.getGameModel().getLevel());
	}
}
