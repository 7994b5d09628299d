/*
 * Runtime action that, when CraftTweaker applies it, stores a BlockStateUseStage listing the given
 * block states under the stage name in StageContainer; describe() and systemName() give
 * CraftTweaker's report.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import net.minecraft.world.level.block.state.BlockState;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.BlockStateUseStage;

@RequiredArgsConstructor
public class BlockStateUseStageAction implements IRuntimeAction {

    public final String stage;
    public final BlockState[] blocks;

    @Override
    public void apply() {
        // States are copied into a fresh mutable list owned by the stage, so later edits to the
        // array are not seen; a null state makes List.of throw.
        StageContainer.INSTANCE.put(new BlockStateUseStage(stage, new ArrayList<>(List.of(blocks))));
    }

    @Override
    public String describe() {
        return "Added " + List.of(blocks) + " to " + stage + ".stage by type BlockStateUseStage";
    }

    @Override
    public String systemName() {
        return "Player Stages";
    }
}
