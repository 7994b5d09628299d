/*
 * Runtime action that, once CraftTweaker applies it, stores a BlockStateExplosionStage holding the
 * given block states under the stage name in StageContainer; describe() and systemName() provide
 * CraftTweaker's report text.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import net.minecraft.world.level.block.state.BlockState;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.BlockStateExplosionStage;

@RequiredArgsConstructor
public class BlockStateExplosionStageAction implements IRuntimeAction {

    public final String stage;
    public final BlockState[] blocks;

    @Override
    public void apply() {
        // The states are copied into a new ArrayList, so the stage keeps its own list; List.of
        // throws NullPointerException if the array or any state in it is null.
        StageContainer.INSTANCE.put(new BlockStateExplosionStage(stage, new ArrayList<>(List.of(blocks))));
    }

    @Override
    public String describe() {
        return "Added " + List.of(blocks) + " to " + stage + ".stage by type BlockExplosionStage";
    }

    @Override
    public String systemName() {
        return "Player Stages";
    }
}
