// Stand-in for Architectury's BaseS2CMessage: from the server to a player's client.
package dev.architectury.networking.simple;

import dev.architectury.utils.Env;

import net.minecraft.server.level.ServerPlayer;

public abstract class BaseS2CMessage extends BaseMessage {

    public void sendTo(ServerPlayer player) {
        // The player is ignored, so every send reaches the one client here.
        deliver(Env.CLIENT);
    }
}
