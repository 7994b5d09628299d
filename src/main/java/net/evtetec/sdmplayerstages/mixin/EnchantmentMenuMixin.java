/*
 * Runs at the start of the enchanting menu's button click, on the server only. It builds the
 * enchantment offered under the clicked button and lets each stored enchant stage judge it. Each
 * stage that refuses the player runs its execute. Because the callback travels inside the struct,
 * a stage can cancel the click itself.
 */
package net.evtetec.sdmplayerstages.mixin;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.EnchantStage;
import net.evtetec.sdmplayerstages.struct.EnchantStruct;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hands the enchantment offered for the clicked button to every enchant stage.
 */
@Mixin(EnchantmentMenu.class)
public class EnchantmentMenuMixin {

    @Shadow @Final private int[] f_39447_;
    @Shadow @Final private int[] f_39448_;

    @Inject(method = "clickMenuButton", at = @At("HEAD"), cancellable = true)
    public void sdm$clickMenuButton(Player player, int id, CallbackInfoReturnable<Boolean> cir) {
        if(player instanceof ServerPlayer serverPlayer) {
            // The button id indexes both shadowed arrays: the f_39447_ entry becomes an
            // Enchantment through m_44697_, and the f_39448_ entry becomes the instance's level.
            EnchantmentInstance instance = new EnchantmentInstance(Enchantment.m_44697_(f_39447_[id]), f_39448_[id]);
            for (AbstractPlayerStage enchantStage : StageContainer.INSTANCE.getKeys(new EnchantStage.EnchantStageConstructor())) {
                if(!enchantStage.canUse(new EnchantStruct(player, instance, cir), serverPlayer)) {
                    // There is no early exit, so two refusing stages each run execute.
                    enchantStage.execute(serverPlayer);
                }
            }
        }
    }
}
