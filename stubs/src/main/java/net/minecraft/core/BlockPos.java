// Stand-in for Minecraft's BlockPos: the type of a block position that the hooks hand on.
package net.minecraft.core;

public class BlockPos {
}
