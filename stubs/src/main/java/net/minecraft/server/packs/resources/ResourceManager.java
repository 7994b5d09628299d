// Stand-in for Minecraft's ResourceManager.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
