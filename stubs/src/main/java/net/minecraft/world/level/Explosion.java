// Stand-in for Minecraft's Explosion: the entity that set it off, if any.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public class Explosion {

    private final Entity exploder;

    public Explosion(Entity exploder) {
        this.exploder = exploder;
    }

    public Entity getExploder() {
        return exploder;
    }
}
