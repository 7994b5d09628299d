// Stand-in for Minecraft's Player: its inventory and the stacks it drops into the world.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {

    public static final EntityType<Player> TYPE = new EntityType<>("player");

    private final Inventory inventory = new Inventory();
    public final List<ItemStack> dropped = new ArrayList<>();

    public Player(String name) {
        super(TYPE, name);
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** drop */
    public void m_36176_(ItemStack stack, boolean throwRandomly) {
        // The stack is only recorded and throwRandomly is ignored; Minecraft spawns an item
        // entity.
        dropped.add(stack);
    }
}
