/*
 * Animates one board tile and tracks its locked state, pending hits and match timing. Cells sit
 * 19.86111 units apart, centred on column and row 3.5. The board model calls render once per frame
 * with the current time. Each call first applies a hit that has fallen due. It then advances
 * falling, swapping or eased motion toward dest_x/dest_y and draws the tile, either whole or
 * clipped to the model's top and bottom bounds. The inherited time_internal holds the match stamp,
 * and needsRemoving and isMatched read it; stampTime and stampDestroyed keep the earliest stamp.
 */
package com.calnozo.farmmatch.graphics;

import com.calnozo.farmmatch.main.MainActivity;
import com.calnozo.farmmatch.main.MainCanvas;
import com.calnozo.farmmatch.models.GameModel;
import com.calnozo.farmmatch.parameters.Params;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.XMath;

import javax.microedition.lcdui.Image;

public class Tile extends BackgroundElement {

    /**
     * Time of the previous render. Elapsed seconds are measured from it, and a value of 0 forces
     * elapsed to zero.
     */
    private long last_time = -100000L;
    private float dest_x, dest_y;
    private float vel_x = 0;
    private float vel_y = 0;
    private int tile_color;
    private String overlay = null;
    private long made_time = -100000L;
    private boolean matched_indirectly = false;
    // Start time and start position of an accelerateTo move
    private long accel_start_time = 0;
    private float start_x, start_y;
    private boolean just_clicked = false;
    private int count_score = 80;
    /**
     * Hits queued by hitCrate or hitDestroys. pending_hit_time is the earliest due time, and
     * Long.MAX_VALUE means none is due.
     */
    private int pending_hits = 0;
    private long pending_hit_time = Long.MAX_VALUE;
    private char tile_type;
    private MainActivity activity;
    private boolean matched_by_special = false;
    private boolean unloaded = false;
    private float hint_scale = 1;

    /**
     * The flag makes a repeated call do nothing, so the base image and the overlay are each
     * unloaded once.
     */
    public void unload() {
        if (unloaded) {
            return;
        }
        unloaded = true;
        super.unload();
        if (overlay != null) {
            assetloader.unload(overlay);
        }
    }

    public float getHintScale() {
        return hint_scale;
    }
    
    // Placeholder tile
    public Tile(MainActivity activity, String resource, int row, int column, float top_spacing) {
        // The start y is shifted up by top_spacing cells so the tile falls into its cell. For
        // example, column 0 gives x = -3.5 × 19.86111 ≈ -69.51.
        super(activity.getAssetLoader(), resource, (column - 3.5f) * 19.86111f, (row - 3.5f - top_spacing) * 19.86111f, 1, 19.86111f);
        dest_x = (column - 3.5f) * 19.86111f;
        dest_y = (row - 3.5f) * 19.86111f;
        tile_color = -1;
        tile_type = 'n';
        this.activity = activity;
    }

    public Tile(MainActivity activity, String resource, int row, int column, float top_spacing, char type, int color, long start_time) {
        super(activity.getAssetLoader(), resource, (column - 3.5f) * 19.86111f, (row - 3.5f - top_spacing) * 19.86111f, 1, 19.86111f);
        dest_x = (column - 3.5f) * 19.86111f;
        dest_y = (row - 3.5f) * 19.86111f;
        tile_color = color;
        setType(type);
        last_time = start_time;
        made_time = start_time;
        this.activity = activity;
    }

    /**
     * True only when time equals the start_time given to the constructor.
     */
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
     * Zero means not matched. An 'n' tile is removable as soon as time passes its stamp, and other
     * types 300 ms later: stamped at 1000, removable once time exceeds 1300.
     */
    public boolean needsRemoving(long time) {
        if (tile_type == 'n') {
            return time_internal != 0 && time > time_internal;
        }
        return time_internal != 0 && time > time_internal + 300L;
    }

