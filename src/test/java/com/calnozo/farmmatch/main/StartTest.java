package com.calnozo.farmmatch.main;

import com.calnozo.farmmatch.parameters.C2MValues;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The splashes load the fonts, a flag picks the language, a button the sound, and
 * the main menu opens.
 */
public class StartTest {

	@Test
	public void fromTheSplashesToTheMainMenu() throws Exception {
		Driver d = new Driver();
		MainActivity a = d.activity;
		assertEquals(MainActivity.State.SPLASH_1, a.getState());
		d.waitState(MainActivity.State.SPLASH_2);
		assertTrue(a.getBrady().measure("FARM") > 0);
		d.waitState(MainActivity.State.LANGUAGE);
		assertTrue(a.getCartoon().measure("FARM") > 0);
		Driver.pause(700);
		// the French flag, second of the column
		d.tap(75, 134);
		d.waitState(MainActivity.State.SOUND);
		assertEquals(1, a.getSharedPref().getInt("language", 0));
		assertEquals(1, a.getLanguage());
		assertNull(C2MValues.TUTORIAL_DIALOG[0]);
		assertNotNull(C2MValues.TUTORIAL_DIALOG[1]);
		// sound off, the right-hand button
		d.tap(168, 160);
		d.waitState(MainActivity.State.MENU);
		assertEquals("false", String.valueOf(a.getSharedPref().getBoolean("sound_on", true)));
		assertEquals("false", String.valueOf(a.getSharedPref().getBoolean("music_on", true)));
		assertNotNull(a.getMusic());
	}
}
