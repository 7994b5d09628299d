/*
 * Runtime action that, when CraftTweaker applies it, stores a BlockPlaceStage holding the given
 * blocks under the stage name in StageContainer; describe() and systemName() give CraftTweaker's
 * report text.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import net.minecraft.world.level.block.Block;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.BlockPlaceStage;

@RequiredArgsConstructor
public class BlockPlaceStageAction implements IRuntimeAction {

    public final String stage;
    public final Block[] blocks;

    @Override
    public void apply() {
        // The copy into a fresh ArrayList means the stored stage owns its list, so changing the
        // array afterwards has no effect; an empty array still stores a stage.
        StageContainer.INSTANCE.put(new BlockPlaceStage(stage, new ArrayList<>(List.of(blocks))));
    }

    @Override
    public String describe() {
        return "Added " + List.of(blocks) + " to " + stage + ".stage by type BlockPlaceStage";
    }

    @Override
    public String systemName() {
        return "Player Stages";
    }
}
