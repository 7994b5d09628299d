/*
 * Runtime action that, when applied, stores an EnchantStage holding the given enchantments, one
 * level and one ApplyType under the stage name in StageContainer; describe() names the
 * enchantments and the stage for CraftTweaker's log.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import net.minecraft.world.item.enchantment.Enchantment;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.EnchantStage;
import net.evtetec.sdmplayerstages.struct.ApplyType;

@RequiredArgsConstructor
public class EnchantStageAction implements IRuntimeAction {

    public final String stage;
    public final Enchantment[] enchantment;
    /**
     * The level and applyType are stored as given and apply to every enchantment in the array.
     */
    public final int level;
    public final ApplyType applyType;

    @Override
    public void apply() {
        // The enchantments are copied into a new mutable list, so the stage does not share the
        // script's array; level and applyType pass through without checks.
        StageContainer.INSTANCE.put(new EnchantStage(stage, new ArrayList<>(List.of(enchantment)), level, applyType));
    }

    @Override
    public String describe() {
        return "Added " + List.of(enchantment) + " to " + stage + ".stage by type EnchantStage";
    }

    @Override
    public String systemName() {
        return "Player Stages";
    }
}
