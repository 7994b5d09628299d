/*
 * Guards anvil combinations by enchantment level. canUse receives an AnvilUpdateEvent and picks
 * the stack that getBook finds, or falls back to the right input through itemEnchant. It cancels
 * the event and returns false when any enchantment on that stack is in the list, passes the level
 * test in apply, and the player lacks the stage. In every other case it returns true, including
 * for objects that are not anvil events. add merges rules only when stage, level and applyType all
 * match, and execute does nothing.
 */
package net.evtetec.sdmplayerstages.stages.types;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;
import net.evtetec.sdmplayerstages.struct.ApplyType;

public class EnchantAnvilStage extends AbstractPlayerStage {

    /**
     * Enchantments that can block; membership is tested with List.contains, so duplicates added by
     * add change nothing.
     */
    public List<Enchantment> enchantment;
    public int level;
    public ApplyType applyType;

    public EnchantAnvilStage(String stage, List<Enchantment> enchantment, int level, ApplyType applyType) {
        super(stage);
        this.enchantment = enchantment;
        this.level = level;
        this.applyType = applyType;
    }

    @Override
    public <T> boolean canUse(T object, ServerPlayer player) {
        if(object instanceof AnvilUpdateEvent event) {
            // Either input being the same object as ItemStack.f_41583_ ends the check with true;
            // this is an identity comparison, not a comparison of contents.
            if(event.getLeft() == ItemStack.f_41583_ || event.getRight() == ItemStack.f_41583_)
                return true;

            ItemStack item = getBook(event);
            // No enchanted book in the anvil: check the enchantments of the right item, which the
            // combination adds to the left one (the output is still empty during this event)
            if(item == ItemStack.f_41583_)
                return itemEnchant(event, player);

            // The first enchantment that matches cancels the event and stops the loop, so one
            // blocked enchantment is enough to block the whole combination.
            for (Map.Entry<Enchantment, Integer> entry : item.getAllEnchantments().entrySet()) {
                if(this.enchantment.contains(entry.getKey()) && apply(entry.getValue()) && !GameStageHelper.hasStage(player, stage) ) {
                    event.setCanceled(true);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same test as the loop in canUse, but run on the right-hand stack; canUse only calls it when
     * getBook returned ItemStack.f_41583_.
     */
    private boolean itemEnchant(AnvilUpdateEvent event, ServerPlayer player) {
        ItemStack item = event.getRight();

        for (Map.Entry<Enchantment, Integer> entry : item.getAllEnchantments().entrySet()) {
            if(this.enchantment.contains(entry.getKey()) && apply(entry.getValue()) && !GameStageHelper.hasStage(player, stage) ) {
                event.setCanceled(true);
                return false;
            }
        }
        return true;
    }

    /**
     * Example with the default LESS and level 0: any level of 0 or more returns false, so a
     * default rule blocks nothing until its level is raised.
     */
    private boolean apply(int eLevel) {
        switch (applyType) {
            case LESS -> {
                return eLevel < level;
            }
            case EQUAL -> {
                return eLevel == level;
            }
            case GREATER -> {
                return eLevel > level;
            }
            case LESS_EQUAL -> {
                return eLevel <= level;
            }
            case GREATER_EQUAL -> {
                return eLevel >= level;
            }
        }
        return false;
    }


    /**
     * The left stack is checked first, so when both sides are Items.f_42690_ the left one is
     * returned. With neither, this returns ItemStack.f_41583_ itself, which is what lets canUse's
     * identity check work.
     */
    public ItemStack getBook(AnvilUpdateEvent event) {
        if(event.getLeft().m_41720_() == Items.f_42690_)
            return event.getLeft();
        else if(event.getRight().m_41720_() == Items.f_42690_)
            return event.getRight();

        return ItemStack.f_41583_;
    }

    @Override
    public void execute(ServerPlayer player) {
    }

    /**
     * Objects.equals lets two null stage names match instead of throwing, but applyType.equals
     * still needs a non-null applyType on the other rule.
     */
    public boolean add(AbstractPlayerStage someStage) {
        if(someStage instanceof EnchantAnvilStage anvilStage) {
            if(anvilStage.applyType.equals(applyType) && anvilStage.level == level && Objects.equals(anvilStage.stage, stage)) {
                enchantment.addAll(anvilStage.enchantment);
                return true;
            }
        }
        return false;
    }

    @Override
    public String getID() {
        return "enchantAnvil";
    }

    public static class EnchantAnvilStageConstructor extends Constructor {

        public AbstractPlayerStage getDefaultInstance() {
            return new EnchantAnvilStage("", new ArrayList<>(), 0, ApplyType.LESS);
        }
    }
}
