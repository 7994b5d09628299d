// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Block extends BlockBehaviour {

    public Block(String name, float explosionResistance) {
        super(name, explosionResistance);
    }

    /** getName */
    public MutableComponent m_49954_() {
        // Literal name here; Minecraft returns a translatable one.
        return Component.m_237113_(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