    /**
     * Releases the previous overlay before loading the new one, so the tile holds at most one
     * overlay reference.
     */
    public void setOverlay(String resource) {
        if (overlay != null) {
            assetloader.unload(overlay);
        }
        assetloader.load(resource, 1);
        overlay = resource;
    }

    /**
     * Once a stamp is set, a later time is ignored and an earlier one replaces it: after 500, 700
     * is ignored but 400 is taken.
     */
    public void stampTime(long time) {
        if (time_internal > 0 && time > time_internal) {
            return;
        }
        super.stampTime(time);
    }

    /**
     * Uses the same earliest-stamp rule, then marks how the match happened and sets the white
     * faded circle, which render leaves out of the backdrop branch.
     */
    public void stampDestroyed(long time, boolean indirect) {
        if (time_internal > 0 && time > time_internal) {
            return;
        }
        super.stampTime(time);
        matched_indirectly = indirect;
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
     * Queues at most one hit however often it is called, but still moves the due time earlier.
     */
    public void hitCrate(long time) {
        if (pending_hits == 0) {
            pending_hits++;
        }
        if (time < pending_hit_time) {
            pending_hit_time = time;
        }
    }

    // Returns true if any of the hits would destroy the tile
    public boolean hitDestroys(long time) {
        if (time < pending_hit_time) {
            pending_hit_time = time;
        }
        pending_hits++;
        if (tile_type == 'd' && pending_hits <= 2) {
            return false;
        }
        if ((tile_type == 's' || tile_type == 'f') && pending_hits == 1) {
            return false;
        }
        return true;
    }

    /**
     * Applies one queued hit. The type steps d→s (single chain), s→r, f→r (plain gem image) or c→r
     * (gem of a fresh random colour); any other type only decrements the count.
     */
    public void performHit() {
        pending_hits--;
        // A later hit keeps its own due time.
        if (pending_hits == 0) {
            pending_hit_time = Long.MAX_VALUE;
        }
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
            // Scales the random value by the number of gem images and truncates it to get the
            // colour index.
            tile_color = (int) (XMath.random() * Params.GEM_IMG.length);
            super.setResource(Params.GEM_IMG[tile_color]);
            activity.playSound("break_crate");
        }
    }

    public boolean isLocked() {
        return tile_type == 's' || tile_type == 'd' || tile_type == 'c' || tile_type == 'f' || tile_type == 'x';
    }

    public char getType() {
        return tile_type;
    }

    /**
     * Only 's', 'm' and 'd' get an overlay; every other type drops the current one.
     */
    public void setType(char type) {
        tile_type = type;
        switch (type) {
            case 's':
                setOverlay("chain1");
                break;
            case 'm':
                setOverlay("diamond_glow");
                break;
            case 'd':
                setOverlay("chain2");
                break;
            default:
                clearOverlay();
        }
    }

    public boolean hasChains() {
        return tile_type == 'd' || tile_type == 's';
    }

    /**
     * Draws the overlay centred on the tile position divided by depth z. save and restore keep the
     * translation from leaking into later drawing.
     */
    public void drawChains(GraphicsContainer screen, int anchor) {
        screen.save();
        screen.translate(x / z, y / z);
        javax.microedition.lcdui.Image overlay_image = assetloader.get(overlay);
        if (overlay_image != null) {
            screen.drawImage(overlay_image, -overlay_image.getWidth() / 2, -overlay_image.getHeight() / 2, anchor);
        }
        screen.restore();
    }

    /**
     * Sets the fixed swap speed of ±122.22222 units/s. render treats exactly that value as swap
     * motion: linear movement with no gravity.
     */
    public void setDestXSwap(float destx) {
        dest_x = destx;
        if (dest_x > x) {
            vel_x = 122.22222f;
        } else {
            vel_x = -122.22222f;
        }
    }

