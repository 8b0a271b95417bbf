/*
 * Draws one image whose resting centre is stored as fractions of a parent area, with an optional
 * timed entrance or idle animation. The image comes from a PNG loaded directly, from an Image
 * passed in, or from an AssetLoader looked up by resource key on every render. A caller picks the
 * animation and start time with animate, animateOut or animateThrough, then calls render each
 * frame with the current time on the same clock. execRender works out the local time, moves the
 * origin to the element's centre and applies that animation's offset or scale, and draw paints the
 * image centred there. getX and getY repeat the fly offsets as pixel positions for code that needs
 * them.
 */
package com.calnozo.farmmatch.animated;

import com.calnozo.farmmatch.graphics.AssetLoader;
import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.utils.ColorMatrixColorFilter;
import com.calnozo.farmmatch.utils.GraphicsContainer;

import javax.microedition.lcdui.Image;

public class AnimatedElement {
	/**
	 * Codes compared against animation in execRender, getX and getY; FADE only reports finished
	 * from its start time and changes nothing visually here.
	 */
	public static class Animation {
		public static final int NONE = 0;
		public static final int STAMP = 1;
		public static final int FLY_LEFT = 3;
		public static final int FLY_RIGHT = 4;
		public static final int FLY_TOP = 5;
		public static final int FLY_BOTTOM = 6;
		public static final int BOUNCE = 7;
		public static final int FADE = 8;
	}

	public static final long FLY_TIME = 200;
	public static final int WIGGLE_DEGREE = 30;
	public static final long WIGGLE_TIME = 600;// milliseconds
	public static final float STAMP_SMALL = .5f;
	public static final float STAMP_LARGE = 2.f;
	public static final long STAMP_SMALL_TIME = 150;// milliseconds
	public static final long STAMP_LARGE_TIME = 300;// milliseconds
	public static final long STAMP_BACK_TIME = 150;// milliseconds
	public static final long FADE_TIME = 200;// milliseconds
	public static final long BOUNCE_TIME = 700;// milliseconds
	public static final float BOUNCE_DIST = .03f;
	/**
	 * Multiplies the squared distance from mid-bounce: at dt = BOUNCE_TIME / 2 = 350, 350 * 350 *
	 * GRAVITY is about 0.03, which cancels BOUNCE_DIST, so the bounce offset is back near zero at
	 * each end of a cycle.
	 */
	public static final float GRAVITY = 2.4489796e-07f;
	// position
	protected float x;
	protected float y;
	// animation
	protected float parent_width;
	protected float parent_height;
	/**
	 * Time at which the current animation or fly-out began; every elapsed argument is measured on
	 * this same clock.
	 */
	private long animate_time;
	private int animation;
	/**
	 * When true, local time runs backwards from FLY_TIME, so the fly-in plays in reverse.
	 */
	private boolean fly_out = false;
	// color filters
	protected ColorMatrixColorFilter filter;
	// cached image
	protected Image bmp;
	/**
	 * When set, render fetches the image from the loader by resource each time and bmp only holds
	 * the last lookup.
	 */
	private AssetLoader assetloader;
	private String resource;
	private float scale_factor = 1;
	/**
	 * Makes unload act at most once, so the loader is asked to unload the resource only one time.
	 */
	private boolean unloaded = false;

	/**
	 * Loads "/" + resource + ".png" directly; if that fails the error is printed, bmp stays null,
	 * and render returns false without drawing.
	 */
	public AnimatedElement(MainActivity activity, String resource, float x, float y, float parent_width,
			float parent_height, int animation, long animate_time) {

		this.x = x;
		this.y = y;
		this.parent_width = parent_width;
		this.parent_height = parent_height;
		this.animation = animation;
		this.animate_time = animate_time;

		try {
			this.bmp = Image.createImage("/" + resource + ".png");
			System.out.println("loaded " + resource);
		} catch (Exception e) {
			System.err.println("Unable to load res: " + resource);
		}
	}

	/**
	 * A null resource leaves the element without an image until setPNG(String) supplies one.
	 */
	public AnimatedElement(AssetLoader assetloader, String resource, float x, float y, float parent_width,
			float parent_height, int animation, long animate_time) {

		this.x = x;
		this.y = y;
		this.parent_width = parent_width;
		this.parent_height = parent_height;
		this.animation = animation;
		this.animate_time = animate_time;
		this.assetloader = assetloader;
		if (resource != null) {
			assetloader.load(resource, 1);
		}
		this.resource = resource;
	}

