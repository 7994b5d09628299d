// Stand-in for Minecraft's Items registry: the item the mod names.
package net.minecraft.world.item;

public class Items {

    /** enchanted book */
    public static final Item f_42690_ = new Item("Enchanted Book");
}
