// Stand-in for Minecraft's Entity: its type, its name and its position.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public class Entity {

    private final EntityType<?> type;
    private final String name;
    public Vec3 position = new Vec3(0, 0, 0);

    public Entity(EntityType<?> type, String name) {
        this.type = type;
        this.name = name;
    }

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }

    /** getName */
    public Component m_7755_() {
        // This returns the name given to the constructor, whereas Minecraft gives a custom name or
        // the type's name.
        return Component.m_237113_(name);
    }

    /** distanceToSqr */
    public double m_20238_(Vec3 to) {
        double dx = position.x - to.x, dy = position.y - to.y, dz = position.z - to.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
