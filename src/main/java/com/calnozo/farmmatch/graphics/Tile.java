/*
 * Animates and draws one board gem and tracks its locked and matched state. The constructors turn
 * a row and column into a destination in board units, and render moves the tile toward it one
 * frame at a time: by gravity while falling, at a fixed speed while swapping, or along an eased
 * path after accelerateTo. Hits are queued by hitDestroys or hitCrate and applied later by
 * performHit, which render calls once the earliest queued hit's due time has passed. The matched
 * time lives in the base class's time_internal and decides when the tile stops drawing and when
 * needsRemoving reports true.
 */
package com.calnozo.farmmatch.graphics;

import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.models.GameModel;
import com.calnozo.farmmatch.parameters.Params;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.XMath;

import javax.microedition.lcdui.Image;

public class Tile extends BackgroundElement {
	
	/**
	 * Type code: 'd' and 's' carry two and one chain overlays, 'f' and 'c' revert to a gem image
	 * when hit, and each of these ends as 'r'; 'n' is the default.
	 */
	private char tile_type;	
	/**
	 * Time of the previous render, used to get the elapsed time between frames; it starts far in
	 * the past.
	 */
	private long last_time = -100000;
	private float dest_y;
	private float dest_x;
	/**
	 * A speed of exactly plus or minus 166.66667 marks a swap move, and render keeps that speed
	 * constant instead of adding gravity.
	 */
	private float vel_y = 0;
	private float vel_x = 0;	
	private int tile_color;
	private String overlay = null;
	private long made_time = -100000;
	
	private boolean matched_indirectly = false;
	
	/**
	 * Nonzero only while an accelerateTo move is running.
	 */
	private long accel_start_time = 0;
	private float start_x;
	private float start_y;
	private boolean just_clicked = false;
	/**
	 * Hits queued but not yet applied; pending_hit_time is the earliest due time, or
	 * Long.MAX_VALUE when none are queued.
	 */
	private int pending_hits = 0;
	private long pending_hit_time = Long.MAX_VALUE;
	private MainActivity activity;
	private boolean matched_by_special = false;
	private int count_score = 80;
	private boolean unloaded = false;
	private float hint_scale = 1.0f;
	
	public void unload() {
		if (unloaded) return;
		unloaded = true;
		super.unload();
		if (overlay != null) assetloader.unload(overlay);
	}

	public Tile(MainActivity activity, String resource, int row, int col, float offset) {
		// The tile starts offset rows above its cell so it falls in. For example, row 2 with
		// offset 3 starts at y = -121.875 and falls to dest_y = -40.625.
		super(activity.getAssetLoader(), resource, (col-3.5f)*27.083334f, (row-3.5f-offset)*27.083334f, 1, 27.083334f);
		dest_y = (row-3.5f)*27.083334f;
		dest_x = (col-3.5f)*27.083334f;
		tile_color = -1;
		tile_type = 'n';
		this.activity = activity;
	}

	public Tile(MainActivity activity, String resource, int row, int col, float offset, char type, int color, long made_time) {
		super(activity.getAssetLoader(), resource, (col-3.5f)*27.083334f, (row-3.5f-offset)*27.083334f, 1, 27.083334f);
		dest_y = (row-3.5f)*27.083334f;
		dest_x = (col-3.5f)*27.083334f;
		tile_color = color;		
		setType(type);
		this.last_time = made_time;
		this.made_time = made_time;		
		this.activity = activity;
	}
	
	public float getHintScale() {
		return hint_scale;
	}
	
	public boolean isNew(long time) {
		return time == made_time;
	}
	
	public boolean wasMatchedBySpecial() {
		return matched_by_special;
	}
	
	public void matchSpecial() {
		matched_by_special = true;
	}

	public int getColor() {
		return tile_color;
	}
	
	/**
	 * Zero means not stamped. 'n' tiles can be removed as soon as the stamp passes, other types
	 * 300 ms later.
	 */
	public boolean needsRemoving(long time) {
		if (tile_type == 'n') return time_internal == 0 ? false : time > time_internal;
		return time_internal == 0 ? false : time > time_internal + 300;
	}

