// Stand-in for Minecraft's EnchantmentTableBlock: the enchanting table block type.
package net.minecraft.world.level.block;

public class EnchantmentTableBlock extends Block {

    public EnchantmentTableBlock(String name, float explosionResistance) {
        super(name, explosionResistance);
    }
}
