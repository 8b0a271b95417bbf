/*
 * Spawns one debris sprite from a random image set. It flies in a random 3D direction at the
 * per-type speed from Params, under gravity and drag. Each render call integrates position, depth
 * and spin from the elapsed time, and the sprite is drawn only while its depth is positive.
 * isDoneAnimating reports the end of the per-type fly time.
 */
package com.calnozo.farmmatch.graphics;

import com.calnozo.farmmatch.parameters.Params;
import com.calnozo.farmmatch.utils.GraphicsContainer;
import com.calnozo.farmmatch.utils.XMath;

public class Particle extends BackgroundElement {

    private float vel_x, vel_y, vel_z;
    private float angular_vel, angle;
    private int type;
    private long last_time, end_time;

    public Particle(AssetLoader loader, String images[], int type, float x, float y, long time) {
        super(loader, images[(int) (XMath.random() * images.length)], x, y, 1, 400);
        this.type = type;
        float dx, dy, dz;
        float len;
        // Centred random offsets are normalised to length 1, so every particle starts at exactly
        // PARTICLE_VEL[type].
        dx = XMath.random() - .5f;
        dy = XMath.random() - .5f;
        dz = XMath.random() - .5f;
        len = XMath.sqrt(dx * dx + dy * dy + dz * dz);
        dx /= len;
        dy /= len;
        dz /= len;
        vel_x = dx * Params.PARTICLE_VEL[this.type];
        vel_y = dy * Params.PARTICLE_VEL[this.type];
        vel_z = dz * Params.PARTICLE_VEL[this.type];
        angle = 0;
        // Spin rate is spread evenly between −MAX_ANGULAR_VEL and +MAX_ANGULAR_VEL for the type.
        angular_vel = XMath.random() * Params.MAX_ANGULAR_VEL[this.type] * 2 - Params.MAX_ANGULAR_VEL[this.type];
        last_time = time;
        end_time = last_time + Params.PARTICLE_FLY_TIME[this.type];
    }

    public boolean isDoneAnimating(long time) {
        if (time > end_time) {
            return true;
        }
        return false;
    }

    public boolean render(GraphicsContainer screen, int anchor, long time) {
        // The spawn time is recovered as end_time minus the fly time, and nothing happens before
        // it.
        if (time < end_time - Params.PARTICLE_FLY_TIME[this.type]) {
            return false;
        }
        float elapsed = (time - last_time) / 1000.0f;
        x += vel_x * elapsed;
        y += vel_y * elapsed;
        // Depth changes 152 times more slowly than x and y for the same speed.
        z += vel_z * elapsed / 152.0f;
        angle += (3600 + angular_vel * elapsed) % 360;
        // Gravity adds 305 units/s² to vel_y before drag is applied.
        vel_y += 305.0f * elapsed;
        // Drag divides each component by 1 + drag·elapsed/100 per frame, so the decay per second
        // depends on frame length.
        vel_y /= (1 + Params.PARTICLE_DRAG[this.type] * elapsed / 100);
        vel_x /= (1 + Params.PARTICLE_DRAG[this.type] * elapsed / 100);
        vel_z /= (1 + Params.PARTICLE_DRAG[this.type] * elapsed / 100);
        last_time = time;
        if (!super.prepare(screen, anchor, 0, 0)) {
            return false;
        }
        // A particle whose depth has dropped to zero or below is prepared and restored but not
        // drawn.
        if (z > 0) {
            screen.drawImage(bitmap, -bitmap.getWidth() / 2, -bitmap.getHeight() / 2, anchor);
        }
        screen.restore();
        return false;
    }
}
