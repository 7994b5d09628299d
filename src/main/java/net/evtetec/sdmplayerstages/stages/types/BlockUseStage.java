/*
 * Refuses interaction with listed block types for players without the stage. canUse acts on a
 * BlockInteractStruct: when the block of its blockState is listed and the stage is missing, it
 * sends a red message, cancels the struct's cir with InteractionResult.FAIL as the result and
 * returns false; any other input returns true. add merges lists of instances that share a stage
 * name.
 */
package net.evtetec.sdmplayerstages.stages.types;

import java.util.ArrayList;
import java.util.List;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.Block;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;
import net.evtetec.sdmplayerstages.struct.BlockInteractStruct;

public class BlockUseStage extends AbstractPlayerStage {

    public List<Block> blocks  = new ArrayList<>();

    public BlockUseStage(String stage, List<Block> blocks) {
        super(stage);
        // Keeps the caller's list, so merges through add grow that same list.
        this.blocks = blocks;
    }

    @Override
    public <T> boolean canUse(T t, ServerPlayer serverPlayer) {

        if(t instanceof BlockInteractStruct i) {
            // Matching goes by the block taken from the state, so every state of a listed block is
            // refused.
            if(blocks.contains(i.blockState.m_60734_())) {
                if(!GameStageHelper.hasStage(serverPlayer, stage)) {
                    serverPlayer.m_213846_(Component.m_237113_("Need \"" + stage + "\" stage to use " + i.blockState.m_60734_().m_49954_().getString()).m_130940_(ChatFormatting.RED));
                    // cir is both canceled and given FAIL as its return value.
                    i.cir.cancel();
                    i.cir.setReturnValue(InteractionResult.FAIL);

                    return false;
                }
            }
        }

        // Inputs that are not a BlockInteractStruct, unlisted blocks and players who have the
        // stage all pass.
        return true;
    }

    @Override
    public void execute(ServerPlayer serverPlayer) {

    }

    public boolean add(AbstractPlayerStage abstractPlayerStage) {
        if(abstractPlayerStage instanceof BlockUseStage) {
            if(((BlockUseStage) abstractPlayerStage).stage.equals(stage)) {
                blocks.addAll(((BlockUseStage) abstractPlayerStage).blocks);
                return true;
            }
        }

        return false;
    }

    @Override
    public String getID() {
        return "blockUse";
    }

    public static class BlockUseStageConstructor extends Constructor {

        public AbstractPlayerStage getDefaultInstance() {
            return new BlockUseStage("", new ArrayList<>());
        }
    }
}
