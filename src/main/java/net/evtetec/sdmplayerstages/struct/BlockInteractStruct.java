/*
 * Immutable bundle of a block interaction's arguments together with its Mixin callback, so one
 * object can be passed on instead of seven parameters.
 */
package net.evtetec.sdmplayerstages.struct;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class BlockInteractStruct {

    public final BlockState blockState;
    public final Level level;
    public final BlockPos pos;
    public final Player player;
    public final InteractionHand interactionHand;
    public final BlockHitResult blockHitResult;
    /**
     * Carrying the return callback lets a receiver set the InteractionResult handed back to the
     * caller, which ends the hooked method early when the injection is cancellable.
     */
    public final CallbackInfoReturnable<InteractionResult> cir;

    /**
     * Stores each argument as given, with no null checks or copying.
     */
    public BlockInteractStruct(BlockState blockState, Level level, BlockPos pos, Player player, InteractionHand interactionHand, BlockHitResult blockHitResult, CallbackInfoReturnable<InteractionResult> cir) {
        this.blockState = blockState;
        this.level = level;
        this.pos = pos;
        this.player = player;
        this.interactionHand = interactionHand;
        this.blockHitResult = blockHitResult;
        this.cir = cir;
    }
}
