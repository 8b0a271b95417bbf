package com.calnozo.farmmatch.main;

import java.io.File;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Language, sound, maxlevel and the tutorials seen are read back from the record store
 * after the game is quit and started again.
 */
public class ProgressKeptTest {

	@Test
	public void aSecondStartReadsBackTheFirstRunsChoices() throws Exception {
		File home = File.createTempFile("farmmatch", "home");
		home.delete();
		home.mkdirs();
		System.setProperty("user.home", home.getPath());

		Driver first = new Driver("file");
		first.waitState(MainActivity.State.LANGUAGE);
		Driver.pause(700);
		first.tap(75, 195); // Portuguese
		first.waitState(MainActivity.State.SOUND);
		first.tap(168, 160); // sound off
		first.waitState(MainActivity.State.MENU);
		first.serially(() -> first.activity.openMap());
		first.waitState(MainActivity.State.MAP);
		// the map's first tutorial shows once, and is marked seen
		assertTrue(first.activity.isDialogLoaded());
		first.activity.getPrefEditor().putInt("maxlevel", 45);
		MIDletBridge.getMIDletAccess().destroyApp(true);
		Driver.pause(500);

		Driver second = new Driver("file");
		assertNotSame(first.activity, second.activity);
		second.waitState(MainActivity.State.LANGUAGE);
		Driver.pause(700);
		// the pointer starts on the stored language: FIRE picks it again
		second.action(javax.microedition.lcdui.Canvas.FIRE);
		second.waitState(MainActivity.State.SOUND);
		assertEquals(3, second.activity.getLanguage());
		// ...and on the stored sound choice
		assertSame(Driver.field(second.activity.soundview, "off"), second.canvas().getFocus());
		second.action(javax.microedition.lcdui.Canvas.FIRE);
		second.waitState(MainActivity.State.MENU);
		second.serially(() -> second.activity.openMap());
		second.waitState(MainActivity.State.MAP);
		// world 45 / 40 = 1 opens the centre page
		assertFalse(((Boolean) Driver.field(second.activity.mapview, "showleft")).booleanValue());
		assertFalse(((Boolean) Driver.field(second.activity.mapview, "showright")).booleanValue());
		assertTrue(second.activity.getSharedPref().getBoolean("msg_1", false));
	}
}
