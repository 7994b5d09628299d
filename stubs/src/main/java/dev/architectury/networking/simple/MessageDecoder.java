// Stand-in for Architectury's MessageDecoder: reads a message back from its bytes.
package dev.architectury.networking.simple;

import net.minecraft.network.FriendlyByteBuf;

@FunctionalInterface
public interface MessageDecoder<T extends BaseMessage> {

    T decode(FriendlyByteBuf buf);
}
