package com.calnozo.farmmatch.main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import com.calnozo.farmmatch.utils.SharedPreferences;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Options. The sound toggle flips sound_on and music_on and starts or stops the music;
 * reset asks, then clears progress and tutorial flags but keeps language and sound; back.
 */
public class OptionsTest extends MenuBase {

	@Test
	public void soundToggleResetAndBack() throws Exception {
		toMenu(3, false);
		SharedPreferences prefs = d.activity.getSharedPref();
		d.activity.getPrefEditor().putInt("maxlevel", 55);
		d.activity.getPrefEditor().putBoolean("msg_11", true);
		// by keys: down to options, FIRE; the pointer starts on back, up to the sound toggle
		d.action(Canvas.DOWN);
		d.action(Canvas.FIRE);
		untilScreen("options_loaded");
		assertArrayEquals(BACK, focus());
		d.action(Canvas.UP);
		d.action(Canvas.FIRE);
		assertEquals("true true", prefs.getBoolean("sound_on", false) + " " + prefs.getBoolean("music_on", false));
		assertEquals(Player.STARTED, musicState());
		d.action(Canvas.FIRE);
		assertEquals("false false", prefs.getBoolean("sound_on", true) + " " + prefs.getBoolean("music_on", true));
		assertTrue(musicState() != Player.STARTED);
		// back leads to the menu
		tap(BACK);
		untilScreen("menu_loaded");
		tap(OPTIONS);
		untilScreen("options_loaded");
		// reset asks: a tap beside yes and no keeps asking, no keeps the progress
		tap(RESET);
		assertTrue(on("reset_confirm"));
		tap(BETWEEN);
		assertTrue(on("reset_confirm"));
		tap(NO);
		assertFalse(on("reset_confirm"));
		assertEquals(55, prefs.getInt("maxlevel", -1));
		tap(RESET);
		tap(YES);
		untilScreen("menu_loaded");
		assertEquals(-1, prefs.getInt("maxlevel", -1));
		assertFalse(prefs.getBoolean("msg_11", false));
		assertEquals(3, prefs.getInt("language", -1));
		assertEquals("false false", prefs.getBoolean("sound_on", true) + " " + prefs.getBoolean("music_on", true));
	}
}
