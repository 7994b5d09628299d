/*
 * Takes over ExplosionDamageCalculator's block resistance lookup, cancelling at the head so the
 * value computed here is always the one returned. Positions where both the block-state and
 * fluid-state checks hold get an empty result. Otherwise a player linked to the explosion is found
 * by the helper below. If a block-explosion or block-state-explosion stage lists this block or
 * state and that player lacks the stage, the result is 99999. Failing that, it is the larger of
 * the block and fluid resistances.
 */
package net.evtetec.sdmplayerstages.mixin;

import java.util.Optional;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.BlockExplosionStage;
import net.evtetec.sdmplayerstages.stages.types.BlockStateExplosionStage;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ExplosionDamageCalculator.class)
public class ExplosionDamageCalculatorMixin {

    @Inject(method = "getBlockExplosionResistance", at = @At("HEAD"), cancellable = true)
    public void sdm$getBlockExplosionResistance(Explosion explosion, BlockGetter blockGetter, BlockPos pos, BlockState blockState, FluidState fluidState, CallbackInfoReturnable<Optional<Float>> cir) {
        // Once cancelled, the vanilla body is skipped, so every path below must set a return value
        // itself.
        cir.cancel();
        if (blockState.m_60795_() && fluidState.m_76178_()) {
            cir.setReturnValue(Optional.empty());
            return;
        }

        ServerPlayer player = sdm$getServerPlayer(explosion);

        // With no player exploder and nobody online, player is null and the stage checks are
        // skipped, so normal resistance applies.
        if(player != null){
            for (AbstractPlayerStage blockExplosionStage : StageContainer.INSTANCE.getKeys(new BlockExplosionStage.BlockExplosionStageConstructor())) {
                // This matches on the block returned by m_60734_, so every state of a listed block
                // is covered.
                if(((BlockExplosionStage)blockExplosionStage).blocks.contains(blockState.m_60734_()) && !GameStageHelper.hasStage(player, blockExplosionStage.stage)) {
                    // The first matching stage decides the result, and no later stage is
                    // consulted.
                    cir.setReturnValue(Optional.of(99999F));
                    return;
                }
            }

            for (AbstractPlayerStage blockExplosionStage : StageContainer.INSTANCE.getKeys(new BlockStateExplosionStage.BlockStateExplosionStageConstructor())) {
                // This matches the exact BlockState, so other states of the same block are not
                // covered.
                if(((BlockStateExplosionStage)blockExplosionStage).blocks.contains(blockState) && !GameStageHelper.hasStage(player, blockExplosionStage.stage)) {
                    cir.setReturnValue(Optional.of(99999F));
                    return;
                }
            }
        }

        // For example, a block resistance of 6 and a fluid resistance of 100 yield
        // Optional.of(100).
        cir.setReturnValue(Optional.of(Math.max(blockState.getExplosionResistance(blockGetter, pos, explosion), fluidState.getExplosionResistance(blockGetter, pos, explosion))));

    }

    @Nullable
    @Unique
    private static ServerPlayer sdm$getServerPlayer(Explosion explosion) {
        ServerPlayer player = null;
        // The exploder entity is preferred whenever it is itself a server player.
        Entity entity = explosion.getExploder();
        if(entity instanceof ServerPlayer) player = (ServerPlayer) entity;
        if(player == null) {
            // Without a player exploder, pick the online player nearest the explosion
            for (int i = 0; i < ServerLifecycleHooks.getCurrentServer().m_6846_().m_11309_(); i++) {
                ServerPlayer p = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().get(i);
                // On the first iteration the candidate is the first listed player, who is then
                // compared against itself.
                if(player == null) {
                    player = p;
                }
                // The comparison is strict, so ties keep the earlier player. For m_20238_ values
                // of 25, 9 and 16, the second player is kept.
                if(player.m_20238_(explosion.getPosition()) > p.m_20238_(explosion.getPosition())){
                    player = p;
                }
            }
        }

        return player;
    }
}
