// Stand-in for Minecraft's player Inventory: the four armor slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {

    /** armor */
    public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));

    /** getArmor */
    public ItemStack m_36052_(int slot) {
        return f_35975_.get(slot);
    }
}
