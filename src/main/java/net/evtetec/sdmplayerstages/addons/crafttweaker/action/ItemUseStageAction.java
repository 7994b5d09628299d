/*
 * Runtime action that, when applied, registers an ItemUseStage holding the given stage name and
 * item stacks in StageContainer.INSTANCE, where the item-use handler in ModEvents later reads it.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.ItemUseStage;

public class ItemUseStageAction implements IRuntimeAction {

    public final String stage;
    public final ItemStack[] itemStacks;

    public ItemUseStageAction(String stage, ItemStack[] itemStacks) {
        this.stage = stage;
        this.itemStacks = itemStacks;
    }

    @Override
    public void apply() {
        // Each call builds a new ItemUseStage with its own mutable copy of the array's contents; a
        // null stack makes List.of throw NullPointerException.
        StageContainer.INSTANCE.put(new ItemUseStage(stage, new ArrayList<>(List.of(itemStacks))));
    }

    @Override
    public String describe() {
        return "Added " + List.of(itemStacks) + " to " + stage + ".stage by type ItemUseStages";
    }

    @Override
    public String systemName() {
        return "Player Stages";
    }
}
