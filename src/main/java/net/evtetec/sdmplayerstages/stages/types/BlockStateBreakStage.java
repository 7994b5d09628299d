/*
 * Refuses breaking of exact listed block states for players without the stage. canUse acts on a
 * BreakEvent: when the broken state equals a listed one and the stage is missing, it sends a red
 * message, cancels the event and returns false; every other input returns true. add appends
 * another instance's list when stage names are equal.
 */
package net.evtetec.sdmplayerstages.stages.types;

import java.util.ArrayList;
import java.util.List;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;

public class BlockStateBreakStage extends AbstractPlayerStage {

    public List<BlockState> blockList;

    public BlockStateBreakStage(String stage, List<BlockState> blockList) {
        super(stage);
        this.blockList = blockList;
    }

    @Override
    public <T> boolean canUse(T t, ServerPlayer serverPlayer) {

        if(t instanceof BlockEvent.BreakEvent e) {
            // List.contains compares whole states, so only a state equal to a listed one is
            // refused; the same block with other property values can still be broken.
            if(blockList.contains(e.getState())) {
                if(!GameStageHelper.hasStage(serverPlayer, stage)) {
                    // The message names the block of the state, not its property values.
                    serverPlayer.m_213846_(Component.m_237113_("Need \"" + stage + "\" stage to break " + e.getState().m_60734_().m_49954_().getString()).m_130940_(ChatFormatting.RED));
                    e.setCanceled(true);
                    return false;
                }
            }
        }

        // Non-break events, unlisted states and players who have the stage all reach this true.
        return true;
    }

    @Override
    public void execute(ServerPlayer serverPlayer) {

    }

    public boolean add(AbstractPlayerStage abstractPlayerStage) {
        if(abstractPlayerStage instanceof BlockStateBreakStage) {
            if(((BlockStateBreakStage) abstractPlayerStage).stage.equals(stage)) {
                blockList.addAll(((BlockStateBreakStage) abstractPlayerStage).blockList);
                return true;
            }
        }

        return false;
    }

    @Override
    public String getID() {
        return "blockStateBreak";
    }

    public static class BlockStateBreakStageConstructor extends Constructor {

        public AbstractPlayerStage getDefaultInstance() {
            return new BlockStateBreakStage("", new ArrayList<>());
        }
    }
}
