/*
 * Pointer image loaded through the activity's asset loader, resting at the screen centre with no
 * animation. It is drawn centred when the anchor is -1 and with its bottom-left corner at the
 * origin otherwise, and setTarget moves it onto another element's resting position.
 */
package com.calnozo.farmmatch.animated;

import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.utils.GraphicsContainer;

import javax.microedition.lcdui.Graphics;

public class AnimatedPointer extends AnimatedElement {

	public AnimatedPointer(MainActivity activity, String resource, int screen_width, int screen_height) {
		super(activity.getAssetLoader(), resource, .5f, .5f, screen_width, screen_height, Animation.NONE, 0);
	}

	protected void drawInGrid(GraphicsContainer graphics, int anchor, boolean isFocused) {
		if (filter != null) {
			graphics.drawImage(filter.applyTo(bmp), 0, 0, Graphics.HCENTER | Graphics.VCENTER);
		} else {
			graphics.drawImage(bmp, 0, 0, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	@Override
	protected void draw(GraphicsContainer graphics, int anchor) {
		// anchor -1 draws centered, as inside the grid
		if (anchor == -1) {
			this.drawInGrid(graphics, anchor, false);
		}
		else {
			if (filter != null) {
				graphics.drawImage(filter.applyTo(bmp), 0, 0, Graphics.BOTTOM | Graphics.LEFT);
			} else {
				graphics.drawImage(bmp, 0, 0, Graphics.BOTTOM | Graphics.LEFT);
			}
		}
	}

	/**
	 * For a target that is not flying out, Long.MAX_VALUE lies past any fly-in, so getX and getY
	 * give its resting pixels, which are divided back into fractions.
	 */
	public void setTarget(AnimatedElement target) {
		this.setX(target.getX(Long.MAX_VALUE) / parent_width);
		this.setY(target.getY(Long.MAX_VALUE) / parent_height);
	}
}
