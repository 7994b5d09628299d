// Stand-in for Minecraft's AbstractFurnaceBlock: the furnace block type.
package net.minecraft.world.level.block;

public class AbstractFurnaceBlock extends Block {

    public AbstractFurnaceBlock(String name, float explosionResistance) {
        super(name, explosionResistance);
    }
}
