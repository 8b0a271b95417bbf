package com.calnozo.farmmatch.main;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Menu play opens the map on the page of the progress, with a marker per unlocked section,
 * the farm buildings good or bad, the tutorial message; a marker opens its section.
 */
public class MapTest {

	@Test
	public void playOpensTheMapAndAMarkerItsSection() throws Exception {
		final Driver d = new Driver();
		Screens s = new Screens(d);
		MainActivity a = d.activity;
		d.toMenu(false);
		s.tap(Driver.field(a.menu, "play"));
		d.waitState(MainActivity.State.MAP);
		assertEquals(Boolean.TRUE, Driver.field(a.mapview, "showleft"));
		assertEquals(1, s.markers().length);
		Object[] b = (Object[]) Driver.field(a.mapview, "buildings");
		assertEquals(Screens.art("map_obj_2_bad"), Screens.art(b[0]));
		assertEquals(Screens.art("map_obj_9_bad"), Screens.art(b[13]));
		// the tutorial: back during it (a harmless mistake) keeps the map, its button closes it
		assertTrue(a.isDialogLoaded());
		d.back();
		assertEquals(MainActivity.State.MAP, a.getState());
		s.closeDialog();
		// a tap beside the marker
		d.tap(60, 250);
		assertEquals(MainActivity.State.MAP, a.getState());
		s.tap(s.markers()[0]);
		d.waitState(MainActivity.State.SELECTION);
		assertEquals(0, a.selectionview.getSection());

		// with progress into section 5 the map opens on the centre page, its markers drawn 240 left
		s.progress(52);
		d.back();
		d.waitState(MainActivity.State.MAP);
		s.tap(Driver.field(a.mapview, "menu"));
		d.waitState(MainActivity.State.MENU);
		Driver.pause(1500);
		s.tap(Driver.field(a.menu, "play"));
		d.waitState(MainActivity.State.MAP);
		assertEquals(Boolean.FALSE, Driver.field(a.mapview, "showleft"));
		assertEquals(Boolean.FALSE, Driver.field(a.mapview, "showright"));
		assertEquals(6, s.markers().length);
		b = (Object[]) Driver.field(a.mapview, "buildings");
		assertEquals(Screens.art("map_obj_12_good"), Screens.art(b[4]));
		assertEquals(Screens.art("map_obj_1_bad"), Screens.art(b[5]));
		assertEquals(Screens.art("map_obj_9_good"), Screens.art(b[13]));
		s.tap(s.markers()[5], 240);
		d.waitState(MainActivity.State.SELECTION);
		assertEquals(5, a.selectionview.getSection());
	}
}
