/*
 * Refuses placing exact listed block states for players without the stage. canUse acts on an
 * EntityPlaceEvent: when the placed state equals a listed one and the stage is missing, it sends a
 * red message, cancels the event and returns false; every other input returns true. add appends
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

public class BlockStatePlaceStage extends AbstractPlayerStage {

    public List<BlockState> blocks  = new ArrayList<>();

    public BlockStatePlaceStage(String stage, List<BlockState> blocks) {
        super(stage);
        this.blocks = blocks;
    }

    @Override
    public <T> boolean canUse(T t, ServerPlayer serverPlayer) {

        if(t instanceof BlockEvent.EntityPlaceEvent e) {
            // Matching compares whole states, so placing the same block with other property values
            // is not refused by this entry.
            if(blocks.contains(e.getPlacedBlock())) {
                if(!GameStageHelper.hasStage(serverPlayer, stage)) {
                    serverPlayer.m_213846_(Component.m_237113_("Need \"" + stage + "\" stage to place " + e.getPlacedBlock().m_60734_().m_49954_().getString()).m_130940_(ChatFormatting.RED));
                    e.setCanceled(true);
                    // Canceling stops the placement, and the false return reports the refusal.
                    return false;
                }
            }
        }

        // Other event types, unlisted states and players who have the stage all pass.
        return true;
    }

    @Override
    public void execute(ServerPlayer serverPlayer) {

    }

    public boolean add(AbstractPlayerStage abstractPlayerStage) {
        if(abstractPlayerStage instanceof BlockStatePlaceStage) {
            if(((BlockStatePlaceStage) abstractPlayerStage).stage.equals(stage)) {
                blocks.addAll(((BlockStatePlaceStage) abstractPlayerStage).blocks);
                return true;
            }
        }

        return false;
    }

    @Override
    public String getID() {
        return "blockStatePlace";
    }

    public static class BlockStatePlaceStageConstructor extends Constructor {

        public AbstractPlayerStage getDefaultInstance() {
            return new BlockStatePlaceStage("", new ArrayList<>());
        }
    }
}
