package com.calnozo.farmmatch.main;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main menu; play opens the map at the world of maxlevel/40. */
public class MenuTest extends MenuBase {

	@Test
	public void playOpensTheMapAtTheWorldOfTheProgress() throws Exception {
		toMenu(0, false);
		// progress as if level 84 was won: world 85/40 = 2, the map's right page
		d.activity.getPrefEditor().putInt("maxlevel", 85);
		// a tap beside every button does nothing
		int[][] beside = {{120, 186}, {120, 222}, {50, 241}, {190, 273}, {190, 303}, {40, 18}};
		for (int[] p : beside) tap(p);
		assertEquals(MainActivity.State.MENU, d.activity.getState());
		assertTrue(on("menu_loaded") && !on("animate_out") && !on("quit_confirm"));
		tap(PLAY);
		d.waitState(MainActivity.State.MAP);
		assertEquals(Boolean.TRUE, Driver.field(d.activity.mapview, "showright"));
		assertEquals(Boolean.FALSE, Driver.field(d.activity.mapview, "showleft"));
	}
}
