/*
 * Runtime action that, when CraftTweaker applies it, stores a BlockBreakStage holding the given
 * blocks under the given stage name in StageContainer; describe() and systemName() give the text
 * CraftTweaker reports.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import net.minecraft.world.level.block.Block;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.BlockBreakStage;

@RequiredArgsConstructor
public class BlockBreakStageAction implements IRuntimeAction {

    public final String stage;
    public final Block[] blocks;

    @Override
    public void apply() {
        // The blocks are copied into a new ArrayList, so the stored stage is unaffected by later
        // edits to the array; an empty array yields a stage with no blocks.
        StageContainer.INSTANCE.put(new BlockBreakStage(stage, new ArrayList<>(List.of(blocks))));
    }

    @Override
    public String describe() {
        return "Added " + List.of(blocks) + " to " + stage + ".stage by type BlockBreakStage";
    }

    @Override
    public String systemName() {
        return "Player Stages";
    }
}