	public void setOverlay(String resource) {
		if (overlay != null) {
			assetloader.unload(overlay);
		}
		assetloader.load(resource, 1);
		overlay = resource;
	}
	
	/**
	 * Once a stamp exists, a later time is ignored, so the earliest stamp is kept.
	 */
	public void stampTime(long time) {
		if (time_internal > 0 && time > time_internal) return;
		super.stampTime(time);
	}
	
	public void stampDestroyed(long time, boolean indirect) {
		if (time_internal > 0 && time > time_internal) return;
		super.stampTime(time);
		this.matched_indirectly = indirect;
		setOverlay("effect_fadedcircle_white");
	}
	
	public boolean isIndirectMatch() {
		return matched_indirectly;
	}
	
	public void clearOverlay() {
		if (overlay != null) {
			assetloader.unload(overlay);
		}
		overlay = null;
	}

	public int getScore() {
		return count_score;
	}
	public void setScore(int score) {
		count_score = score;
	}	

	public boolean hasPendingHit() {
		return pending_hits > 0;
	}
	
	/**
	 * Queues at most one hit and keeps the earliest due time.
	 */
	public void hitCrate(long time) {
		if (pending_hits == 0) pending_hits++;
		if (time < pending_hit_time) pending_hit_time = time;
	}
	
	/**
	 * Queues one more hit and reports whether the queued hits destroy the tile. A 'd' tile gives
	 * false, false, then true on its third call, and 's' and 'f' survive only the first.
	 */
	public boolean hitDestroys(long time) {
		if (time < pending_hit_time) pending_hit_time = time;
		pending_hits++;
		if (tile_type == 'd' && pending_hits <= 2) return false;
		if (tile_type == 's' || tile_type == 'f') {
			if (pending_hits == 1) return false;
		}
		return true;
	}
	/**
	 * Applies one queued hit, stepping one lock stage: d to s, s to r, f to r with its colour's
	 * gem image restored, and c to r with a random colour.
	 */
	public void performHit() {
		pending_hits--;
		// A later hit keeps its own due time.
		if (pending_hits == 0) pending_hit_time = Long.MAX_VALUE;
		if (tile_type == 'd') {
			tile_type = 's';
			setOverlay("chain1");
			activity.getSounds().playEffect("break_chains");
		} else if (tile_type == 's') {
			tile_type = 'r';
			clearOverlay();
			activity.getSounds().playEffect("break_chains");
		} else if (tile_type == 'f') {
			tile_type = 'r';
			super.setResource(Params.GEM_IMG[tile_color]);
			activity.getSounds().playEffect("break_ice");
		} else if (tile_type == 'c') {
			tile_type = 'r';
			tile_color = (int)(XMath.random() * Params.GEM_IMG.length);
			super.setResource(Params.GEM_IMG[tile_color]);
			activity.playSound("break_crate");
		}
	}
	
	public boolean isLocked() {
		return (tile_type == 's' || tile_type == 'd' || tile_type == 'c' || tile_type == 'f' || tile_type == 'x');
	}
	
	public char getType() {
		return tile_type;
	}
	
	public void setType(char type) {
		tile_type = type;
		switch(type) {
		case 'm':
			setOverlay("diamond_glow");
			break;
		case 's':
			setOverlay("chain1");
			break;
		case 'd':
			setOverlay("chain2");
			break;
		default:
			clearOverlay();
			break;
		}
	}
	
	public boolean hasChains() {
		return (tile_type == 'd' || tile_type == 's');
	}
	
	/**
	 * The position is divided by z before the overlay is drawn centred there.
	 */
	public void drawChains(GraphicsContainer container, int anchor) {
		container.save();
		container.translate(x / z, y / z);
		Image img = assetloader.get(overlay);
		if (img != null) container.drawImage(img, -img.getWidth() / 2, -img.getHeight() / 2, anchor);
		container.restore();
	}
	
