// Stand-in for Architectury's NetworkManager: the context a packet is handled in.
package dev.architectury.networking;

import dev.architectury.utils.Env;

public class NetworkManager {

    public interface PacketContext {

        Env getEnv();
    }
}
