/*
 * Groups the player, the enchantment instance and the Mixin callback of an enchantment event into
 * one holder whose final fields the constructor sets once.
 */
package net.evtetec.sdmplayerstages.struct;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class EnchantStruct {

    public final Player player;
    public final EnchantmentInstance instance;
    /**
     * A plain CallbackInfo carries no return value, so a receiver can only cancel the hooked
     * method.
     */
    public final CallbackInfo ci;

    public EnchantStruct(Player player, EnchantmentInstance instance, CallbackInfo ci) {
        this.player = player;
        this.instance = instance;
        this.ci = ci;
    }
}
