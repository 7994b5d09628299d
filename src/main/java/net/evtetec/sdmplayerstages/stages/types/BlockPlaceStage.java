/*
 * Refuses placing listed block types for players without the stage. canUse acts on an
 * EntityPlaceEvent: on a match with the stage missing it sends a red message, cancels the event
 * and returns false; every other input returns true. add appends another BlockPlaceStage's list
 * when stage names are equal.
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

public class BlockPlaceStage extends AbstractPlayerStage {

    public List<Block> blocks  = new ArrayList<>();

    public BlockPlaceStage(String stage, List<Block> blocks) {
        super(stage);
        // Keeps the caller's list, so merges through add grow that same list.
        this.blocks = blocks;
    }

    @Override
    public <T> boolean canUse(T t, ServerPlayer serverPlayer) {

        if(t instanceof BlockEvent.EntityPlaceEvent e) {
            // Matching goes by the block of the placed state, so any state of a listed block is
            // refused.
            if(blocks.contains(e.getPlacedBlock().m_60734_())) {
                if(!GameStageHelper.hasStage(serverPlayer, stage)) {
                    serverPlayer.m_213846_(Component.m_237113_("Need \"" + stage + "\" stage to place " + e.getPlacedBlock().m_60734_().m_49954_().getString()).m_130940_(ChatFormatting.RED));
                    // Canceling the event stops the placement, and the false return reports the
                    // refusal.
                    e.setCanceled(true);
                    return false;
                }
            }
        }

        // Other event types, unlisted blocks and players who have the stage all pass.
        return true;
    }

    @Override
    public void execute(ServerPlayer serverPlayer) {

    }

    public boolean add(AbstractPlayerStage abstractPlayerStage) {
        if(abstractPlayerStage instanceof BlockPlaceStage) {
            if(((BlockPlaceStage) abstractPlayerStage).stage.equals(stage)) {
                blocks.addAll(((BlockPlaceStage) abstractPlayerStage).blocks);
                return true;
            }
        }

        return false;
    }

    @Override
    public String getID() {
        return "blockPlace";
    }

    public static class BlockPlaceStageConstructor extends Constructor {

        public AbstractPlayerStage getDefaultInstance() {
            return new BlockPlaceStage("", new ArrayList<>());
        }
    }
}
