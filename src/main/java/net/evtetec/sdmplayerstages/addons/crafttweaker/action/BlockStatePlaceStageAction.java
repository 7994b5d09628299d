/*
 * Runtime action that, when applied by CraftTweaker, stores a BlockStatePlaceStage with the given
 * block states under the stage name in StageContainer; describe() gives the log line and
 * systemName() the group label.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import net.minecraft.world.level.block.state.BlockState;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.BlockStatePlaceStage;

@RequiredArgsConstructor
public class BlockStatePlaceStageAction implements IRuntimeAction {

    public final String stage;
    public final BlockState[] blocks;

    @Override
    public void apply() {
        // The new ArrayList copy decouples the stored stage from the script's array; an empty
        // array stores a stage with no states, and a null entry makes List.of throw
        // NullPointerException.
        StageContainer.INSTANCE.put(new BlockStatePlaceStage(stage, new ArrayList<>(List.of(blocks))));
    }

    @Override
    public String describe() {
        return "Added " + List.of(blocks) + " to " + stage + ".stage by type BlockStatePlaceStage";
    }

    @Override
    public String systemName() {
        return "Player Stages";
    }
}
