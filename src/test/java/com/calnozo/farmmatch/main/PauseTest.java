package com.calnozo.farmmatch.main;

import com.calnozo.farmmatch.models.GameModel;
import com.calnozo.farmmatch.views.Play;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * The pause panel by the pause button, the back key, the right soft key and keys: resume, sound, restart and
 * back to the map, each of the last two asked first.
 */
public class PauseTest {

	private Play p;

	private boolean paused() throws Exception {
		Driver.pause(300);
		return p.on(() -> p.m().isPaused());
	}

	private boolean sound() {
		return p.a.getSharedPref().getBoolean("sound_on", false) && p.a.getSharedPref().getBoolean("music_on", false);
	}

	@Test
	public void thePausePanel() throws Exception {
		p = new Play();
		MainActivity a = p.a;
		p.level(0, 1);
		p.d.tap(215, 27);
		assertTrue(paused());
		// beside each button: nothing
		int[][] beside = {{120, 236}, {20, 282}, {220, 282}, {120, 312}, {150, 251}};
		for (int[] xy : beside) p.d.tap(xy[0], xy[1]);
		assertTrue(paused());
		p.d.tap(120, 282);
		assertTrue(!paused());
		// back pauses and resumes
		p.d.back();
		assertTrue(paused());
		p.d.back();
		assertTrue(!paused());
		// the right soft key pauses too
		p.d.key(-7);
		assertTrue(paused());
		p.d.back();
		assertTrue(!paused());
		// by keys: back, up to the sound toggle, FIRE; down to the map button, right to play, FIRE
		p.d.back();
		assertTrue(paused());
		assertTrue(!sound());
		p.d.action(Canvas.UP);
		p.d.action(Canvas.FIRE);
		assertTrue(sound());
		p.d.action(Canvas.DOWN);
		p.d.action(Canvas.RIGHT);
		p.d.action(Canvas.FIRE);
		assertTrue(!paused());
		// sound by a tap, off again
		p.d.tap(215, 27);
		assertTrue(paused());
		p.d.tap(72, 251);
		assertTrue(!sound());
		// restart asks: no keeps the panel (then play resumes), yes reopens the level's pregame
		p.d.tap(168, 282);
		p.d.tap(149, 282);
		p.d.tap(120, 282);
		assertTrue(!paused());
		// back while it asks: play goes on, and the next pause shows the panel, not the question
		p.d.tap(215, 27);
		p.d.tap(168, 282);
		p.d.back();
		assertTrue(!paused());
		p.d.tap(215, 27);
		p.d.tap(120, 282);
		assertTrue(!paused());
		p.d.tap(215, 27);
		p.d.tap(168, 282);
		GameModel old = p.m();
		p.d.tap(91, 282);
		p.d.waitState(MainActivity.State.PREGAME);
		assertNotSame(old, p.m());
		assertEquals(0, p.m().getLevel());
		p.pregame(0);
		// back to the map asks too
		p.d.tap(215, 27);
		assertTrue(paused());
		p.d.tap(72, 282);
		p.d.tap(91, 282);
		p.d.waitState(MainActivity.State.MAP);
	}
}
