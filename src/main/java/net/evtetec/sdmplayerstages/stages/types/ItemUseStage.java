/*
 * Describes items gated by a stage. canUse returns true only when the object is an ItemStack that
 * contains matches and the player does not have the stage; so, unlike the event-based stages here,
 * true marks a player lacking the stage, and nothing is cancelled. contains makes a copy with
 * damage 0 and tests it against each configured stack with isSameItem and then isItem. add merges
 * the lists of rules that share a stage, and execute does nothing.
 */
package net.evtetec.sdmplayerstages.stages.types;

import java.util.ArrayList;
import java.util.List;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;

public class ItemUseStage extends AbstractPlayerStage {

    /**
     * Configured stacks to match against; add appends to this list in place.
     */
    public List<ItemStack> items;

    public ItemUseStage(String stage, List<ItemStack> items) {
        super(stage);
        this.items = items;
    }

    @Override
    public <T> boolean canUse(T object, ServerPlayer player) {
        if(object instanceof ItemStack itemStack) {
            if(contains(itemStack)) {
                return !GameStageHelper.hasStage(player, stage);
            }
            return false;
        }
        return false;
    }

    public boolean contains(ItemStack itemStack) {
        // Sets the damage value of a copy to 0, so durability does not affect matching and the
        // caller's stack is left as it is.
        itemStack = itemStack.m_41777_();
        itemStack.m_41721_(0);

        // Returns on the first configured stack that matches; an empty items list gives false.
        for (ItemStack item : items) {
            if(isSameItem(item, itemStack))
                return true;
            else if (isItem(item, itemStack))
                return true;
        }

        return false;
    }

    /**
     * True when itemStack.m_150930_ accepts the item of s and both enchantment maps are equal;
     * Map.equals ignores entry order.
     */
    public static boolean isSameItem(ItemStack itemStack, ItemStack s) {
        if(itemStack.m_150930_(s.m_41720_()) && itemStack.getAllEnchantments().equals(s.getAllEnchantments())) return true;
        return false;
    }

    /**
     * Reached only after isSameItem has failed. Its last check is the item test without
     * enchantments, so a stack that differs only in enchantments still matches here.
     */
    public static boolean isItem(ItemStack itemStack, ItemStack s) {
        return isSameItem(itemStack, s) || ItemStack.m_150942_(itemStack, s) || ItemStack.m_41728_(itemStack, s) || itemStack.m_150930_(s.m_41720_());
    }

    @Override
    public void execute(ServerPlayer player) {

    }

    public boolean add(AbstractPlayerStage someStage) {
        if(someStage instanceof ItemUseStage useStage) {
            if(useStage.stage.equals(stage)) {
                items.addAll(useStage.items);
                return true;
            }
        }
        return false;
    }

    @Override
    public String getID() {
        return "itemUse";
    }

    public static class ItemUseStageConstructor extends AbstractPlayerStage.Constructor {
        public AbstractPlayerStage getDefaultInstance() {
            return new ItemUseStage("", new ArrayList<>());
        }
    }
}
