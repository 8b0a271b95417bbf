package com.calnozo.farmmatch.main;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Back (-11) on the map, selection, pregame, postgame and victory: an open dialog takes it first;
 * then pregame and postgame go to their section's selection, the selection (also by soft key -6)
 * to its map page, the map and the victory screen to the menu.
 */
public class BackKeyTest {

	private Driver d;
	private Screens s;

	private void back(int key, int state) throws Exception {
		d.key(key);
		d.waitState(state);
	}

	/** Opens a screen as the program does, and checks that back keeps it while its dialog is up. */
	private void open(Runnable r, int state, boolean dialog) throws Exception {
		s.open(r, state);
		assertEquals(dialog, d.activity.isDialogLoaded());
		if (dialog) {
			d.back();
			assertEquals(state, d.activity.getState());
			s.closeDialog();
		}
	}

	@Test
	public void backRouting() throws Exception {
		d = new Driver();
		s = new Screens(d);
		final MainActivity a = d.activity;
		d.toMenu(false);
		open(new Runnable() { public void run() { a.openMap(); } }, MainActivity.State.MAP, true);
		back(-11, MainActivity.State.MENU);
		open(new Runnable() { public void run() { a.startSelection(5); } }, MainActivity.State.SELECTION, false);
		back(-11, MainActivity.State.MAP);
		assertEquals(Boolean.FALSE, Driver.field(a.mapview, "showleft"));
		assertEquals(Boolean.FALSE, Driver.field(a.mapview, "showright"));
		open(new Runnable() { public void run() { a.startSelection(9); } }, MainActivity.State.SELECTION, false);
		back(-6, MainActivity.State.MAP);
		assertEquals(Boolean.TRUE, Driver.field(a.mapview, "showright"));
		open(new Runnable() { public void run() { a.startPregame(0); } }, MainActivity.State.PREGAME, true);
		back(-11, MainActivity.State.SELECTION);
		assertEquals(0, a.selectionview.getSection());
		open(new Runnable() { public void run() { a.startPregame(25); } }, MainActivity.State.PREGAME, false);
		back(-11, MainActivity.State.SELECTION);
		assertEquals(2, a.selectionview.getSection());
		assertEquals(null, a.getGameModel());
		open(new Runnable() { public void run() { a.startPostgame(0, false); } }, MainActivity.State.POSTGAME, true);
		back(-11, MainActivity.State.SELECTION);
		assertEquals(0, a.selectionview.getSection());
		open(new Runnable() { public void run() { a.startPostgame(37, true); } }, MainActivity.State.POSTGAME, false);
		back(-11, MainActivity.State.SELECTION);
		assertEquals(3, a.selectionview.getSection());
		open(new Runnable() { public void run() { a.startVictory(); } }, MainActivity.State.VICTORY, false);
		back(-11, MainActivity.State.MENU);
	}
}
