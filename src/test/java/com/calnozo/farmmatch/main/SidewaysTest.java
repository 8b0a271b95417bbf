package com.calnozo.farmmatch.main;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDeviceDisplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * On a canvas wider than tall the reorientate message is drawn instead of the screen,
 * and a running level pauses. Started sideways, the splashes run first and the message shows
 * from the language screen on; turned upright, the screens are drawn where taps reach them. Each
 * test starts its own MIDlet.
 */
public class SidewaysTest {

	/** Paints the canvas into an image and returns the colour of each pixel of some rows. */
	private static int[] paint(final Driver d, int w, int h, int y, int rows) throws Exception {
		final Image img = Image.createImage(w, h);
		d.serially(() -> d.canvas().paint(img.getGraphics()));
		int[] pixels = new int[w * rows];
		img.getRGB(pixels, 0, w, 0, y, w, rows);
		return pixels;
	}

	private static int count(int[] pixels, int colour) {
		int n = 0;
		for (int i = 0; i < pixels.length; ++i) if ((pixels[i] & 0xffffff) == colour) ++n;
		return n;
	}

	/** So that the next test's Driver gets its own MIDlet. */
	@After
	public void end() {
		MIDletBridge.getCurrentMIDlet().notifyDestroyed();
	}

	private static void turn(int w, int h) {
		J2SEDeviceDisplay display = (J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay();
		display.setDisplayRectangle(new Rectangle(0, 0, w, h));
		MIDletBridge.getMIDletAccess().getDisplayAccess().sizeChanged();
	}

	@Test
	public void startedSidewaysTheSplashesRunThenTheMessageShows() throws Exception {
		Driver d = new Driver("memory", "320", "240");
		d.waitState(MainActivity.State.LANGUAGE);
		int[] screen = paint(d, 320, 240, 0, 240);
		int black = count(screen, 0x000000);
		assertTrue(black > 100);
		assertEquals(320 * 240, black + count(screen, 0xffffff));

		turn(240, 320);
		// the language screen's first flag, where a tap reaches it
		screen = paint(d, 240, 320, 0, 320);
		int[] flag = new int[1];
		Image.createImage("/UKUS_flag.png").getRGB(flag, 0, 1, 0, 0, 1, 1);
		assertEquals(flag[0], screen[104 * 240 + 75]);
	}

	@Test
	public void theMessageShowsAndTheLevelPauses() throws Exception {
		Driver d = new Driver();
		d.toMenu(false);
		d.serially(() -> d.activity.startPregame(0));
		d.waitState(MainActivity.State.PREGAME);
		d.serially(() -> d.activity.startGame(0));
		d.waitState(MainActivity.State.GAME);
		// the level's tutorial pauses the model on every frame while it shows
		new Screens(d).closeDialog();
		d.serially(() -> d.activity.getGameModel().start());
		assertFalse(d.activity.getGameModel().isPaused());

		turn(320, 240);
		assertEquals(320, d.canvas().getWidth());
		int[] middle = paint(d, 320, 240, 240 / 2, 1);
		assertTrue(d.activity.getGameModel().isPaused());
		// the English message in black bars across the middle of a white screen
		int black = count(middle, 0x000000), white = count(middle, 0xffffff);
		assertTrue(black > 100);
		assertEquals(320, black + white);

		turn(240, 320);
		int[] upright = paint(d, 240, 320, 320 / 2, 1);
		assertTrue(count(upright, 0xffffff) + count(upright, 0x000000) < 240);
	}
}