    public void setDestYSwap(float desty) {
        dest_y = desty;
        if (dest_y > y) {
            vel_y = 122.22222f;
        } else {
            vel_y = -122.22222f;
        }
    }

    /**
     * Reuses the size of the vertical speed for sideways motion and leaves vel_x as it is when the
     * destination equals x.
     */
    public void setDestX(float dest_x) {
        this.dest_x = dest_x;
        if (this.dest_x > x) {
            vel_x = XMath.abs(vel_y);
        } else if (this.dest_x < x) {
            vel_x = -XMath.abs(vel_y);
        }
    }

    /**
     * A tile moving up at swap speed and now sent downward has its speed reset to 0, so gravity
     * takes over.
     */
    public void setDestY(float dest_y) {
        if (vel_y == -122.22222f && dest_y > y) {
            vel_y = 0;
        }
        this.dest_y = dest_y;
    }

    // Moves this tile to the given destination over 500 ms, starting at the given time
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

    public boolean isInPlace() {
        return x == dest_x && y == dest_y;
    }

    /**
     * Inverts the constructor mapping: dest_y ≈ 69.51 gives 69.51 / 19.86111 + 3.5 = 7. Rounding
     * absorbs float error.
     */
    public int getRow() {
        return (int) XMath.round(dest_y / 19.86111f + 3.5f);
    }

