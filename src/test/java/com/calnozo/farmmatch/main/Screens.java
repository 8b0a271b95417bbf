package com.calnozo.farmmatch.main;

import com.calnozo.farmmatch.animated.AnimatedElement;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import static org.junit.Assert.assertEquals;

/** Helpers of the map, selection, pregame, postgame and victory tests, on top of Driver. */
class Screens {

	final Driver d;
	final MainActivity a;

	Screens(Driver d) {
		this.d = d;
		this.a = d.activity;
	}

	static void set(Object o, String name, int value) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.setInt(o, value);
	}

	/** Taps an element where it rests, shifted left by the map page it lies on. */
	void tap(Object element, int shift) throws Exception {
		AnimatedElement e = (AnimatedElement) element;
		d.tap((int) e.getX(Long.MAX_VALUE) - shift, (int) e.getY(Long.MAX_VALUE));
	}

	void tap(Object element) throws Exception {
		tap(element, 0);
	}

	Object[] markers() throws Exception {
		return (Object[]) Driver.field(a.mapview, "markers");
	}

	Object[] slots() throws Exception {
		return (Object[]) Driver.field(a.selectionview, "levels");
	}

	void progress(int maxlevel) {
		a.getPrefEditor().putInt("maxlevel", maxlevel);
		a.getPrefEditor().commit();
	}

	/** Runs a MainActivity call on the display thread, as the views and the model make it. */
	void open(final Runnable r, int state) throws Exception {
		d.serially(r);
		d.waitState(state);
	}

	/** Taps the dialog's button, at the bottom centre, until the dialog is gone. */
	void closeDialog() throws Exception {
		int x = d.canvas().getWidth() / 2, y = d.canvas().getHeight() - 10;
		for (int i = 0; i < 12 && a.isDialogLoaded(); ++i) d.tap(x, y);
		assertEquals(false, a.isDialogLoaded());
	}

	/** Menu play, the map's tutorial closed, marker and slot: the pregame of that level. */
	void toPregame(int section, int slot) throws Exception {
		tap(Driver.field(a.menu, "play"));
		d.waitState(MainActivity.State.MAP);
		closeDialog();
		tap(markers()[section], section < 4 ? 0 : section < 8 ? 240 : 480);
		d.waitState(MainActivity.State.SELECTION);
		tap(slots()[slot]);
		d.waitState(MainActivity.State.PREGAME);
	}

	/** Pregame: the chicken, then play. */
	void play() throws Exception {
		tap(Driver.field(a.pregameview, "chicken"));
		Driver.pause(600);
		tap(Driver.field(a.pregameview, "play"));
		d.waitState(MainActivity.State.GAME);
	}

	/** Makes the running level's objective met; the model finds the win on its next frame. */
	void win() throws Exception {
		Object m = a.getGameModel();
		set(m, "score", 1000000);
		set(m, "gemmatched1", 1000);
		set(m, "gemmatched2", 1000);
		set(m, "tiles_matched", (Integer) Driver.field(m, "numtiles"));
		set(m, "crates_matched", (Integer) Driver.field(m, "numcrates"));
		d.waitState(MainActivity.State.POSTGAME);
	}

	/** The centre colour of an element's picture, or of a picture by name (the art is flat). */
	static int art(Object element) throws Exception {
		Image img = element instanceof String ? Image.createImage("/" + element + ".png")
				: (Image) Driver.field(element, "bmp");
		int[] argb = new int[1];
		img.getRGB(argb, 0, 1, img.getWidth() / 2, img.getHeight() / 2, 1, 1);
		return argb[0];
	}

	/** What the canvas paints, row by row (ARGB). */
	int[] frame() throws Exception {
		final Image img = Image.createImage(240, 320);
		d.serially(new Runnable() { public void run() { d.canvas().paint(img.getGraphics()); } });
		int[] argb = new int[240 * 320];
		img.getRGB(argb, 0, 240, 0, 0, 240, 320);
		return argb;
	}

	int pixel(int x, int y) throws Exception {
		return frame()[y * 240 + x];
	}
}
