package com.calnozo.farmmatch.models;

import com.calnozo.farmmatch.graphics.Tile;
import com.calnozo.farmmatch.views.Play;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The helper chosen in the pregame charges with lines; full, it is picked (by a tap, the soft key
 * or keys: HelperKeysTest) and aimed at a cell: the cow clears 3 x 3, the chicken one cell.
 */
public class HelperTest {

	private static Play p;

	@BeforeClass
	public static void start() throws Exception {
		p = new Play();
	}

	/** Charges the helper, picks it by the given means, aims it at (3, 3): just its shape is hit. */
	static void use(Play p, int helper, Pick pick, boolean cross, int size) throws Exception {
		p.level(33, helper);
		assertEquals(helper, p.m().getUtilityType());
		p.on(() -> {
			p.m().setSimSpeed(5);
			return null;
		});
		// picked before it is full: ignored (else the pick below would drop it)
		if (helper < 2) pick.run();
		// (a level that ends under the charging, its veggies collected by the refills, is played again)
		for (int n = 0; n < 40 && p.on(() -> p.m().getUtilityCharge()) < 1; n++) {
			p.drag(p.best());
			p.again(33, helper);
		}
		assertEquals(1f, p.on(() -> p.m().getUtilityCharge()), 0f);
		List<Tile> hit = new ArrayList<Tile>(), spared = new ArrayList<Tile>();
		p.on(() -> {
			p.m().setSimSpeed(1);
			Tile[][] g = p.m().getGems();
			for (int r = 0; r < 8; r++)
				for (int c = 0; c < 8; c++)
					if (g[r][c] != null) ((cross ? r == 3 || c == 3 : Math.abs(r - 3) <= size && Math.abs(c - 3) <= size) ? hit : spared).add(g[r][c]);
			return null;
		});
		Tile target = p.at(new int[] {3, 3}, 0);
		pick.run();
		p.d.tap(Play.x(3), Play.y(3));
		assertTrue(p.waitFor(() -> {
			for (Tile t : hit) if (!t.isMatched()) return false;
			// nothing else is matched (unless a special was hit) before the first hit veggie goes
			if (p.m().getTime() <= target.getTimeStamp() + 300 && hit.stream().allMatch(t -> t.getType() == 'r'))
				for (Tile t : spared) assertFalse(t.isMatched());
			return true;
		}, 3000));
		assertEquals(0f, p.on(() -> p.m().getUtilityCharge()), 0f);
	}

	interface Pick {
		void run() throws Exception;
	}

	@Test
	public void cowByATap() throws Exception {
		use(p, 0, () -> p.d.tap(218, 293), false, 1);
	}

	@Test
	public void chickenByTheSoftKey() throws Exception {
		use(p, 1, () -> p.d.key(-6), false, 0);
	}
}
