// Stand-in for Forge's ServerLifecycleHooks: the running server.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {

    private static final MinecraftServer currentServer = new MinecraftServer();

    /**
     * Never null here, unlike Forge without a server.
     */
    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }
}
