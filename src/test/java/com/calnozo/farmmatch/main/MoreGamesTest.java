package com.calnozo.farmmatch.main;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * More games (C2M-BuySetup is "menu,exit" in farmmatch.jad) asks, then opens the JAD's
 * C2M-URL-<lang> by platformRequest (MicroEmulator headless reports it as an info message) and
 * the game exits.
 */
public class MoreGamesTest extends MenuBase {

	@Test
	public void moreGamesOpensTheLanguagesLinkAndExits() throws Exception {
		final String[] url = new String[1];
		Message.addListener((level, title, text, t) -> {
			if (text.contains("URL")) url[0] = text;
		});
		toMenu(2, true);
		// by keys: down three times to more games, FIRE asks
		for (int i = 0; i < 3; i++) d.action(Canvas.DOWN);
		assertArrayEquals(MORE, focus());
		d.action(Canvas.FIRE);
		assertTrue(on("more_confirm"));
		// back during the dialog closes it and nothing is opened
		d.back();
		assertFalse(on("more_confirm"));
		assertEquals(MainActivity.State.MENU, d.activity.getState());
		tap(MORE);
		assertTrue(on("more_confirm"));
		d.action(Canvas.LEFT);
		assertNull(url[0]);
		d.action(Canvas.FIRE);
		until("the link is opened", () -> url[0] != null);
		assertTrue(url[0], url[0].endsWith(": http://localhost:8080/moregames/de-DE"));
		assertEquals(MainActivity.State.EXITING, d.activity.getState());
		until("notifyDestroyed", () -> MIDletBridge.getCurrentMIDlet() != d.activity);
	}
}
