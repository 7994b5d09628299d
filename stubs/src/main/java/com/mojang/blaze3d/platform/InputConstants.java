// Stand-in for Minecraft's InputConstants: a physical key, named.
package com.mojang.blaze3d.platform;

public class InputConstants {

    public static class Key {

        public final String name;

        public Key(String name) {
            this.name = name;
        }
    }
}
