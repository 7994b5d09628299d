// Stand-in for Minecraft's Explosion: the entity that set it off, if any, and where it happened.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Explosion {

    private final Entity exploder;
    private final Vec3 position;

    public Explosion(Entity exploder, double x, double y, double z) {
        this.exploder = exploder;
        this.position = new Vec3(x, y, z);
    }

    public Entity getExploder() {
        return exploder;
    }

    public Vec3 getPosition() {
        return position;
    }
}
