/*
 * Bundles the stack, level, player and hand of an item use into one holder with final fields;
 * unlike the block and enchant holders it carries no Mixin callback.
 */
package net.evtetec.sdmplayerstages.struct;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemStackUseStruct {

    public final ItemStack itemStack;
    public final Level level;
    public final Player player;
    public final InteractionHand interactionHand;

    /**
     * Keeps the given stack reference, so later changes to that stack show through this field.
     */
    public ItemStackUseStruct(ItemStack itemStack, Level level, Player player, InteractionHand interactionHand) {
        this.itemStack = itemStack;
        this.level = level;
        this.player = player;
        this.interactionHand = interactionHand;
    }
}
