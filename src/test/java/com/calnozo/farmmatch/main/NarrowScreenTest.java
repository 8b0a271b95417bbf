package com.calnozo.farmmatch.main;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * On a screen narrower than 240: the map, the level selection, the pregame, the game
 * and the postgame lay out at the device's own pixels and answer taps where they draw.
 */
public class NarrowScreenTest {

	@Test
	public void theScreensAnswerTaps() throws Exception {
		Driver d = new Driver("memory", "176", "220");
		Screens s = new Screens(d);
		MainActivity a = d.activity;
		d.waitState(MainActivity.State.LANGUAGE);
		s.tap(Driver.field(a.languageview, "en"));
		d.waitState(MainActivity.State.SOUND);
		s.tap(Driver.field(a.soundview, "off"));
		d.waitState(MainActivity.State.MENU);
		// the menu keeps a 240 layout; play opens the map as its button does
		s.open(() -> a.openMap(), MainActivity.State.MAP);
		s.closeDialog();
		s.tap(s.markers()[0]);
		d.waitState(MainActivity.State.SELECTION);
		s.tap(s.slots()[0]);
		d.waitState(MainActivity.State.PREGAME);
		s.closeDialog();
		s.play();
		s.closeDialog();
		s.tap(Driver.field(a.gameview, "pause"));
		Driver.pause(300);
		assertTrue(a.getGameModel().isPaused());
		d.back();
		s.win();
		s.closeDialog();
		s.tap(Driver.field(a.postgameview, "menu"));
		d.waitState(MainActivity.State.MAP);
	}
}
