package com.calnozo.farmmatch.main;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Winning the last level (120) shows its message, then the victory screen, then the menu. */
public class VictoryTest {

	@Test
	public void theLastLevelWonLeadsToVictoryAndTheMenu() throws Exception {
		Driver d = new Driver();
		Screens s = new Screens(d);
		MainActivity a = d.activity;
		d.toMenu(false);
		s.progress(119);
		s.toPregame(11, 9);
		assertEquals(119, a.pregameview.getLevel());
		s.play();
		s.win();
		assertEquals(120, a.getSharedPref().getInt("maxlevel", 0));
		assertTrue(a.isDialogLoaded());
		d.back();
		assertEquals(MainActivity.State.POSTGAME, a.getState());
		s.closeDialog();
		s.tap(Driver.field(a.postgameview, "play"));
		d.waitState(MainActivity.State.VICTORY);
		// a tap after the first second cuts the wait short
		Driver.pause(1000);
		d.tap(120, 160);
		for (int i = 0; i < 60 && a.getState() != MainActivity.State.MENU; ++i) Driver.pause(50);
		assertEquals(MainActivity.State.MENU, a.getState());
	}
}
