/*
 * Hooks the start of AbstractFurnaceBlock's use handler and, for server players only, checks the
 * interaction against every registered block-use stage and then every block-state-use stage. For
 * each stage whose canUse rejects the interaction, execute is called for that player. The callback
 * is injected as cancellable and is carried into each stage inside the struct.
 */
package net.evtetec.sdmplayerstages.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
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

@Mixin(AbstractFurnaceBlock.class)
public class AbstractFurnaceBlockMixin {

    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    public void sdm$use(BlockState blockState, Level level, BlockPos pos, Player player, InteractionHand interactionHand, BlockHitResult blockHitResult, CallbackInfoReturnable<InteractionResult> cir) {
        // Client-side player objects fail this check, so the stage checks run only for the
        // server's copy of the interaction.
        if(player instanceof ServerPlayer serverPlayer) {
            // A new BlockUseStageConstructor serves as the lookup key that selects this stage type
            // from the shared StageContainer.
            for (AbstractPlayerStage blockUseStage : StageContainer.INSTANCE.getKeys(new BlockUseStage.BlockUseStageConstructor())) {
                // A separate struct is built for each stage, and each one carries the same cir.
                if(!blockUseStage.canUse(new BlockInteractStruct(blockState, level, pos, player, interactionHand, blockHitResult, cir), serverPlayer)) {
                    blockUseStage.execute(serverPlayer);
                }
            }
            // There is no early exit, so this loop runs even when a block-use stage above has
            // already executed.
            for (AbstractPlayerStage blockStateUseStage : StageContainer.INSTANCE.getKeys(new BlockStateUseStage.BlockStateUseStageConstructor())) {
                if(!blockStateUseStage.canUse(new BlockInteractStruct(blockState, level, pos, player, interactionHand, blockHitResult, cir), serverPlayer)) {
                    blockStateUseStage.execute(serverPlayer);
                }
            }
        }
    }
}
