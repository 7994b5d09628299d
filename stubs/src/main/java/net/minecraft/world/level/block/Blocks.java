// Stand-in for Minecraft's Blocks registry: the block the stand-ins name.
package net.minecraft.world.level.block;

public class Blocks {

    public static final Block AIR = new Block("Air", 0);
}
