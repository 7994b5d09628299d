/*
 * Stage rule for worn armor. execute walks each index of f_35975_ and, when a piece matches the
 * configured list and the player lacks the stage, gives a red message, drops the piece and empties
 * the slot. canUse returns false for any input, and add merges another ArmorStage's list into this
 * one when both name the same stage.
 */
package net.evtetec.sdmplayerstages.stages.types;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;

public class ArmorStage extends AbstractPlayerStage {

    public List<ItemStack> armors = new ArrayList<>();

    public ArmorStage(String stage, List<ItemStack> armors) {
        super(stage);
        // Stores the caller's list itself, replacing the field's initial list, so later add calls
        // grow that same list.
        this.armors = armors;
    }

    @Override
    public <T> boolean canUse(T t, ServerPlayer serverPlayer) {
        return false;
    }

    @Override
    public void execute(ServerPlayer serverPlayer) {
        // Drops every restricted armor piece the player wears without the stage
        for(int i = 0; i < serverPlayer.m_150109_().f_35975_.size(); i++) {
            // A copy is tested because contains calls m_41721_(0) on its argument, which leaves
            // the worn stack unchanged.
            ItemStack itemStack = serverPlayer.m_150109_().m_36052_(i).m_41777_();
            if (contains(itemStack) && !GameStageHelper.hasStage(serverPlayer, stage)) {
                serverPlayer.m_213846_(Component.m_237113_("Need \"" + stage + "\" stage to equip " + itemStack.m_41786_().getString()).m_130940_(ChatFormatting.RED));
                // The drop takes the original slot stack and only afterwards is the slot set to
                // ItemStack.f_41583_; in the other order the replacement would be dropped.
                serverPlayer.m_36176_(serverPlayer.m_150109_().m_36052_(i), false);
                serverPlayer.m_150109_().f_35975_.set(i, ItemStack.f_41583_);
            }
        }
    }

    public boolean contains(ItemStack itemStack) {
        itemStack.m_41721_(0);

        for (ItemStack stack : this.armors) {
            // isItem begins with isSameItem, so this test passes exactly when isItem passes.
            if (ArmorStage.isSameItem(stack, itemStack) || ArmorStage.isItem(stack, itemStack)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isSameItem(ItemStack stack, ItemStack otherStack) {
        return stack.m_150930_(otherStack.m_41720_()) && stack.getAllEnchantments().equals(otherStack.getAllEnchantments());
    }

    public static boolean isItem(ItemStack itemStack0, ItemStack itemStack1) {
        // The last clause is the item test of isSameItem without the enchantment comparison, so
        // differing enchantments alone never make this false.
        return isSameItem(itemStack0, itemStack1) || ItemStack.m_150942_(itemStack0, itemStack1) || ItemStack.m_41728_(itemStack0, itemStack1) || itemStack0.m_150930_(itemStack1.m_41720_());
    }

    public boolean add(AbstractPlayerStage abstractPlayerStage) {
        if (abstractPlayerStage instanceof ArmorStage &&
                Objects.equals(((ArmorStage) abstractPlayerStage).stage, this.stage)) {
            this.armors.addAll(((ArmorStage) abstractPlayerStage).armors);
            return true;
        }

        return false;
    }

    @Override
    public String getID() {
        return "armor";
    }

    public static class ArmorStageConstructor extends Constructor {

        public AbstractPlayerStage getDefaultInstance() {
            return new ArmorStage("", new ArrayList<>());
        }
    }
}
