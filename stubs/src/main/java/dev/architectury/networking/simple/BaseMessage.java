// Stand-in for Architectury's BaseMessage: encoded, decoded and handled on the other side, in this JVM.
package dev.architectury.networking.simple;

import dev.architectury.networking.NetworkManager;
import dev.architectury.utils.Env;

import net.minecraft.network.FriendlyByteBuf;

public abstract class BaseMessage {

    public abstract MessageType getType();

    public abstract void write(FriendlyByteBuf buf);

    public abstract void handle(NetworkManager.PacketContext context);

    protected void deliver(Env side) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        write(buf);
        getType().decoder.decode(buf).handle(() -> side);
    }
}
