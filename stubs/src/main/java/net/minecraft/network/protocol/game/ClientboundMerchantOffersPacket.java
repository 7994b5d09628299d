// Stand-in for Minecraft's ClientboundMerchantOffersPacket (the mixin target).
package net.minecraft.network.protocol.game;

public class ClientboundMerchantOffersPacket {
}
