/*
 * Moves an image in a straight line from its start point toward a target at a constant 8 cells per
 * second. It optionally swaps between two frames while it flies. The constructor turns the
 * distance into an end time, isDoneAnimating compares against that end time, and render integrates
 * position from the time elapsed since its previous call.
 */
package com.calnozo.farmmatch.graphics;

import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.XMath;

public class Missile extends BackgroundElement {
    private float vel_x, vel_y;
    private long last_time, begin_time, end_time;
    private String frame1 = null, frame2 = null;

    public Missile(AssetLoader loader, String image, float x, float y, float depth, float dest_x, float dest_y, long time) {
        super(loader, image, x, y, 1, 400);
        float dist_x = dest_x - x;
        float dist_y = dest_y - y;
        // Normalising by the distance makes the speed independent of how far away the target is.
        float dist = XMath.sqrt(dist_x * dist_x + dist_y * dist_y);
        dist_x /= dist;
        dist_y /= dist;
        // Speed is 8 × 19.86111 ≈ 158.9 units per second along the unit direction, the same
        // 19.86111 step the unbuilt 176px Tile uses per row and column.
        vel_x = dist_x * 8 * 19.86111f;
        vel_y = dist_y * 8 * 19.86111f;
        z = 1;
        last_time = time;
        begin_time = time;
        // Flight time is distance × 1000 / (8 × 19.86111) ms, so a distance of 158.9 units gives
        // 1000 ms.
        end_time = last_time + (long)(XMath.sqrt(((dest_x - x) * (dest_x - x) + (dest_y - y) * (dest_y - y))) * 1000 / 8 / 19.86111f);
    }

    public boolean isDoneAnimating(long time) {
        if(time > end_time)
            return true;
        return false;
    }

    public void setFrames(String frame1, String frame2) {
        this.frame1 = frame1;
        this.frame2 = frame2;
    }

    public boolean render(GraphicsContainer screen, int anchor, long time) {
        if(time < begin_time)
            return false;
        if(frame1 != null) {
            // Alternates every 200 ms: frame1 when time / 200 is even and frame2 when it is odd.
            // setFrames should supply both frames.
            if((time / 200) % 2 == 0)
                super.setResource(frame1);
            else
                super.setResource(frame2);
        }
        float elapsed = (time - last_time) / 1000.0f;
        x += vel_x * elapsed;
        y += vel_y * elapsed;
        last_time = time;
        // Position and last_time advance even when prepare refuses to draw, so motion stays on
        // schedule.
        if(!super.prepare(screen, anchor, 0, 0))
            return false;
        screen.drawImage(bitmap, -bitmap.getWidth() / 2, -bitmap.getHeight() / 2, anchor);
        screen.restore();
        return false;
    }
}
