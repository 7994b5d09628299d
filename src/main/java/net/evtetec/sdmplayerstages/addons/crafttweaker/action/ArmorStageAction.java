/*
 * CraftTweaker runtime action that registers armor items under a stage: CTMethods builds it,
 * CraftTweaker calls apply() to store an ArmorStage in StageContainer, and describe() supplies the
 * log text.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import net.minecraft.world.item.ItemStack;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.ArmorStage;

@RequiredArgsConstructor
public class ArmorStageAction implements IRuntimeAction {

    public final String stage;
    public final ItemStack[] items;

    @Override
    public void apply() {
        // List.of rejects a null array or a null element with NullPointerException; the ArrayList
        // copy gives the stage its own mutable list, independent of the script's array.
        StageContainer.INSTANCE.put(new ArmorStage(stage, new ArrayList<>(List.of(items))));
    }

    @Override
    public String describe() {
        return "Added " + List.of(items) + " to " + stage + ".stage by type ArmorStage";
    }

    @Override
    public String systemName() {
        return "Player Stages";
    }
}
