// Stand-in for Minecraft's ServerPlayer: its chat is printed and kept for a reader.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {

    public final List<Component> chat = new ArrayList<>();

    public ServerPlayer(String name) {
        super(name);
    }

    /** sendSystemMessage */
    public void m_213846_(Component message) {
        chat.add(message);
        System.out.println("[to " + m_7755_().getString() + "] " + message.getString());
    }
}
