package com.calnozo.farmmatch.main;

import java.lang.reflect.Proxy;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules the menu rests on: back (-11) in the menu and its dialogs (MenuView.onBack), the
 * direction keys' walk between the buttons (MenuView.traverse), a press dragged off its button,
 * and the more-games button only with C2M-BuySetup "menu,exit". One MIDlet, from the menu back
 * to the menu in each test.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuRulesTest extends MenuBase {

	@BeforeClass
	public static void start() throws Exception {
		toMenu(0, false);
	}

	@Test
	public void a_backClosesADialogOrAScreenAndOnTheMenuAsksToQuit() throws Exception {
		d.activity.getPrefEditor().putInt("maxlevel", 30);
		tap(OPTIONS);
		untilScreen("options_loaded");
		tap(RESET);
		d.back();
		assertFalse(on("reset_confirm"));
		assertTrue(on("options_loaded"));
		assertEquals(30, d.activity.getSharedPref().getInt("maxlevel", -1));
		d.back();
		untilScreen("menu_loaded");
		tap(HELP);
		untilScreen("help_loaded");
		d.back();
		untilScreen("menu_loaded");
		d.back();
		assertTrue(on("quit_confirm"));
		d.back();
		assertFalse(on("quit_confirm"));
		Driver.pause(500);
		assertEquals(MainActivity.State.MENU, d.activity.getState());
	}

	void walk(int action, int[]... places) throws Exception {
		for (int[] p : places) {
			d.action(action);
			assertArrayEquals(p, focus());
		}
	}

	@Test
	public void b_keysWalkTheButtons() throws Exception {
		d.serially(() -> { try { d.canvas().setFocus((com.calnozo.farmmatch.animated.AnimatedElement) menu("play")); } catch (Exception e) { throw new RuntimeException(e); } });
		// the menu's column stops at more games below and at quit (top left) above
		walk(Canvas.DOWN, OPTIONS, HELP, MORE, MORE);
		walk(Canvas.UP, HELP, OPTIONS, PLAY, QUIT, QUIT);
		walk(Canvas.LEFT, QUIT);
		walk(Canvas.DOWN, PLAY);
		d.action(Canvas.DOWN);
		d.action(Canvas.FIRE);
		untilScreen("options_loaded");
		// options: back, toggle and reset in a column; in a dialog left is yes and right no
		walk(Canvas.UP, SOUND, RESET, RESET);
		walk(Canvas.DOWN, SOUND, BACK, BACK);
		walk(Canvas.UP, SOUND, RESET);
		d.action(Canvas.FIRE);
		assertTrue(on("reset_confirm"));
		walk(Canvas.UP, NO);
		walk(Canvas.LEFT, YES);
		walk(Canvas.DOWN, YES);
		walk(Canvas.RIGHT, NO);
		d.action(Canvas.FIRE);
		assertFalse(on("reset_confirm"));
		d.back();
		untilScreen("menu_loaded");
		// help: right to next while a page follows, left from next to back; no previous on page 0
		tap(HELP);
		untilScreen("help_loaded");
		walk(Canvas.RIGHT, HELP_NEXT, HELP_NEXT);
		walk(Canvas.LEFT, HELP_BACK, HELP_BACK);
		d.back();
		untilScreen("menu_loaded");
	}

	@Test
	public void c_aPressDraggedOffItsButtonIsDropped() throws Exception {
		d.serially(() -> d.canvas().pointerPressed(PLAY[0], PLAY[1]));
		d.serially(() -> d.canvas().pointerDragged(PLAY[0], 150));
		d.serially(() -> d.canvas().pointerReleased(PLAY[0], 150));
		Driver.pause(500);
		assertEquals(MainActivity.State.MENU, d.activity.getState());
	}

	@Test
	public void d_moreGamesOnlyWithBuySetupMenuExit() throws Exception {
		final MicroEmulator real = MIDletBridge.getMicroEmulator();
		MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(
				MicroEmulator.class.getClassLoader(), new Class<?>[] {MicroEmulator.class},
				(proxy, m, args) -> "getAppProperty".equals(m.getName()) && "C2M-BuySetup".equals(args[0])
						? "exit" : m.invoke(real, args)));
		try {
			// the menu reads the property when it comes back from options
			tap(OPTIONS);
			untilScreen("options_loaded");
			tap(BACK);
			untilScreen("menu_loaded");
			tap(MORE);
			assertFalse(on("more_confirm"));
			// down with no focus goes to play (in one call, as the next paint would give play the focus)
			d.serially(() -> {
				d.canvas().setFocus(null);
				d.canvas().keyPressed(d.canvas().getKeyCode(Canvas.DOWN));
			});
			assertArrayEquals(PLAY, focus());
			walk(Canvas.DOWN, OPTIONS, HELP, QUIT);
		} finally {
			MIDletBridge.setMicroEmulator(real);
		}
	}
}
