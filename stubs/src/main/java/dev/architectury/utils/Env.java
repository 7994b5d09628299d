// Stand-in for Architectury's Env: the side a packet arrives on.
package dev.architectury.utils;

public enum Env {
    CLIENT, SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
