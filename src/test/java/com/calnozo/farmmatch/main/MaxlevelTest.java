package com.calnozo.farmmatch.main;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * maxlevel moves on only when the highest unlocked level is won; a won tenth level of a section
 * goes back to the map, which then shows the next section.
 */
public class MaxlevelTest {

	private Driver d;
	private Screens s;

	private void won(final int level, int maxlevel) throws Exception {
		s.open(new Runnable() { public void run() { d.activity.startPregame(level); } }, MainActivity.State.PREGAME);
		s.play();
		s.win();
		assertEquals(maxlevel, d.activity.getSharedPref().getInt("maxlevel", 0));
		s.tap(Driver.field(d.activity.postgameview, "play"));
	}

	@Test
	public void onlyTheHighestUnlockedLevelMovesItOn() throws Exception {
		d = new Driver();
		s = new Screens(d);
		d.toMenu(false);
		s.progress(3);
		won(2, 3);
		d.waitState(MainActivity.State.PREGAME);
		assertEquals(3, d.activity.pregameview.getLevel());
		s.progress(9);
		won(9, 10);
		d.waitState(MainActivity.State.MAP);
		assertEquals(2, s.markers().length);
	}
}
