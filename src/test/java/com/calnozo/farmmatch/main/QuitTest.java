package com.calnozo.farmmatch.main;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Quit, from the quit button or back on the menu, asks; yes ends the frame loop, which
 * calls notifyDestroyed (MicroEmulator then starts its launcher in place of the game).
 */
public class QuitTest extends MenuBase {

	@Test
	public void quitAsksThenEndsTheLoopAndNotifiesDestroyed() throws Exception {
		toMenu(0, true);
		d.back();
		assertTrue(on("quit_confirm"));
		tap(NO);
		assertFalse(on("quit_confirm"));
		tap(QUIT);
		assertTrue(on("quit_confirm"));
		tap(BETWEEN);
		assertTrue(on("quit_confirm"));
		assertEquals(MainActivity.State.MENU, d.activity.getState());
		final Thread loop = (Thread) Driver.field(d.activity, "thread");
		tap(YES);
		assertEquals(MainActivity.State.EXITING, d.activity.getState());
		until("the frame loop ends", () -> !loop.isAlive());
		until("notifyDestroyed", () -> MIDletBridge.getCurrentMIDlet() != d.activity);
	}
}
