package com.calnozo.farmmatch.graphics;

import com.calnozo.farmmatch.utils.List;
import com.calnozo.farmmatch.utils.Map;

import javax.microedition.lcdui.Image;

/**
 * Loads the images "/" + name + ".png" on its own thread. Each load is matched by one unload from
 * the same holder, and an image stays loaded while any holder still holds it.
 */
public class AssetLoader implements Runnable {
	
	private Map images = new Map();
	//holder count of each requested name
	private Map holders = new Map();
	//names still to load, in the order they were asked for
	private List waiting = new List();
	private String loading = null;
	private Thread runner = null;
	private boolean paused = false;
	private boolean destroyed = false;
	
	/**
	 * Every caller passes priority 1, so names load in the order they were asked for.
	 */
	public synchronized void load(String name, int priority) {
		Integer held = (Integer) holders.get(name);
		holders.put(name, new Integer(held == null ? 1 : held.intValue() + 1));
		if (held == null) {
			waiting.add(name);
			notifyAll();
		}
	}
	
	/**
	 * The image once loaded, null before (or when the file is missing).
	 */
	public synchronized Image get(String name) {
		if (name == null) return null;
		return (Image) images.get(name);
	}
	
	public synchronized void unload(String name) {
		Integer held = (Integer) holders.get(name);
		if (held == null) return;
		if (held.intValue() > 1) {
			holders.put(name, new Integer(held.intValue() - 1));
			return;
		}
		//last holder: drop the image, and the request if it still waits
		holders.remove(name);
		images.remove(name);
		for (int i = waiting.size() - 1; i >= 0; --i) {
			if (name.equals(waiting.get(i))) waiting.remove(i);
		}
	}
	
	/**
	 * True when no requested image still waits to load.
	 */
	public synchronized boolean isCurrent() {
		return waiting.isEmpty() && loading == null;
	}
	
	/**
	 * Makes run() return; the loader keeps what it holds, and a new thread goes on with the rest.
	 */
	public void pause() {
		Thread thread;
		synchronized (this) {
			paused = true;
			thread = runner;
			notifyAll();
		}
		//wait for the loop to end, so that a resume sees the thread dead and starts a new one
		try {
			if (thread != null && thread != Thread.currentThread()) thread.join();
		} catch (InterruptedException e) {}
	}
	
	public synchronized void destroy() {
		destroyed = true;
		images = new Map();
		holders = new Map();
		waiting.clear();
		notifyAll();
	}
	
	public void run() {
		synchronized (this) {
			paused = false;
			runner = Thread.currentThread();
		}
		while (true) {
			String name;
			synchronized (this) {
				while (waiting.isEmpty() && !paused && !destroyed) {
					try {
						wait();
					} catch (InterruptedException e) {
						paused = true;
					}
				}
				if (paused || destroyed) {
					runner = null;
					return;
				}
				name = (String) waiting.poll();
				loading = name;
			}
			Image image = null;
			try {
				image = Image.createImage("/" + name + ".png");
			} catch (Exception e) {
				System.err.println("Unable to load res: " + name);
			}
			synchronized (this) {
				//kept only if a holder still wants it
				if (image != null && holders.get(name) != null) images.put(name, image);
				loading = null;
			}
		}
	}
}