	public void setDestXSwap(float x) {
		dest_x = x;
		if (dest_x > this.x) {
			vel_x = 166.66667f;
		} else {
			vel_x = -166.66667f;
		}
	}
	
	public void setDestYSwap(float y) {
		dest_y = y;
		if (dest_y > this.y) {
			vel_y = 166.66667f;
		} else {
			vel_y = -166.66667f;
		}
	}
	
	/**
	 * Reuses the size of the vertical speed so a diagonal fall moves both axes at the same rate. A
	 * destination equal to x leaves vel_x unchanged.
	 */
	public void setDestX(float x) {
		dest_x = x;
		if (dest_x > this.x) {		
			vel_x = XMath.abs(vel_y);
		} else if (dest_x < this.x) {
			vel_x = -XMath.abs(vel_y);
		}
	}
		
	/**
	 * Resets an upward swap speed when the new target lies below, so gravity starts from zero.
	 */
	public void setDestY(float y) {
		if (vel_y == -166.66667f && y > this.y) {
			vel_y = 0;
		}
		dest_y = y;
	}
	
	/**
	 * For 500 ms render replaces the position with a cubic ease from the start point. At 250 ms
	 * the tile has covered 0.125 of the distance.
	 */
	public void accelerateTo(float x, float y, long time) {
		accel_start_time = time;
		dest_x = x;
		dest_y = y;
		start_x = this.x;
		start_y = this.y;
	}

	public boolean isMatched() {
		return time_internal != 0;
	}

	/**
	 * Exact comparison works because render clamps positions onto the destination.
	 */
	public boolean isInPlace() {		
		return (x == dest_x && y == dest_y);
	}

	/**
	 * Reverses the constructor's mapping: dest_y = -40.625 gives -1.5 + 3.5 = row 2.
	 */
	public int getRow() {
		return XMath.round(dest_y / 27.083334f + 3.5f);
	}
	
	public int getColumn() {
		return XMath.round(dest_x / 27.083334f + 3.5f);
	}

	public float getDestX() {
		return dest_x;
	}
	
	public float getDestY() {
		return dest_y;
	}
	
	public boolean didJustClick() {
		return just_clicked;
	}
	
