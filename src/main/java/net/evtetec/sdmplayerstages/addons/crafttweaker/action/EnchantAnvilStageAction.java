/*
 * Runtime action that, when applied, stores an EnchantAnvilStage holding the given enchantments,
 * one level and one ApplyType under the stage name in StageContainer; describe() names the
 * enchantments and the stage for CraftTweaker's log.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import net.minecraft.world.item.enchantment.Enchantment;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.EnchantAnvilStage;
import net.evtetec.sdmplayerstages.struct.ApplyType;

@RequiredArgsConstructor
public class EnchantAnvilStageAction implements IRuntimeAction {

    public final String stage;
    public final Enchantment[] enchantment;
    /**
     * The level and applyType from the script are stored unchanged and shared by every enchantment
     * in the array.
     */
    public final int level;
    public final ApplyType applyType;
    @Override
    public void apply() {
        // List.of throws NullPointerException on a null array or entry; otherwise the enchantments
        // are copied into a fresh ArrayList owned by the new stage.
        StageContainer.INSTANCE.put(new EnchantAnvilStage(stage, new ArrayList<>(List.of(enchantment)), level, applyType));
    }

    @Override
    public String describe() {
        return "Added " + List.of(enchantment) + " to " + stage + ".stage by type EnchantAnvilStage";
    }

    @Override
    public String systemName() {
        return "Player Stages";
    }
}
