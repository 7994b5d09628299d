// Stand-in for Minecraft's EnchantmentMenu (the mixin target).
package net.minecraft.world.inventory;

public class EnchantmentMenu {
}
