// Stand-in for Minecraft's BlockState: one state of a block; each state is its own object.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {

    private final Block block;
    private final Collection<Property<?>> properties = new ArrayList<>();

    public BlockState(Block block) {
        this.block = block;
    }

    /** getBlock */
    public Block m_60734_() {
        return block;
    }

    /** isAir */
    public boolean m_60795_() {
        return block == Blocks.AIR;
    }

    /** getProperties */
    public Collection<Property<?>> m_61147_() {
        // Always empty, since nothing adds to it, unlike a real state's property list.
        return properties;
    }

    public float getExplosionResistance(BlockGetter level, BlockPos pos, Explosion explosion) {
        return block.getExplosionResistance();
    }
}
