package com.calnozo.farmmatch.graphics;

import com.calnozo.farmmatch.utils.GraphicsContainer;

import javax.microedition.lcdui.Image;

/**
 * An image from the asset loader at a place on the board, in board units about the board's
 * centre; it is drawn at x / z, y / z and centred there. size is the side of the square that
 * inRange answers for.
 */
public class BackgroundElement {
	
	protected float x;
	protected float y;
	protected float z;
	protected Image bitmap;
	protected AssetLoader assetloader;
	//0 until stamped
	protected long time_internal = 0;
	
	private String resource;
	private float size;
	
	public BackgroundElement(AssetLoader assetloader, String resource, float x, float y, float z, float size) {
		this.assetloader = assetloader;
		this.resource = resource;
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
		assetloader.load(resource, 1);
	}
	
	public float getX() {
		return x;
	}
	
	public float getY() {
		return y;
	}
	
	public long getTimeStamp() {
		return time_internal;
	}
	
	public void stampTime(long time) {
		time_internal = time;
	}
	
	/**
	 * The new image is asked for before the old one is let go.
	 */
	public void setResource(String resource) {
		if (resource.equals(this.resource)) return;
		assetloader.load(resource, 1);
		assetloader.unload(this.resource);
		this.resource = resource;
	}
	
	public void unload() {
		assetloader.unload(resource);
	}
	
	/**
	 * False while the image is not loaded. Else saves the container and translates to the
	 * element's place, so the caller draws centred there and then restores the container.
	 */
	public boolean prepare(GraphicsContainer gc, int anchor, float dx, float dy) {
		bitmap = assetloader.get(resource);
		if (bitmap == null) return false;
		gc.save();
		gc.translate(x / z + dx, y / z + dy);
		return true;
	}
	
	public void render(GraphicsContainer gc, int anchor) {
		if (!prepare(gc, anchor, 0, 0)) return;
		gc.drawImage(bitmap, -bitmap.getWidth() / 2, -bitmap.getHeight() / 2, anchor);
		gc.restore();
	}
	
	/**
	 * Draws the image resized by scale about its centre (nearest pixel); nothing once it is
	 * smaller than a pixel.
	 */
	public void renderScaled(GraphicsContainer gc, int anchor, float scale) {
		if (!prepare(gc, anchor, 0, 0)) return;
		int w = (int) (bitmap.getWidth() * scale);
		int h = (int) (bitmap.getHeight() * scale);
		if (w > 0 && h > 0) {
			int[] src = new int[bitmap.getWidth() * bitmap.getHeight()];
			bitmap.getRGB(src, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
			int[] dst = new int[w * h];
			for (int j = 0; j < h; ++j) {
				for (int i = 0; i < w; ++i) {
					dst[j * w + i] = src[(j * bitmap.getHeight() / h) * bitmap.getWidth() + i * bitmap.getWidth() / w];
				}
			}
			gc.drawImage(Image.createRGBImage(dst, w, h, true), -w / 2, -h / 2, anchor);
		}
		gc.restore();
	}
	
	/**
	 * Draws the overlay image behind this one, its opacity scaled by alpha (0 to 255).
	 */
	public void renderWithBackdrop(GraphicsContainer gc, int anchor, String overlay, int alpha) {
		if (!prepare(gc, anchor, 0, 0)) return;
		Image back = assetloader.get(overlay);
		if (back != null) {
			if (alpha < 255) {
				int[] px = new int[back.getWidth() * back.getHeight()];
				back.getRGB(px, 0, back.getWidth(), 0, 0, back.getWidth(), back.getHeight());
				for (int i = 0; i < px.length; ++i) {
					px[i] = ((((px[i] >>> 24) * alpha / 255) << 24)) | (px[i] & 0xffffff);
				}
				back = Image.createRGBImage(px, back.getWidth(), back.getHeight(), true);
			}
			gc.drawImage(back, -back.getWidth() / 2, -back.getHeight() / 2, anchor);
		}
		gc.drawImage(bitmap, -bitmap.getWidth() / 2, -bitmap.getHeight() / 2, anchor);
		gc.restore();
	}
	
	/**
	 * Whether the point (in the same units as x and y) lies within size / 2 of the centre on both
	 * axes.
	 */
	public boolean inRange(float rx, float ry) {
		return Math.abs(x - rx) < size / 2 && Math.abs(y - ry) < size / 2;
	}
}
