// Stand-in for Minecraft's CropBlock: the crop block type.
package net.minecraft.world.level.block;

public class CropBlock extends Block {

    public CropBlock(String name, float explosionResistance) {
        super(name, explosionResistance);
    }
}
