package com.calnozo.farmmatch.main;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Job 14: a won level's postgame (maxlevel moves on, next opens the following level) and a failed
 * one's (retry replays the level, home opens the map).
 */
public class PostgameTest {

	@Test
	public void wonNextFailedRetryAndMap() throws Exception {
		final Driver d = new Driver();
		Screens s = new Screens(d);
		MainActivity a = d.activity;
		d.toMenu(false);
		s.progress(2);
		s.toPregame(0, 2);
		s.play();
		s.win();
		assertEquals(Boolean.FALSE, Screens.field(a.postgameview, "isdefeat"));
		assertEquals(3, a.getSharedPref().getInt("maxlevel", 0));
		// taps beside and between the buttons
		d.tap(120, 232);
		d.tap(20, 232);
		assertEquals(MainActivity.State.POSTGAME, a.getState());
		s.tap(Screens.field(a.postgameview, "play"));
		d.waitState(MainActivity.State.PREGAME);
		assertEquals(3, a.pregameview.getLevel());
		for (int i = 0; i < 2; ++i) {
			s.play();
			// a loss, as the model hands it on
			s.open(new Runnable() { public void run() { d.activity.stopLevel(); d.activity.startPostgame(3, true); } },
					MainActivity.State.POSTGAME);
			assertEquals(Boolean.TRUE, Screens.field(a.postgameview, "isdefeat"));
			s.tap(Screens.field(a.postgameview, i == 0 ? "play" : "menu"));
			d.waitState(i == 0 ? MainActivity.State.PREGAME : MainActivity.State.MAP);
		}
		assertEquals(Boolean.TRUE, Screens.field(a.mapview, "showleft"));
		assertEquals(3, a.getSharedPref().getInt("maxlevel", 0));
	}
}
