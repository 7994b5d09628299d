/*
 * Client-only hook on KeyMapping.consumeClick that blocks key presses gated by key stages. Each
 * KeyStage from the client stage container whose keys include this mapping's f_90813_ string is
 * checked, and if the local player (Minecraft.m_91087_().f_91074_) lacks that stage, the click is
 * reported as not consumed.
 */
package net.evtetec.sdmplayerstages.mixin;

import com.mojang.blaze3d.platform.InputConstants;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;
import net.evtetec.sdmplayerstages.containers.StageContainerClient;
import net.evtetec.sdmplayerstages.stages.types.KeyStage;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@OnlyIn(Dist.CLIENT)
@Mixin(value = KeyMapping.class)
public class KeyMappingMixin {

    @Shadow private InputConstants.Key f_90816_;
    @Shadow @Final private String f_90813_;

    @Inject(method = "consumeClick", at = @At("HEAD"), cancellable = true)
    public void sdm$consumeClick(CallbackInfoReturnable<Boolean> cir) {
        // Stages come from the client-side container here, not from the server StageContainer.
        for (AbstractPlayerStage clientStagesKey : StageContainerClient.clientStages.getKeys(new KeyStage.KeyStageConstructor())) {
            if(((KeyStage)clientStagesKey).keys.contains(f_90813_) && !GameStageHelper.hasStage(Minecraft.m_91087_().f_91074_, clientStagesKey.stage)) {
                // Setting the return value cancels the method, so it returns false. The loop keeps
                // going, but any further matches can only set the same false.
                cir.setReturnValue(false);
            }
        }
    }

}
