/*
 * Runs at the head of ChestBlock's use method and checks each server player's chest interaction
 * against block-use stages first, then block-state-use stages. For every stage that refuses the
 * interaction through canUse, that stage's execute is invoked for the player. Both loops receive
 * the full interaction, including the cancellable callback, wrapped in a BlockInteractStruct.
 */
package net.evtetec.sdmplayerstages.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.BlockStateUseStage;
import net.evtetec.sdmplayerstages.stages.types.BlockUseStage;
import net.evtetec.sdmplayerstages.struct.BlockInteractStruct;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChestBlock.class)
public class ChestBlockMixin {

    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    public void sdm$use(BlockState blockState, Level level, BlockPos pos, Player player, InteractionHand interactionHand, BlockHitResult blockHitResult, CallbackInfoReturnable<InteractionResult> cir) {
        // Non-server players pass through with no stage checks at all.
        if(player instanceof ServerPlayer serverPlayer) {
            // getKeys is filtered by the stage type of the passed constructor, so only block-use
            // stages are visited here.
            for (AbstractPlayerStage blockUseStage : StageContainer.INSTANCE.getKeys(new BlockUseStage.BlockUseStageConstructor())) {
                // A struct is created per stage, and every struct wraps the same callback.
                if(!blockUseStage.canUse(new BlockInteractStruct(blockState, level, pos, player, interactionHand, blockHitResult, cir), serverPlayer)) {
                    blockUseStage.execute(serverPlayer);
                }
            }
            // Block-state-use stages are checked after all block-use stages, with no break between
            // the loops.
            for (AbstractPlayerStage blockStateUseStage : StageContainer.INSTANCE.getKeys(new BlockStateUseStage.BlockStateUseStageConstructor())) {
                if(!blockStateUseStage.canUse(new BlockInteractStruct(blockState, level, pos, player, interactionHand, blockHitResult, cir), serverPlayer)) {
                    blockStateUseStage.execute(serverPlayer);
                }
            }
        }
    }
}
