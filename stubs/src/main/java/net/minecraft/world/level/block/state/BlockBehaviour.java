// Stand-in for Minecraft's BlockBehaviour: a block's name and explosion resistance.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {

    protected final String name;
    protected final float explosionResistance;

    protected BlockBehaviour(String name, float explosionResistance) {
        this.name = name;
        this.explosionResistance = explosionResistance;
    }

    public float getExplosionResistance() {
        return explosionResistance;
    }
}
