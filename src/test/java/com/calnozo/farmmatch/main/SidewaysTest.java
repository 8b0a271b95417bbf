package com.calnozo.farmmatch.main;

import javax.microedition.lcdui.Image;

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
 * and a running level pauses.
 */
public class SidewaysTest {

	/** Paints the canvas into an image and returns the colour of each pixel of one row. */
	private static int[] paintRow(final Driver d, int w, int h, int y) throws Exception {
		final Image img = Image.createImage(w, h);
		d.serially(() -> d.canvas().paint(img.getGraphics()));
		int[] row = new int[w];
		img.getRGB(row, 0, w, 0, y, w, 1);
		return row;
	}

	private static int count(int[] row, int colour) {
		int n = 0;
		for (int i = 0; i < row.length; ++i) if ((row[i] & 0xffffff) == colour) ++n;
		return n;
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

		J2SEDeviceDisplay display = (J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay();
		display.setDisplayRectangle(new Rectangle(0, 0, 320, 240));
		MIDletBridge.getMIDletAccess().getDisplayAccess().sizeChanged();
		assertEquals(320, d.canvas().getWidth());
		int[] middle = paintRow(d, 320, 240, 240 / 2);
		assertTrue(d.activity.getGameModel().isPaused());
		// the English message in black bars across the middle of a white screen
		int black = count(middle, 0x000000), white = count(middle, 0xffffff);
		assertTrue(black > 100);
		assertEquals(320, black + white);

		display.setDisplayRectangle(new Rectangle(0, 0, 240, 320));
		MIDletBridge.getMIDletAccess().getDisplayAccess().sizeChanged();
		int[] upright = paintRow(d, 240, 320, 320 / 2);
		assertTrue(count(upright, 0xffffff) + count(upright, 0x000000) < 240);
	}
}
