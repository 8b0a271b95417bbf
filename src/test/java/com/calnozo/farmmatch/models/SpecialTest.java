package com.calnozo.farmmatch.models;

import com.calnozo.farmmatch.graphics.Tile;
import com.calnozo.farmmatch.views.Play;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Four in a line makes a row or column cutter, an L or T of five a blast, five in a line a
 * diamond; each, matched (the diamond swapped), hits its row, column, 3 x 3 or colour.
 */
public class SpecialTest {

	private static Play p;

	@Test
	public void specialsAppearAndFire() throws Exception {
		p = new Play();
		p.level(18, 1);
		special(s -> s.only(4, 0), 160, 'h');
		special(s -> s.only(0, 4), 160, 'v');
		special(s -> s.only(3, 3), 250, 'b');
		special(s -> s.only(5, 0) || s.only(0, 5), 250, 'm');
	}

	private void special(Predicate<Play.Swap> make, int points, char type) throws Exception {
		for (int attempt = 0; attempt < 5; attempt++) {
			p.again(18, 1);
			int[] mv = p.board(make);
			assertEquals(points, p.swapPoints(mv));
			final Tile sp = p.at(mv, 0);
			assertEquals(type, sp.getType());
			for (int n = 0; n < 8; n++) {
				// the level ended, or a cascade took it: make another
				if (p.again(18, 1) || p.on(sp::isMatched)) break;
				// a swap with a line through the special (any swap of the diamond), else one to pass
				final int[] hit = p.on(() -> Play.find(p.m().getGems(), s -> {
					int at = sp.getRow() * 8 + sp.getColumn(), a = s.mv[0] * 8 + s.mv[1], b = s.mv[2] * 8 + s.mv[3];
					return s.cells.contains(at == a ? b : at == b ? a : at) || type == 'm' && at == a;
				}));
				if (hit == null) {
					p.drag(p.any());
					continue;
				}
				// what it must reach, on the board as the swap leaves it
				final List<Tile> reach = p.on(() -> {
					Tile[][] g = new Tile[8][];
					for (int r = 0; r < 8; r++) g[r] = p.m().getGems()[r].clone();
					Tile t = g[hit[0]][hit[1]];
					g[hit[0]][hit[1]] = g[hit[2]][hit[3]];
					g[hit[2]][hit[3]] = t;
					int sr = sp.getRow(), sc = sp.getColumn(), colour = type == 'm' ? g[hit[0]][hit[1]].getColor() : -2;
					for (int i = 0; i < 4; i += 2)
						if (g[hit[i]][hit[i + 1]] == sp) {
							sr = hit[i];
							sc = hit[i + 1];
						}
					List<Tile> l = new ArrayList<Tile>();
					for (int r = 0; r < 8; r++)
						for (int c = 0; c < 8; c++)
							if (g[r][c] != null && (type == 'h' && r == sr || type == 'v' && c == sc || g[r][c].getColor() == colour
									|| type == 'b' && Math.abs(r - sr) < 2 && Math.abs(c - sc) < 2)) l.add(g[r][c]);
					return l;
				});
				int moves = p.moves();
				p.drag(hit);
				assertTrue(p.waitFor(() -> p.m().movesRemaining() == moves - 1, 3000));
				assertTrue(type + " reaches " + reach.size(), p.waitFor(() -> {
					for (Tile t : reach) if (!t.isMatched()) return false;
					return true;
				}, 5000));
				return;
			}
		}
		throw new AssertionError("the special was never matched");
	}
}
