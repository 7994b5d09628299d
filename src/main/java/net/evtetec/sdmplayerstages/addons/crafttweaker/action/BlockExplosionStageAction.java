/*
 * Runtime action that, when CraftTweaker applies it, stores a BlockExplosionStage holding the
 * given blocks under the stage name in StageContainer; describe() and systemName() feed
 * CraftTweaker's log.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import net.minecraft.world.level.block.Block;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.BlockExplosionStage;

@RequiredArgsConstructor
public class BlockExplosionStageAction implements IRuntimeAction {

    public final String stage;
    public final Block[] blocks;

    @Override
    public void apply() {
        // List.of throws NullPointerException on a null array or entry; the ArrayList wrap then
        // gives the stage a mutable copy separate from the script's array.
        StageContainer.INSTANCE.put(new BlockExplosionStage(stage, new ArrayList<>(List.of(blocks))));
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
