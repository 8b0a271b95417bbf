package com.calnozo.farmmatch.main;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The first level's pregame with its tutorial paged by the dialog button; play shows once
 * a helper is chosen, and starts the game with that helper.
 */
public class PregameTest {

	@Test
	public void tutorialHelperAndPlay() throws Exception {
		Driver d = new Driver();
		Screens s = new Screens(d);
		MainActivity a = d.activity;
		d.toMenu(false);
		s.toPregame(0, 0);
		assertEquals(0, a.pregameview.getLevel());
		assertTrue(a.isDialogLoaded());
		d.back();
		assertEquals(MainActivity.State.PREGAME, a.getState());
		s.closeDialog();
		// play is hidden until a helper is chosen; taps there and beside the helpers do nothing
		d.tap(120, 251);
		d.tap(20, 203);
		assertEquals(MainActivity.State.PREGAME, a.getState());
		s.tap(Driver.field(a.pregameview, "rabbit"));
		assertEquals(2, Driver.field(a.getGameModel(), "utility_type"));
		s.tap(Driver.field(a.pregameview, "cow"));
		assertEquals(0, Driver.field(a.getGameModel(), "utility_type"));
		Driver.pause(600);
		s.tap(Driver.field(a.pregameview, "play"));
		d.waitState(MainActivity.State.GAME);
		assertEquals(0, a.getGameModel().getLevel());
		assertEquals(0, Driver.field(a.getGameModel(), "utility_type"));
	}
}
