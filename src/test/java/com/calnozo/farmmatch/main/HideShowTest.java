package com.calnozo.farmmatch.main;

import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The host pauses the MIDlet in a level (the level, the music, the frame loop and the
 * asset thread stop) and resumes it (they start again); on the language screen there is no music
 * to start yet.
 */
public class HideShowTest {

	private static boolean alive(MainActivity a, String thread) throws Exception {
		long end = System.currentTimeMillis() + 3000;
		Thread t = (Thread) Driver.field(a, thread);
		while (t.isAlive() && System.currentTimeMillis() < end) Driver.pause(20);
		return t.isAlive();
	}

	private static int music(MainActivity a) throws Exception {
		Player p = (Player) Driver.field(a.getMusic(), "musicplayer");
		return p == null ? Player.CLOSED : p.getState();
	}

	@Test
	public void pauseStopsTheLevelAndTheLoopsAndResumeStartsThemAgain() throws Exception {
		Driver d = new Driver();
		// before the sound choice a pause and resume make no music
		d.waitState(MainActivity.State.LANGUAGE);
		MIDletBridge.getMIDletAccess().pauseApp();
		MIDletBridge.getMIDletAccess().startApp();
		assertNull(d.activity.getMusic());
		d.toMenu(true);
		assertEquals(Player.STARTED, music(d.activity));
		d.serially(() -> d.activity.startPregame(0));
		d.waitState(MainActivity.State.PREGAME);
		d.serially(() -> d.activity.startGame(0));
		d.waitState(MainActivity.State.GAME);

		MIDletBridge.getMIDletAccess().pauseApp();
		assertTrue(d.activity.getGameModel().isPaused());
		assertFalse(alive(d.activity, "thread"));
		assertFalse(alive(d.activity, "assetthread"));
		assertTrue(music(d.activity) != Player.STARTED);

		MIDletBridge.getMIDletAccess().startApp();
		assertTrue(((Thread) Driver.field(d.activity, "thread")).isAlive());
		assertTrue(((Thread) Driver.field(d.activity, "assetthread")).isAlive());
		assertEquals(Player.STARTED, music(d.activity));
		// the loader goes on with new requests
		d.activity.getAssetLoader().load("chain2", 1);
		Driver.pause(1000);
		assertTrue(d.activity.getAssetLoader().get("chain2") != null);
	}
}
