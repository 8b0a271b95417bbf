package com.calnozo.farmmatch.main;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertEquals;

/**
 * Starts MainActivity in MicroEmulator (headless, 240x320, the JAD's properties, record store in
 * memory) and drives its canvas as a device would: touches and keys go through the display's
 * serial queue, so they do not cross a paint.
 */
public class Driver {

	public final MainActivity activity;

	public Driver() throws Exception {
		this("memory");
	}

	/** rms "file" keeps the record store under the user's home, as the window does. */
	public Driver(String rms) throws Exception {
		this(rms, "240", "320");
	}

	/** A screen of another size. */
	public Driver(String rms, String width, String height) throws Exception {
		Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", width, height,
				"--propertiesjad", "farmmatch.jad", "--rms", rms, MainActivity.class.getName()});
		activity = (MainActivity) MIDletBridge.getCurrentMIDlet();
	}

	/** A private field of an object the program made, as the test cannot see it otherwise. */
	public static Object field(Object of, String name) throws Exception {
		for (Class<?> c = of.getClass(); ; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(of);
			} catch (NoSuchFieldException e) {
				if (c.getSuperclass() == null) throw e;
			}
		}
	}

	public MainCanvas canvas() {
		return activity.getCanvas();
	}

	public void serially(final Runnable r) throws Exception {
		final Throwable[] failure = new Throwable[1];
		final boolean[] done = new boolean[1];
		Display.getDisplay(activity).callSerially(new Runnable() {
			public void run() {
				try {
					r.run();
				} catch (Throwable t) {
					failure[0] = t;
				}
				synchronized (done) {
					done[0] = true;
					done.notifyAll();
				}
			}
		});
		synchronized (done) {
			long end = System.currentTimeMillis() + 10000;
			while (!done[0] && System.currentTimeMillis() < end) done.wait(100);
		}
		if (failure[0] != null) throw new RuntimeException(failure[0]);
	}

	public void tap(final int x, final int y) throws Exception {
		serially(new Runnable() { public void run() { canvas().pointerPressed(x, y); } });
		pause(120);
		serially(new Runnable() { public void run() { canvas().pointerReleased(x, y); } });
		pause(200);
	}

	public void drag(final int x1, final int y1, final int x2, final int y2) throws Exception {
		serially(new Runnable() { public void run() { canvas().pointerPressed(x1, y1); } });
		pause(100);
		serially(new Runnable() { public void run() { canvas().pointerDragged(x2, y2); } });
		pause(100);
		serially(new Runnable() { public void run() { canvas().pointerReleased(x2, y2); } });
		pause(200);
	}

	/** A key by its raw code, or by a game action (Canvas.UP ... FIRE) mapped to its key code. */
	public void key(final int code) throws Exception {
		serially(new Runnable() { public void run() { canvas().keyPressed(code); } });
		pause(100);
		serially(new Runnable() { public void run() { canvas().keyReleased(code); } });
		pause(200);
	}

	public void action(int gameAction) throws Exception {
		key(canvas().getKeyCode(gameAction));
	}

	public void back() throws Exception {
		key(-11);
	}

	public static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	/** Waits (up to 20 s) for the state, and fails if it does not come. */
	public void waitState(int state) {
		long end = System.currentTimeMillis() + 20000;
		while (activity.getState() != state && System.currentTimeMillis() < end) pause(50);
		assertEquals(state, activity.getState());
		// let the new screen build on its first frames and load its images
		pause(600);
		while (!activity.getAssetLoader().isCurrent() && System.currentTimeMillis() < end) pause(50);
		pause(300);
	}

	/** From the start through the splashes, English and the sound choice to the main menu. */
	public void toMenu(boolean sound) throws Exception {
		waitState(MainActivity.State.LANGUAGE);
		pause(700);
		tap(75, 104);
		waitState(MainActivity.State.SOUND);
		pause(400);
		tap(sound ? 72 : 168, 160);
		waitState(MainActivity.State.MENU);
		pause(1500);
	}
}
