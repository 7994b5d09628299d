// Stand-in for Minecraft's FluidState: a fluid's explosion resistance, or no fluid.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;

public class FluidState {

    public static final FluidState EMPTY = new FluidState(0);

    private final float explosionResistance;

    public FluidState(float explosionResistance) {
        this.explosionResistance = explosionResistance;
    }

    /** isEmpty */
    public boolean m_76178_() {
        return this == EMPTY;
    }

    public float getExplosionResistance(BlockGetter level, BlockPos pos, Explosion explosion) {
        return explosionResistance;
    }
}
