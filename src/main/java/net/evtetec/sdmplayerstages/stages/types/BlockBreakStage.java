/*
 * Refuses breaking of listed block types for players without the stage. canUse acts on a
 * BreakEvent: on a match with the stage missing it sends a red message, cancels the event and
 * returns false; every other input returns true. add appends another BlockBreakStage's list when
 * stage names are equal, and the Constructor subclass supplies an instance with an empty list.
 */
package net.evtetec.sdmplayerstages.stages.types;

import java.util.ArrayList;
import java.util.List;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.level.BlockEvent;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;

public class BlockBreakStage extends AbstractPlayerStage {

    public List<Block> blockList;

    public BlockBreakStage(String stage, List<Block> blockList) {
        super(stage);
        this.blockList = blockList;
    }

    @Override
    public <T> boolean canUse(T t, ServerPlayer serverPlayer) {

        if(t instanceof BlockEvent.BreakEvent e) {
            // Matching goes by the block of the broken state, so every state of a listed block is
            // refused.
            if(blockList.contains(e.getState().m_60734_())) {
                if(!GameStageHelper.hasStage(serverPlayer, stage)) {
                    serverPlayer.m_213846_(Component.m_237113_("Need \"" + stage + "\" stage to break " + e.getState().m_60734_().m_49954_().getString()).m_130940_(ChatFormatting.RED));
                    e.setCanceled(true);
                    return false;
                }
            }
        }

        // Inputs that are not a BreakEvent, unlisted blocks and players who have the stage all
        // reach this true.
        return true;
    }

    @Override
    public void execute(ServerPlayer serverPlayer) {
    }

    public boolean add(AbstractPlayerStage abstractPlayerStage) {
        if(abstractPlayerStage instanceof BlockBreakStage) {
            if(((BlockBreakStage) abstractPlayerStage).stage.equals(stage)) {
                // Lists are appended as they are, so a block present in both ends up listed twice;
                // contains answers the same either way.
                blockList.addAll(((BlockBreakStage) abstractPlayerStage).blockList);
                return true;
            }
        }

        return false;
    }

    @Override
    public String getID() {
        return "blockBreak";
    }

    public static class BlockBreakStageConstructor extends Constructor {

        public AbstractPlayerStage getDefaultInstance() {
            return new BlockBreakStage("", new ArrayList<>());
        }
    }
}
