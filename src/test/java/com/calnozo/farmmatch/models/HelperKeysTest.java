package com.calnozo.farmmatch.models;

import com.calnozo.farmmatch.views.Play;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * The rabbit, picked by keys (down past the board's last row, FIRE), clears a row and a column.
 */
public class HelperKeysTest {

	@Test
	public void rabbitByKeys() throws Exception {
		Play p = new Play();
		HelperTest.use(p, 2, () -> {
			for (int i = 0; i < 5; i++) p.d.action(Canvas.DOWN);
			p.d.action(Canvas.FIRE);
		}, true, 0);
	}
}
