package com.calnozo.farmmatch.graphics;

import com.calnozo.farmmatch.animated.AnimatedElement;
import com.calnozo.farmmatch.main.Driver;
import com.calnozo.farmmatch.utils.GraphicsContainer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The loader the program creates, shared by several holders of one image, the touch test of a
 * board veggie, and when a screen element is drawn.
 */
public class EngineTest {

	private static Driver driver;

	@BeforeClass
	public static void start() throws Exception {
		driver = new Driver();
	}

	private static void settle(AssetLoader loader) {
		long end = System.currentTimeMillis() + 5000;
		while (!loader.isCurrent() && System.currentTimeMillis() < end) Driver.pause(20);
	}

	@Test
	public void anImageStaysWhileAnyHolderHoldsIt() {
		AssetLoader loader = driver.activity.getAssetLoader();
		loader.load("chain1", 1);
		loader.load("chain1", 1);
		settle(loader);
		assertTrue(loader.isCurrent());
		assertNotNull(loader.get("chain1"));
		loader.unload("chain1");
		assertNotNull(loader.get("chain1"));
		loader.unload("chain1");
		assertNull(loader.get("chain1"));
		// a request dropped before it loads is not waited for
		loader.load("chain2", 1);
		loader.unload("chain2");
		settle(loader);
		assertTrue(loader.isCurrent());
		assertNull(loader.get("chain2"));
		// a missing file does not hold the loader back
		loader.load("no_such_image", 1);
		settle(loader);
		assertTrue(loader.isCurrent());
	}

	@Test
	public void aVeggieAnswersTouchesWithinItsCell() {
		// row 2, column 5: centred at (1.5, -1.5) cells of 27.083334 about the board's centre
		Tile gem = new Tile(driver.activity, "gem1", 2, 5, 0);
		float x = 1.5f * 27.083334f, y = -1.5f * 27.083334f;
		assertTrue(gem.inRange(x, y));
		assertTrue(gem.inRange(x + 13, y - 13));
		assertFalse(gem.inRange(x + 14, y));
		assertFalse(gem.inRange(x, y + 14));
		gem.unload();
	}

	private static int pixel(Image screen, int x, int y) {
		int[] argb = new int[1];
		screen.getRGB(argb, 0, 1, x, y, 1, 1);
		return argb[0] & 0xffffff;
	}

	@Test
	public void anElementIsDrawnOnlyFromItsStartUntilItHasFlownOut() {
		Image red = Image.createImage(10, 10);
		Graphics paint = red.getGraphics();
		paint.setColor(0xff0000);
		paint.fillRect(0, 0, 10, 10);
		Image screen = Image.createImage(240, 320);
		GraphicsContainer gc = new GraphicsContainer(240, 320);
		gc.setGraphics(screen.getGraphics());
		AnimatedElement e = new AnimatedElement(red, 0.5f, 0.5f, 240, 320, AnimatedElement.Animation.NONE, 1000);
		int anchor = Graphics.TOP | Graphics.LEFT;
		e.render(gc, anchor, 0);
		assertEquals(0xffffff, pixel(screen, 0, 0));
		e.render(gc, anchor, 1000);
		assertEquals(0xff0000, pixel(screen, 120, 160));
		e.animateOut(1000);
		e.render(gc, anchor, 2000);
		assertEquals(0xffffff, pixel(screen, 0, 0));
		// an image that failed to load: its fly-in starts above the screen, and nothing is drawn
		AnimatedElement lost = new AnimatedElement(driver.activity, "no_such_image", 0.5f, 0.5f, 240, 320,
				AnimatedElement.Animation.FLY_TOP, 0);
		assertEquals(-160f, lost.getY(0), 0.01f);
		assertFalse(lost.renderAt(gc, anchor, 0, 0, 0, 1, 1, 1));
	}
}