	/**
	 * Always returns false. A due hit is applied before the early returns, and a matched tile
	 * stops drawing once its stamp has passed, or at once if it is 'r'.
	 */
	public boolean render(GraphicsContainer container, int anchor, long time, GameModel model) {
		
		hint_scale = 1.0f;
		if (pending_hits > 0 && time > pending_hit_time) performHit();
		just_clicked = false;
		if (time < last_time) return false;
		if (isMatched() && (time > time_internal || tile_type == 'r')) {
			return false;
		}
		float elapsed = (time - last_time) / 1000.0f;
		// A zero last_time counts as no elapsed time, so the first frame does not jump.
		if (this.last_time == 0) elapsed = 0;
			
		// falling tiles accelerate; swap movement keeps a constant speed
		if (vel_y != 166.66667f && vel_y != -166.66667f) {
		// The minimum caps the amount added in one frame, not the speed itself.
		vel_y += XMath.min(Params.TERMINAL_VELOCITY, 
				(Params.GRAVITY + Params.JERK * vel_y / Params.GRAVITY) * elapsed);	
		} 
		if (dest_y > y) {
			this.y = XMath.min(dest_y, this.y + elapsed * vel_y);
			if (dest_y == this.y && vel_y != 166.66667f && vel_y != -166.66667f) {
				// Set only when a fall lands, not a swap; it is cleared at the start of each
				// render, so it lasts one frame.
				just_clicked = true;
			}
		} else if(dest_y < y) {
			this.y = XMath.max(dest_y, this.y + elapsed * vel_y);
		}
		if (y == dest_y) {
			vel_y = 0;
		}
		
		if (dest_x > this.x) {
			// Keeps x within the remaining vertical distance of dest_x, so both axes arrive
			// together. With dest_x = 27 and 20 units still to fall, x is at least 7.
			if (vel_x != 166.66667f) this.x = XMath.max(this.x, dest_x - XMath.abs(y - dest_y));
			else this.x = XMath.min(dest_x, this.x + elapsed * vel_x);
		} else if (dest_x < this.x) {
			if (vel_x != -166.66667f) this.x = XMath.min(this.x, dest_x + XMath.abs(y - dest_y));
			else this.x = XMath.max(dest_x, this.x + elapsed * vel_x);
		}
		
		if (x == dest_x) {
			vel_x = 0;
		}
		
		// Applied after the normal movement, so the eased position wins for that frame.
		if (accel_start_time != 0) {
			if (time >= accel_start_time + 500) {
				x = dest_x;
				y = dest_y;
				accel_start_time = 0;
			} else {
				x = start_x + (dest_x - start_x) * XMath.pow((time - accel_start_time) / 500.0f, 3);
				y = start_y + (dest_y - start_y) * XMath.pow((time - accel_start_time) / 500.0f, 3);
			}
		}
		
		// fully inside the visible board
		if (y <= -13.514584f + model.getBotBound() && y >= 13.514584f + model.getTopBound()) {
			if (model.getHint() != null && 
					(this == model.getGems()[model.getHint()[0]][model.getHint()[1]] || 
							this == model.getGems()[model.getHint()[2]][model.getHint()[3]])) {
				// this is the hint gem
				hint_scale = 1.0f;
				// The pulse repeats every MATCH_HINT_DELAY after idling starts. During the first
				// 1500 ms of each cycle the scale peaks at 1.3 when hint_time modulo
				// MATCH_HINT_DURATION equals 250.
				long hint_time = (time - model.getIdleTime()) % Params.MATCH_HINT_DELAY;
				if (hint_time < 1500) {
					hint_scale = 1.0f + 0.3f * 
							(1.0f - 2.0f * Math.abs((hint_time % Params.MATCH_HINT_DURATION) - 250) / Params.MATCH_HINT_DURATION);
				}
				if (!(hint_scale > 1.15f)) super.render(container, anchor); //don't display during overlap
			} else if (overlay != null && overlay != "effect_fadedcircle_white") {
				// Chained tiles show their overlay fully opaque. Other overlays cycle their alpha
				// between 0 and 255 with time.
				if (tile_type == 's' || tile_type == 'd') super.renderWithBackdrop(container, anchor, overlay, 255);
				else super.renderWithBackdrop(container, anchor, overlay, 
						(int)XMath.abs(255.0f - (0.7f * time / 2.0f) % 511.0f));
			} else {				
				if (made_time + 600 > time) {
					super.render(container, anchor);
				} else {
					super.render(container, anchor);
				}
			}
		} else if (y <= 13.514584f + model.getBotBound() && y >= -13.514584f + model.getTopBound()) {
			// partly outside the board: draw only when the clipped part leaves the centre visible
			if (!super.prepare(container, anchor, 0.0f, 0.0f)) {
				return false;
			}			
			// The clip rows are in bitmap pixels, measured from the board bounds relative to the
			// tile centre.
			int clip_bottom = (int)XMath.min(bitmap.getHeight(), model.getBotBound() - super.getY() + bitmap.getHeight() / 2);
			int clip_top = (int)XMath.max(0.0f, model.getTopBound() - super.getY() + bitmap.getHeight() / 2);
			if (clip_top < bitmap.getWidth() / 2 && clip_bottom > bitmap.getWidth() / 2) {
				container.drawImage(bitmap, -bitmap.getWidth() / 2 , -bitmap.getHeight() / 2, anchor);
				if (overlay != null && tile_type == 's' || tile_type == 'd') {
					Image img = assetloader.get(overlay);
					if (img != null) container.drawImage(img, -img.getWidth() / 2, -img.getHeight() / 2, anchor);
				}
			}
			container.restore();
		}
		
		// Not reached on the early returns, so the next frame's elapsed time covers the skipped
		// frames.
		this.last_time = time;
		
		return false;
	}
}
