package com.calnozo.farmmatch.main;

import javax.microedition.lcdui.Canvas;

import com.calnozo.farmmatch.parameters.C2MValues;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Help shows the chosen language's text, paged with next / previous (drawn only past the
 * first page) and back.
 */
public class HelpTest extends MenuBase {

	static final int PREV_COLOUR = 0x5078a8;

	int page() throws Exception {
		return (Integer) menu("help_line");
	}

	@Test
	public void helpPagesInTheChosenLanguage() throws Exception {
		toMenu(1, false);
		tap(HELP);
		untilScreen("help_loaded");
		String[] lines = (String[]) menu("help_lines");
		assertTrue(lines[0], C2MValues.HELP_MENU[1].toUpperCase().startsWith(lines[0].trim()));
		assertTrue(lines[0].trim().length() > 10);
		// on the first page previous is not drawn, and a tap on its place does nothing
		assertTrue(pixel(40, 250) != PREV_COLOUR);
		tap(HELP_PREV);
		assertEquals(0, page());
		tap(HELP_NEXT);
		assertEquals(13, page());
		assertEquals(PREV_COLOUR, pixel(40, 250));
		// by keys: left from back to previous, FIRE
		d.action(Canvas.LEFT);
		assertArrayEquals(HELP_PREV, focus());
		d.action(Canvas.FIRE);
		assertEquals(0, page());
		assertArrayEquals(HELP_BACK, focus());
		assertTrue(pixel(40, 250) != PREV_COLOUR);
		// to the last page, where next does nothing more
		while (page() + 13 < lines.length) {
			int before = page();
			tap(HELP_NEXT);
			assertEquals(before + 13, page());
		}
		tap(HELP_NEXT);
		assertTrue(page() < lines.length && page() + 13 >= lines.length);
		tap(HELP_BACK);
		untilScreen("menu_loaded");
	}
}
