// Stand-in for CraftTweaker's CommandUtilities: chat to a player about the log file.
package com.blamejared.crafttweaker.api.command;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;

public class CommandUtilities {

    public static void send(Component component, ServerPlayer player) {
        player.m_213846_(component);
    }

    /** There the text opens the log on a click; a console has no clicks. */
    public static MutableComponent openingLogFile(MutableComponent component) {
        return component;
    }

    /**
     * This returns the text unstyled, whereas CraftTweaker's version restyles it.
     */
    public static MutableComponent makeNoticeable(MutableComponent component) {
        return component;
    }

    public static MutableComponent getFormattedLogFile() {
        return Component.m_237113_("logs/crafttweaker.log");
    }
}
