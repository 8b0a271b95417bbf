package com.calnozo.farmmatch.main;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * A won level's postgame (maxlevel moves on, next opens the following level) and a failed
 * one's (retry replays the level, home opens the map, here by keys).
 */
public class PostgameTest {

	/** Plays the pregame's level and loses it, as the model hands a loss on. */
	private void lose(final Screens s) throws Exception {
		s.play();
		s.open(new Runnable() { public void run() { s.a.stopLevel(); s.a.startPostgame(3, true); } },
				MainActivity.State.POSTGAME);
		assertEquals(Boolean.TRUE, Driver.field(s.a.postgameview, "isdefeat"));
	}

	@Test
	public void wonNextFailedRetryAndMap() throws Exception {
		Driver d = new Driver();
		Screens s = new Screens(d);
		MainActivity a = d.activity;
		d.toMenu(false);
		s.progress(2);
		s.toPregame(0, 2);
		s.play();
		s.win();
		assertEquals(Boolean.FALSE, Driver.field(a.postgameview, "isdefeat"));
		assertEquals(3, a.getSharedPref().getInt("maxlevel", 0));
		// taps beside and between the buttons
		d.tap(120, 232);
		d.tap(20, 232);
		assertEquals(MainActivity.State.POSTGAME, a.getState());
		s.tap(Driver.field(a.postgameview, "play"));
		d.waitState(MainActivity.State.PREGAME);
		assertEquals(3, a.pregameview.getLevel());
		lose(s);
		s.tap(Driver.field(a.postgameview, "play"));
		d.waitState(MainActivity.State.PREGAME);
		assertEquals(3, a.pregameview.getLevel());
		lose(s);
		// by keys: from retry left to home, FIRE
		assertSame(Driver.field(a.postgameview, "play"), d.canvas().getFocus());
		d.action(Canvas.LEFT);
		d.action(Canvas.FIRE);
		d.waitState(MainActivity.State.MAP);
		assertEquals(Boolean.TRUE, Driver.field(a.mapview, "showleft"));
		assertEquals(3, a.getSharedPref().getInt("maxlevel", 0));
	}
}
