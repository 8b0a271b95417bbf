package com.calnozo.farmmatch.main;

import com.calnozo.farmmatch.views.Play;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From the start to level 1, played to a win (the next level unlocks); then a timed level
 * played out to a loss. Both end in the postgame.
 */
public class PlayLevelTest {

	@Test
	public void aLevelWonFromTheStartAndOneLost() throws Exception {
		Play p = new Play();
		MainActivity a = p.a;
		p.d.tap(120, 203);
		p.d.waitState(MainActivity.State.MAP);
		p.dialogs();
		p.d.tap(168, 190);
		p.d.waitState(MainActivity.State.SELECTION);
		p.d.tap(33, 95);
		p.d.waitState(MainActivity.State.PREGAME);
		assertEquals(0, a.getGameModel().getLevel());
		p.dialogs();
		p.d.tap(120, 203);
		Driver.pause(400);
		p.d.tap(120, 251);
		p.d.waitState(MainActivity.State.GAME);
		// back during the tutorial: the dialog pages on and the level stays
		assertTrue(a.isDialogLoaded());
		p.d.back();
		assertEquals(MainActivity.State.GAME, a.getState());
		p.dialogs();
		for (int n = 0; n < 20 && p.playing(); n++) p.drag(p.best());
		p.d.waitState(MainActivity.State.POSTGAME);
		assertEquals(1, a.postgameview.getNextLevel());
		assertEquals(1, a.getSharedPref().getInt("maxlevel", 0));
		// 92 s to reach 2800 points: the clock runs out
		p.level(4, 0);
		p.on(() -> {
			p.m().setSimSpeed(25);
			return null;
		});
		p.d.waitState(MainActivity.State.POSTGAME);
		assertEquals(4, a.postgameview.getNextLevel());
		assertEquals(1, a.getSharedPref().getInt("maxlevel", 0));
	}
}
