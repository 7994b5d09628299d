/*
 * Injects at the head of the merchant-offers packet's write method, writes the packet's shadowed
 * final fields to the buffer itself, and cancels so the packet's own write body does not run. The
 * reading side must consume the values in exactly this order.
 */
package net.evtetec.sdmplayerstages.mixin.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundMerchantOffersPacket;
import net.minecraft.world.item.trading.MerchantOffers;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientboundMerchantOffersPacket.class)
public class ClientboundMerchantOffersPacketMixin {

    @Shadow @Final private int f_132448_;

    @Shadow @Final private int f_132450_;

    @Shadow @Final private int f_132451_;

    @Shadow @Final private boolean f_132452_;

    @Shadow @Final private boolean f_132453_;

    @Shadow @Final private MerchantOffers f_132449_;

    // Replaces the vanilla serialization of the packet with this field order and encoding.
    @Inject(method = "write", at = @At("HEAD"), cancellable = true)
    public void sdm$write(FriendlyByteBuf pBuf, CallbackInfo ci) {
        pBuf.m_130130_(f_132448_);
        // The offers serialize themselves into the same buffer, after the first int and before the
        // remaining ints.
        f_132449_.m_45393_(pBuf);
        pBuf.m_130130_(f_132450_);
        pBuf.m_130130_(f_132451_);
        pBuf.writeBoolean(f_132452_);
        pBuf.writeBoolean(f_132453_);
        // Cancelling skips the vanilla body; without it the fields would be written a second time
        // after these.
        ci.cancel();
    }
}