    public int getColumn() {
        return (int) XMath.round(dest_x / 19.86111f + 3.5f);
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

    public boolean render(GraphicsContainer screen, int anchor, long time, GameModel model) {
        hint_scale = 1;
        // Only one due hit is applied per frame, and it is applied before the early returns so it
        // happens even on frames that draw nothing.
        if (pending_hits > 0 && time > pending_hit_time) {
            performHit();
        }
        just_clicked = false;
        if (time < last_time) {
            return false;
        }
        // A matched tile stops drawing once time passes its stamp, and an 'r' tile stops as soon
        // as it is stamped.
        if (isMatched() && (time > time_internal || tile_type == 'r')) {
            return false;
        }
        float elapsed = (time - last_time) / 1000.0f;
        if (last_time == 0) {
            elapsed = 0;
        }
        if (vel_y != 122.22222f && vel_y != -122.22222f) {
            // Gravity adds (15.277778 + 50·vel_y)·elapsed, capped at 11.458333 per frame. From
            // rest at a 20 ms frame it adds ≈0.306; at vel_y = 10 the raw ≈10.3 stays under the
            // cap.
            vel_y += XMath.min(11.458333f, (15.277778f + 763.8889f * vel_y / 15.277778f) * elapsed);
        }
        // y is clamped to dest_y. A falling tile that is not swapping sets just_clicked on the
        // frame it lands.
        if (dest_y > y) {
            y = XMath.min(dest_y, y + elapsed * vel_y);
            if (dest_y == y && vel_y != 122.22222f && vel_y != -122.22222f) {
                just_clicked = true;
            }
        } else if (dest_y < y) {
            y = XMath.max(dest_y, y + elapsed * vel_y);
        }
        if (y == dest_y) {
            vel_y = 0;
        }
        if (dest_x > x) {
            // Outside a swap, x stays within the remaining vertical distance of dest_x, so it
            // slides diagonally and arrives together with y. With dest_x 19.86 away and y 10 short
            // of dest_y, x becomes dest_x − 10.
            if (vel_x != 122.22222f) {
                x = XMath.max(x, dest_x - (XMath.abs(y - dest_y)));
            } else {
                x = XMath.min(dest_x, x + elapsed * vel_x);
            }
        } else if (dest_x < x) {
            if (vel_x != -122.22222f) {
                x = XMath.min(x, dest_x + (XMath.abs(y - dest_y)));
            } else {
                x = XMath.max(dest_x, x + elapsed * vel_x);
            }
        }
        if (x == dest_x) {
            vel_x = 0;
        }
        // An active accelerateTo overrides the motion computed above.
        if (accel_start_time != 0) {
            if (time >= accel_start_time + 500) {
                x = dest_x;
                y = dest_y;
                accel_start_time = 0;
            } else {
                // Cubic ease-in: at 250 ms the fraction is 0.5³ = 0.125 of the distance, and from
                // 500 ms on the tile snaps to its destination.
                x = start_x + (dest_x - start_x) * XMath.pow((time - accel_start_time) / 500.0f, 3);
                y = start_y + (dest_y - start_y) * XMath.pow((time - accel_start_time) / 500.0f, 3);
            }
        }

        // Tiles inside this inner band are drawn unclipped. Tiles in the wider band below are
        // clipped against the model bounds.
        if (y <= -9.910694f + model.getBotBound() && y >= 9.910694f + model.getTopBound()) {
            if (model.getHint() != null && (this == model.getGems()[model.getHint()[0]][model.getHint()[1]] || this == model.getGems()[model.getHint()[2]][model.getHint()[3]])) {
                hint_scale = 1;
                // The hint repeats every 7000 ms from the model's idle time. During the first 1500
                // ms the scale rises to 1.3 and back three times, peaking at 250, 750 and 1250 ms;
                // the tile is drawn here only while the scale is at most 1.15.
                long hint_time = (time - model.getIdleTime()) % 7000;
                if (hint_time < 1500) {
                    hint_scale += 0.3f * (1-2*Math.abs(hint_time % 500-250)/500.0f);
                }
                if (hint_scale <= 1.15f) {
                    super.render(screen, anchor);
                }
            } else if (overlay != null && overlay != "effect_fadedcircle_white") {
                if (tile_type == 's' || tile_type == 'd') {
                    super.renderWithBackdrop(screen, anchor, overlay, (int) (255));
                } else {
                    // Chained tiles use full opacity. Others sweep the backdrop alpha from 255
                    // down to 0 and back over about 1460 ms, since 511 / 0.35 ≈ 1460.
                    super.renderWithBackdrop(screen, anchor, overlay, (int) XMath.abs(255 - 0.7f * time / 2.0f % 511));
                }
            } else if (made_time + 600 > time) {
                super.render(screen, anchor);
            } else {
                super.render(screen, anchor);
            }
        } else if (y <= 9.910694f + model.getBotBound() && y >= -9.910694f + model.getTopBound()) {
            if (!super.prepare(screen, anchor, 0, 0)) {
                return false;
            }
            // Turns the model bounds into clip edges in bitmap pixels relative to the tile centre,
            // using the graphics vertical scale. The image is drawn only when these edges straddle
            // half the bitmap width.
            int draw_clip_top = (int) XMath.max(0, model.getTopBound() - super.getY() + bitmap.getHeight() / MainCanvas.getGraphics().getVScale() / 2f);
            int draw_clip_bottom = (int) XMath.min(bitmap.getHeight() / MainCanvas.getGraphics().getVScale(), model.getBotBound() - super.getY() + bitmap.getHeight() / MainCanvas.getGraphics().getVScale() / 2f);

            if (draw_clip_top < bitmap.getWidth() / 2 && draw_clip_bottom > bitmap.getWidth() / 2) {
                screen.drawImage(bitmap, -bitmap.getWidth() / 2, -bitmap.getHeight() / MainCanvas.getGraphics().getVScale() / 2f, anchor);
                if (overlay != null && tile_type == 's' || tile_type == 'd') {
                    javax.microedition.lcdui.Image overlay_image = assetloader.get(overlay);
                    if (overlay_image != null) {
                        screen.drawImage(overlay_image, -overlay_image.getWidth() / 2, -overlay_image.getHeight() / 2, anchor);
                    }
                }
            }
            screen.restore();
        }
        // Early returns leave last_time unchanged, so the next frame's elapsed covers the skipped
        // interval.
        last_time = time;

        return false;
    }
}
