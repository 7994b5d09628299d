// Stand-in for Minecraft's ChestBlock: the chest block type.
package net.minecraft.world.level.block;

public class ChestBlock extends Block {

    public ChestBlock(String name, float explosionResistance) {
        super(name, explosionResistance);
    }
}
