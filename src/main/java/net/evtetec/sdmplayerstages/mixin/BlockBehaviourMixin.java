/*
 * Injects at the head of BlockBehaviour's use method, which is the base behaviour shared by
 * blocks, and gates server-side interactions through two stage kinds in order: block-use stages,
 * then block-state-use stages. Each stage whose canUse returns false for the packed interaction
 * has execute called on the player. The cancellable callback travels inside the struct, so stage
 * code receives it along with the block state, position and hand.
 */
package net.evtetec.sdmplayerstages.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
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

@Mixin(BlockBehaviour.class)
public class BlockBehaviourMixin {

    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    public void sdm$use(BlockState blockState, Level level, BlockPos pos, Player player, InteractionHand interactionHand, BlockHitResult blockHitResult, CallbackInfoReturnable<InteractionResult> cir) {
        // Interactions whose player is not a ServerPlayer skip both loops entirely.
        if(player instanceof ServerPlayer serverPlayer) {
            // The constructor instance is only the key for getKeys, which returns the registered
            // stages of that type.
            for (AbstractPlayerStage blockUseStage : StageContainer.INSTANCE.getKeys(new BlockUseStage.BlockUseStageConstructor())) {
                // The struct is rebuilt for every stage rather than shared across iterations.
                if(!blockUseStage.canUse(new BlockInteractStruct(blockState, level, pos, player, interactionHand, blockHitResult, cir), serverPlayer)) {
                    blockUseStage.execute(serverPlayer);
                }
            }
            // This loop always follows the first one, even if several stages have already
            // executed.
            for (AbstractPlayerStage blockStateUseStage : StageContainer.INSTANCE.getKeys(new BlockStateUseStage.BlockStateUseStageConstructor())) {
                if(!blockStateUseStage.canUse(new BlockInteractStruct(blockState, level, pos, player, interactionHand, blockHitResult, cir), serverPlayer)) {
                    blockStateUseStage.execute(serverPlayer);
                }
            }
        }
    }
}
