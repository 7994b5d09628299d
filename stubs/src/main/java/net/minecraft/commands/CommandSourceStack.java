// Stand-in for Minecraft's CommandSourceStack: who runs a command, a player or not.
package net.minecraft.commands;

import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {

    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    /** getPlayer: null for a source that is no player */
    public ServerPlayer m_230896_() {
        return player;
    }
}
