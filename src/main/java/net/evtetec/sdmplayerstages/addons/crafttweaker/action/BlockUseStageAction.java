/*
 * Runtime action that, once applied, stores a BlockUseStage listing the given blocks under the
 * stage name in StageContainer; describe() returns the line CraftTweaker logs and systemName() its
 * group label.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import net.minecraft.world.level.block.Block;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.BlockUseStage;

@RequiredArgsConstructor
public class BlockUseStageAction implements IRuntimeAction {

    public final String stage;
    public final Block[] blocks;

    @Override
    public void apply() {
        // The new ArrayList copy gives the stage its own list; List.of throws NullPointerException
        // on a null array or a null block, so nothing is stored then.
        StageContainer.INSTANCE.put(new BlockUseStage(stage, new ArrayList<>(List.of(blocks))));
    }

    @Override
    public String describe() {
        return "Added " + List.of(blocks) + " to " + stage + ".stage by type BlockUseStage";
    }

    @Override
    public String systemName() {
        return "Player Stages";
    }
}
