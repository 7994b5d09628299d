/*
 * Refuses interaction with exact listed block states for players without the stage. canUse acts on
 * a BlockInteractStruct: when its blockState equals a listed state and the stage is missing, it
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
import net.minecraft.world.level.block.state.BlockState;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;
import net.evtetec.sdmplayerstages.struct.BlockInteractStruct;

public class BlockStateUseStage extends AbstractPlayerStage {

    public List<BlockState> blocks  = new ArrayList<>();

    public BlockStateUseStage(String stage, List<BlockState> blocks) {
        super(stage);
        // Keeps the caller's list, so merges through add grow that same list.
        this.blocks = blocks;
    }

    @Override
    public <T> boolean canUse(T t, ServerPlayer serverPlayer) {

        if(t instanceof BlockInteractStruct i) {
            // Whole states are compared, so the same block with other property values is not
            // refused by this entry.
            if(blocks.contains(i.blockState)) {
                if(!GameStageHelper.hasStage(serverPlayer, stage)) {
                    serverPlayer.m_213846_(Component.m_237113_("Need \"" + stage + "\" stage to use " + i.blockState.m_60734_().m_49954_().getString()).m_130940_(ChatFormatting.RED));
                    // cir is both canceled and given FAIL as its return value.
                    i.cir.cancel();
                    i.cir.setReturnValue(InteractionResult.FAIL);

                    return false;
                }
            }
        }

        // Inputs that are not a BlockInteractStruct, unlisted states and players who have the
        // stage all pass.
        return true;
    }

    @Override
    public void execute(ServerPlayer serverPlayer) {

    }

    public boolean add(AbstractPlayerStage abstractPlayerStage) {
        if(abstractPlayerStage instanceof BlockStateUseStage) {
            if(((BlockStateUseStage) abstractPlayerStage).stage.equals(stage)) {
                blocks.addAll(((BlockStateUseStage) abstractPlayerStage).blocks);
                return true;
            }
        }

        return false;
    }

    @Override
    public String getID() {
        return "blockStateUse";
    }

    public static class BlockStateUseStageConstructor extends Constructor {

        public AbstractPlayerStage getDefaultInstance() {
            return new BlockStateUseStage("", new ArrayList<>());
        }
    }
}
