package com.calnozo.farmmatch.main;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * A marker opens the ten levels of its section; an unlocked level opens its pregame, a
 * locked one nothing; home goes back to the map.
 */
public class SelectionTest {

	@Test
	public void aLevelOpensItsPregameAndHomeTheMap() throws Exception {
		Driver d = new Driver();
		Screens s = new Screens(d);
		MainActivity a = d.activity;
		d.toMenu(false);
		s.progress(13);
		s.tap(Driver.field(a.menu, "play"));
		d.waitState(MainActivity.State.MAP);
		closeAndOpen(s, 0);
		// level 5 of section 0, then home
		s.tap(s.slots()[4]);
		d.waitState(MainActivity.State.PREGAME);
		assertEquals(4, a.pregameview.getLevel());
		d.back();
		d.waitState(MainActivity.State.SELECTION);
		s.tap(Driver.field(a.selectionview, "back"));
		d.waitState(MainActivity.State.MAP);
		closeAndOpen(s, 1);
		// a locked level (15) and a tap beside the levels do nothing; level 14 opens
		s.tap(s.slots()[4]);
		d.tap(120, 260);
		assertEquals(MainActivity.State.SELECTION, a.getState());
		s.tap(s.slots()[3]);
		d.waitState(MainActivity.State.PREGAME);
		assertEquals(13, a.pregameview.getLevel());
	}

	private void closeAndOpen(Screens s, int section) throws Exception {
		s.closeDialog();
		s.tap(s.markers()[section]);
		s.d.waitState(MainActivity.State.SELECTION);
		assertEquals(section, s.a.selectionview.getSection());
	}
}
