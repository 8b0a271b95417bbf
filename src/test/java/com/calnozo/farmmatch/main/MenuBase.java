package com.calnozo.farmmatch.main;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import static org.junit.Assert.assertTrue;

/**
 * Helpers for the menu tests: the buttons' places at 240x320, the menu's screen
 * flags, waits, the music player's state and the colour a frame paints at a point.
 */
abstract class MenuBase {
	static final int[] PLAY = {120, 203}, OPTIONS = {120, 240}, HELP = {120, 272},
			MORE = {120, 303}, QUIT = {17, 17};
	static final int[] RESET = {120, 199}, SOUND = {120, 231}, BACK = {61, 265};
	static final int[] HELP_BACK = {120, 240}, HELP_NEXT = {190, 240}, HELP_PREV = {53, 240};
	static final int[] YES = {85, 238}, NO = {154, 238}, BETWEEN = {120, 238};
	/** The language flags' heights on the language screen: en, fr, de, pt, es. */
	static final int[] FLAG_Y = {104, 134, 164, 195, 225};

	static Driver d;

	/** From the start to the main menu with the language and sound given. */
	static void toMenu(int language, boolean sound) throws Exception {
		d = new Driver();
		d.waitState(MainActivity.State.LANGUAGE);
		Driver.pause(700);
		d.tap(75, FLAG_Y[language]);
		d.waitState(MainActivity.State.SOUND);
		Driver.pause(400);
		d.tap(sound ? 72 : 168, 160);
		d.waitState(MainActivity.State.MENU);
		// the buttons take taps 0.9 s after the menu's start time, and play keeps the key focus
		// until 1.3 s
		until("the menu is ready", () -> {
			try {
				return on("loaded") && System.currentTimeMillis() - (Long) menu("start_time") > 1500;
			} catch (Exception e) {
				return false;
			}
		});
	}

	static void tap(int[] p) throws Exception {
		d.tap(p[0], p[1]);
	}

	/** A field of the menu view, e.g. its screen flags options_loaded and quit_confirm. */
	static Object menu(String name) throws Exception {
		return Driver.field(d.activity.menu, name);
	}

	static boolean on(String flag) throws Exception {
		return (Boolean) menu(flag);
	}

	/** Waits (up to 20 s) until the condition holds, and fails if it does not. */
	static void until(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) Driver.pause(50);
		assertTrue(what, condition.getAsBoolean());
	}

	/** Waits until the menu shows the screen with this flag (menu_loaded, options_loaded...). */
	static void untilScreen(final String flag) {
		until(flag, () -> {
			try {
				return on(flag) && !on("animate_out");
			} catch (Exception e) {
				return false;
			}
		});
		Driver.pause(300);
	}

	static int musicState() throws Exception {
		return ((Player) Driver.field(d.activity.getMusic(), "musicplayer")).getState();
	}

	/** The focused element's resting place, where FIRE presses. */
	static int[] focus() {
		return new int[] {(int) d.canvas().getFocus().getX(Long.MAX_VALUE),
				(int) d.canvas().getFocus().getY(Long.MAX_VALUE)};
	}

	/** The colour (0xRRGGBB) a frame of the canvas paints at x, y. */
	static int pixel(int x, int y) throws Exception {
		final Image img = Image.createImage(240, 320);
		d.serially(() -> d.canvas().paint(img.getGraphics()));
		int[] rgb = new int[1];
		img.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}
}
