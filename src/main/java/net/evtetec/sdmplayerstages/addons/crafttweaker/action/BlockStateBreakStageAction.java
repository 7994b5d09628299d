/*
 * Runtime action for specific block states rather than whole blocks: applying it stores a
 * BlockStateBreakStage with the given states under the stage name in StageContainer, and
 * describe() gives the log line.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import net.minecraft.world.level.block.state.BlockState;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.BlockStateBreakStage;

@RequiredArgsConstructor
public class BlockStateBreakStageAction implements IRuntimeAction {

    public final String stage;
    public final BlockState[] blocks;

    @Override
    public void apply() {
        // Each BlockState in the array is copied into a new mutable list for the stage; a null
        // array or a null state makes List.of throw NullPointerException before anything is
        // stored.
        StageContainer.INSTANCE.put(new BlockStateBreakStage(stage, new ArrayList<>(List.of(blocks))));
    }

    @Override
    public String describe() {
        return "Added " + List.of(blocks) + " to " + stage + ".stage by type BlockStateBreakStage";
    }

    @Override
    public String systemName() {
        return "Player Stages";
    }
}