	public AnimatedElement(float x, float y, float parent_width, float parent_height, int animation, long animate_time) {
		this.x = x;
		this.y = y;
		this.parent_width = parent_width;
		this.parent_height = parent_height;
		this.animation = animation;
		this.animate_time = animate_time;

	}

	public AnimatedElement(Image image, float x, float y, float parent_width, float parent_height, int animation,
			long animate_time) {
		this.x = x;
		this.y = y;
		this.parent_width = parent_width;
		this.parent_height = parent_height;
		this.animation = animation;
		this.animate_time = animate_time;

		this.bmp = image;

	}

	/**
	 * call this function when the object will not be used.
	 */
	public void recycle() {
		if (bmp != null) {
			bmp = null;
			System.gc();
		}
	}

	/**
	 * Time since the animation began; it is negative before the start, which render uses to skip
	 * drawing.
	 */
	public long getElapsed(long elapsed) {
		return elapsed - animate_time;
	}

	public int getAnimation() {
		return animation;
	}

	/**
	 * A loader-backed element counts as loaded once the loader returns its image, whatever bmp
	 * holds.
	 */
	public boolean isLoaded() {
		if (assetloader != null) {
			return assetloader.get(resource) != null;
		} else {
			return bmp != null;
		}
	}

	public void unload() {
		if (unloaded) {
			return;
		}
		if (assetloader != null) {
			assetloader.unload(resource);
		} else if (bmp != null) {
			recycle();
		}
		unloaded = true;
	}

	/**
	 * Hit test against the resting position, not the animated one, in a box of half the image size
	 * around the centre. Elements flying out, or without their image, never match.
	 */
	public boolean inRange(float rx, float ry) {
		System.out.println("x=" + x + ",y=" + y + ",rx=" + rx + ",ry=" + ry + ",p_w" + parent_width + ",p_h="
				+ parent_height);

		if (fly_out || !isLoaded()) {
			return false;
		}
		// Distances are cut to int before comparing; e.g. x = 0.5 in a 240-pixel parent with rx =
		// 100 gives |120 - 100| = 20, a hit when the image is wider than 40.
		return (Math.abs((int) (x * parent_width - rx)) < getWidth() / 2.f)
				&& (Math.abs((int) (y * parent_height - ry)) < getHeight() / 2.f);
	}

	/**
	 * With no bmp this asks the loader, so callers check isLoaded first, as getX and inRange do.
	 */
	public int getWidth() {
		if (bmp == null) {
			return assetloader.get(resource).getWidth();
		}
		return bmp.getWidth();
	}

	public int getHeight() {
		if (bmp == null) {
			return assetloader.get(resource).getHeight();
		}
		return bmp.getHeight();
	}

	public void setX(float _x) {
		x = _x;
	}

	public void setY(float _y) {
		y = _y;
	}

	/**
	 * Pixel x on the same timeline as execRender; FLY_LEFT shrinks the offset linearly to zero,
	 * e.g. x = 0.5, parent 240, width 40, 100 ms in: 120 - (140 * 100) / 200 = 50.
	 */
	public float getX(long elapsed) {
		if (fly_out) {
			elapsed = animate_time + FLY_TIME - elapsed;
		} else {
			elapsed -= animate_time;
		}

		// Before the start the time is negative, so the offset is larger than the full distance
		// and the element sits further off-screen.
		if (elapsed < FLY_TIME) {
			float wd = parent_width;
			if (isLoaded()) {
				wd = getWidth();
			}
			if (animation == Animation.FLY_LEFT) {
				return x * parent_width - ((x * parent_width + wd / 2) * (FLY_TIME - elapsed)) / FLY_TIME;
			} else if (animation == Animation.FLY_RIGHT) {
				return x * parent_width
						+ (((1 - x) * parent_width + wd / 2) * (FLY_TIME - elapsed)) / FLY_TIME;
			}
		}

		return x * parent_width;
	}

	/**
	 * Vertical counterpart of getX, using FLY_TOP and FLY_BOTTOM.
	 */
	public float getY(long elapsed) {
		if (fly_out) {
			elapsed = animate_time + FLY_TIME - elapsed;
		} else {
			elapsed -= animate_time;
		}
		if (elapsed < FLY_TIME) {
			// As in getX, the parent height stands in for an image not loaded yet.
			float ht = parent_height;
			if (isLoaded()) {
				ht = getHeight();
			}
			if (animation == Animation.FLY_TOP) {
				return y * parent_height - ((y * parent_height + ht / 2) * (FLY_TIME - elapsed)) / FLY_TIME;
			}
			if (animation == Animation.FLY_BOTTOM) {
				return y * parent_height
						+ (((1 - y) * parent_height + ht / 2) * (FLY_TIME - elapsed))
						/ FLY_TIME;
			}
		}

		return y * parent_height;
	}

