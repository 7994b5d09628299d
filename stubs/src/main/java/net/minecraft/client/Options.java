// Stand-in for Minecraft's client Options: its two key mapping arrays.
package net.minecraft.client;

public class Options {

    /** keyMappings */
    public KeyMapping[] f_92059_ = new KeyMapping[0];
    /** keyHotbarSlots */
    public KeyMapping[] f_92056_ = new KeyMapping[0];
}
