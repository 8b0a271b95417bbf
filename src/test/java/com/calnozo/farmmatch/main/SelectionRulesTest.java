package com.calnozo.farmmatch.main;

import com.calnozo.farmmatch.animated.AnimatedElement;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

/**
 * Selection: levels above maxlevel are locked (gray, no tap, no key focus), levels below it carry
 * a checkmark, maxlevel itself is open without one; keys move among the open levels and home.
 */
public class SelectionRulesTest {

	/** The colour just below a level's number, where its checkmark sits. */
	private int mark(Screens s, int slot) throws Exception {
		AnimatedElement e = (AnimatedElement) s.slots()[slot];
		return s.pixel((int) e.getX(Long.MAX_VALUE), (int) e.getY(Long.MAX_VALUE) + 7);
	}

	@Test
	public void lockedOpenAndDoneLevels() throws Exception {
		final Driver d = new Driver();
		Screens s = new Screens(d);
		MainActivity a = d.activity;
		d.toMenu(false);
		s.progress(13);
		s.open(new Runnable() { public void run() { d.activity.startSelection(0); } }, MainActivity.State.SELECTION);
		// section 0 all done
		assertEquals(Screens.art("mapcheckmark"), mark(s, 9));
		s.open(new Runnable() { public void run() { d.activity.startSelection(1); } }, MainActivity.State.SELECTION);
		int check = Screens.art("mapcheckmark");
		assertEquals(check, mark(s, 0));
		assertEquals(check, mark(s, 2));
		assertNotEquals(check, mark(s, 3));
		assertNotEquals(mark(s, 3), mark(s, 4));
		assertEquals(mark(s, 4), mark(s, 9));
		for (int i = 4; i < 10; ++i) s.tap(s.slots()[i]);
		assertEquals(MainActivity.State.SELECTION, a.getState());
		// keys: focus on the highest open level, no way right or down into locked ones
		Object[] slots = s.slots();
		assertSame(slots[3], d.canvas().getFocus());
		d.action(Canvas.RIGHT);
		assertSame(slots[3], d.canvas().getFocus());
		d.action(Canvas.LEFT);
		assertSame(slots[2], d.canvas().getFocus());
		d.action(Canvas.DOWN);
		assertSame(Driver.field(a.selectionview, "back"), d.canvas().getFocus());
		d.action(Canvas.UP);
		assertSame(slots[3], d.canvas().getFocus());
		d.action(Canvas.FIRE);
		d.waitState(MainActivity.State.PREGAME);
		assertEquals(13, a.pregameview.getLevel());
	}
}