	public boolean isAnimatingOut()
	{
		return fly_out;
	}
	
	/**
	 * Because a fly-out replays the entrance backwards, swapping direction makes the element leave
	 * by the opposite side, e.g. a FLY_LEFT entrant exits to the right; other animations keep
	 * their code.
	 */
	public void animateThrough(long elapsed) {
		animate_time = elapsed;
		fly_out = true;

		if (animation == Animation.FLY_LEFT) {
			animation = Animation.FLY_RIGHT;
		} else if (animation == Animation.FLY_RIGHT) {
			animation = Animation.FLY_LEFT;
		} else if (animation == Animation.FLY_TOP) {
			animation = Animation.FLY_BOTTOM;
		} else if (animation == Animation.FLY_BOTTOM) {
			animation = Animation.FLY_TOP;
		}
	}

	/**
	 * Leaves the way the element came in, by reversing the current fly animation from this time.
	 */
	public void animateOut(long elapsed) {
		animate_time = elapsed;
		fly_out = true;
	}

	/**
	 * Restarts from the given time and cancels any fly-out in progress.
	 */
	public void animate(int animation, long elapsed) {
		fly_out = false;
		this.animation = animation;
		this.animate_time = elapsed;
	}

	/**
	 * If loading fails the exception is ignored and the previous bmp is kept.
	 */
	public void setPNG(MainActivity activity, String png) {
		try {
			this.bmp = Image.createImage("/" + png + ".png");
		} catch (Exception e) {

		}
	}

	/**
	 * Needs an assetloader; a null or unchanged resource is ignored, and the old resource is
	 * released before the new one is requested.
	 */
	public void setPNG(String resource) {
		if (resource == null || resource.equals(this.resource)) {
			return;
		}
		if (this.resource != null) {
			assetloader.unload(this.resource);
		}
		assetloader.load(resource, 1);
		this.resource = resource;
	}

	/**
	 * For loader-backed elements this is overwritten by the loader's image on the next render.
	 */
	public void setPNG(Image image) {
		this.bmp = image;
	}

	public void setColorFilter(ColorMatrixColorFilter filter) {
		this.filter = filter;
	}

	public void setFilter(ColorMatrixColorFilter filter) {
		this.filter = filter;
	}

	public ColorMatrixColorFilter getFilter() {
		return filter;
	}

	/**
	 * Unlike render, this draws at any time, adds a further (x, y) translation after the animation
	 * transform, and afterwards zeroes the translation rather than restoring saved state.
	 */
	public boolean renderAt(GraphicsContainer graphics, int anchor, long elapsed, int x, int y, float expand_x,
			float expand_y, float scale) {
		if (assetloader != null) {
			bmp = assetloader.get(resource);
			if (bmp == null) {
				return false;
			}
		} else if (bmp == null) {
			return false;
		}

		boolean state = execRender(graphics, anchor, elapsed);

		graphics.translate(x, y); // required

		if (filter != null) {
			drawTime(graphics, anchor, elapsed);
		} else {
			drawTime(graphics, anchor, elapsed);
		}

		// Translating by minus the current translation puts the origin back at zero.
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY()); // required

