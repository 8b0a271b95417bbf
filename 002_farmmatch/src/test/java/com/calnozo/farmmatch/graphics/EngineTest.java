package com.calnozo.farmmatch.graphics;

import com.calnozo.farmmatch.main.Driver;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The loader the program creates, shared by several holders of one image, and the touch test of
 * a board veggie.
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
}
