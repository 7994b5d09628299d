// Stand-in for Minecraft's Entity: its type, its name and its position.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class Entity {

    private final EntityType<?> type;
    private final String name;
    public BlockPos position = new BlockPos(0, 0, 0);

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
        return Component.m_237113_(name);
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return position;
    }
}