		return state;
	}

	public void setScale(float scale) {
		scale_factor = scale;
	}

	public float getScale() {
		return scale_factor;
	}

	/**
	 * Returns execRender's result, true once the animation has come to rest; save and restore undo
	 * the translate and scale it applied.
	 */
	public boolean render(GraphicsContainer graphics, int anchor, long elapsed) {
		if (assetloader != null) {
			bmp = assetloader.get(resource);
			if (bmp == null) {
				return false;
			}
		} else {
			if (bmp == null) {
				return false;
			}
		}

		graphics.save();
		boolean state = execRender(graphics, anchor, elapsed);
		// Nothing is drawn before the start, nor once the element has flown out.
		if ((fly_out ? FLY_TIME - getElapsed(elapsed) : getElapsed(elapsed)) >= 0) {
			drawTime(graphics, anchor, elapsed);
		}
		graphics.restore();
		return state;
	}

	/**
	 * Returns true once the animation has finished, which BOUNCE never does; the early returns for
	 * a negative time zero the translation themselves because no draw follows.
	 */
	private boolean execRender(GraphicsContainer graphics, int anchor, long elapsed) {
		if (fly_out) {
			elapsed = animate_time + FLY_TIME - elapsed;
		} else {
			elapsed -= animate_time;
		}
		boolean state = false;

		// Puts the origin at the element's resting centre; draw then offsets the image by half its
		// size.
		graphics.translate((int) (x * parent_width), (int) (y * parent_height));

		switch (animation) {
		case Animation.FADE:
			if (elapsed < 0) {
				graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
				return false;
			}
			state = true;
			break;
		case Animation.STAMP:
			if (elapsed < 0) {
				graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
				return false;
			}
			if (elapsed < STAMP_SMALL_TIME) {
				// Scale goes from 1 to 0.5 over 150 ms, then 0.5 to 2 over 300 ms, then 2 back to
				// 1 over 150 ms; e.g. at 75 ms it is 1 - 0.5 * 75 / 150 = 0.75.
				float scale = 1.f - ((1.f - STAMP_SMALL) * elapsed) / STAMP_SMALL_TIME;
				graphics.scale(scale, scale);
			} else if (elapsed < STAMP_SMALL_TIME + STAMP_LARGE_TIME) {
				float scale = STAMP_SMALL + ((STAMP_LARGE - STAMP_SMALL) * (elapsed - STAMP_SMALL_TIME))
						/ STAMP_LARGE_TIME;
				graphics.scale(scale, scale);
			} else if (elapsed < STAMP_SMALL_TIME + STAMP_LARGE_TIME + STAMP_BACK_TIME) {
				float scale = STAMP_LARGE - ((STAMP_LARGE - 1.f) * (elapsed - STAMP_SMALL_TIME - STAMP_LARGE_TIME))
						/ STAMP_BACK_TIME;
				graphics.scale(scale, scale);
			} else {
				graphics.scale(1.f, 1.f);
				state = true;
			}
			break;
		case Animation.FLY_LEFT:
			if (elapsed < FLY_TIME) {
				int wd = getWidth();

				// Same offset as getX, except the width is an int, so wd / 2 rounds down.
				graphics.translate(
						(int) (-((x * parent_width + wd / 2) * (FLY_TIME - elapsed)) / FLY_TIME),
						0);
			} else {
				if (elapsed >= 0) {
					state = true;
				}
			}
			break;
		case Animation.FLY_RIGHT:
			if (elapsed < FLY_TIME) {
				int wd = getWidth();

				graphics.translate(
						(int) (((((1 - x) * parent_width) + wd / 2) * (FLY_TIME - elapsed)) / FLY_TIME),
						0);
			} else {
				if (elapsed >= 0) {
					state = true;
				}
			}
			break;
		case Animation.FLY_TOP:
			if (elapsed < FLY_TIME) {
				int ht = getHeight();

				graphics.translate(
						0,
						(int) (-((y * parent_height + ht / 2) * (FLY_TIME - elapsed)) / FLY_TIME));
			} else {
				if (elapsed >= 0) {
					state = true;
				}
			}
			break;
		case Animation.FLY_BOTTOM:
			if (elapsed < FLY_TIME) {
				int ht = getHeight();

				graphics.translate(0,
						(int) (((((1 - y) * parent_height) + ht / 2) * (FLY_TIME - elapsed)) / FLY_TIME));
			} else {
				if (elapsed >= 0) {
					state = true;
				}
			}
			break;
		case Animation.BOUNCE:
			if (elapsed < 0) {
				graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
				return false;
			}
			// dt falls from 350 to 0 and back over each 700 ms, e.g. elapsed 175 gives dt 175, 175
			// * 175 * GRAVITY ≈ 0.0075, offset ≈ -0.0225 * parent_width; the vertical lift is
			// scaled by the width.
			long dt = Math.abs((elapsed) % BOUNCE_TIME - BOUNCE_TIME / 2);
			graphics.translate(0, (int) (parent_width * (-BOUNCE_DIST + dt * dt * GRAVITY)));

			break;
		case Animation.NONE:
			if (elapsed < 0) {
				graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
				return false;
			}
			state = true;
			break;
		}

		return state;
	}

	/**
	 * Hook for subclasses that draw by time; the default ignores elapsed.
	 */
	protected void drawTime(GraphicsContainer graphics, int anchor, long elapsed) {
		draw(graphics, anchor);
	}

	/**
	 * The -width/2, -height/2 offset centres the image on the origin when the anchor is top-left;
	 * with a filter, applyTo runs on every draw.
	 */
	protected void draw(GraphicsContainer graphics, int anchor) {
		if (filter != null) {
			graphics.drawImage(filter.applyTo(bmp), -bmp.getWidth() / 2, -bmp.getHeight() / 2, anchor);
		} else {
			graphics.drawImage(bmp, -bmp.getWidth() / 2, -bmp.getHeight() / 2, anchor);
		}
	}

}
