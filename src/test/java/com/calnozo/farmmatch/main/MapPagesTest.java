package com.calnozo.farmmatch.main;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The map's three pages (soft keys -6/-7 and the flip buttons): on each page a marker opens its
 * section whether tapped where it is drawn or reached by direction keys and FIRE; a tap where a
 * marker of another page would lie opens nothing.
 */
public class MapPagesTest {

	private void section(Driver d, int section, int page) throws Exception {
		d.waitState(MainActivity.State.SELECTION);
		assertEquals(section, d.activity.selectionview.getSection());
		d.back();
		d.waitState(MainActivity.State.MAP);
		assertEquals(page == 0, Driver.field(d.activity.mapview, "showleft"));
		assertEquals(page == 2, Driver.field(d.activity.mapview, "showright"));
	}

	@Test
	public void markersOnEachPageByTapAndByKeys() throws Exception {
		Driver d = new Driver();
		Screens s = new Screens(d);
		MainActivity a = d.activity;
		d.toMenu(false);
		s.progress(95);
		s.tap(Driver.field(a.menu, "play"));
		d.waitState(MainActivity.State.MAP);
		// right page: markers 8 and 9
		s.tap(s.markers()[8], 480);
		section(d, 8, 2);
		d.action(Canvas.UP);
		d.action(Canvas.UP);
		assertSame(s.markers()[9], d.canvas().getFocus());
		d.action(Canvas.FIRE);
		section(d, 9, 2);
		// centre page by the soft key; where marker 0 lies on the left page nothing opens
		d.key(-6);
		Driver.pause(1500);
		d.tap(167, 189);
		assertEquals(MainActivity.State.MAP, a.getState());
		s.tap(s.markers()[6], 240);
		section(d, 6, 1);
		d.action(Canvas.UP);
		d.action(Canvas.FIRE);
		section(d, 7, 1);
		// left page by the flip button, back to the centre by the soft key -7
		s.tap(Driver.field(a.mapview, "flip"));
		Driver.pause(1500);
		s.tap(s.markers()[3]);
		section(d, 3, 0);
		d.key(-7);
		Driver.pause(1500);
		assertEquals(Boolean.FALSE, Driver.field(a.mapview, "showleft"));
		s.tap(s.markers()[4], 240);
		section(d, 4, 1);
	}
}
