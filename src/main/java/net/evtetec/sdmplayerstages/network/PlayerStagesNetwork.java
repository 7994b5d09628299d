/*
 * Registers three message types on a single channel named "sdmplayerstages", two server-to-client
 * and one client-to-server, each with its buffer-reading constructor as decoder.
 */
package net.evtetec.sdmplayerstages.network;

import dev.architectury.networking.simple.MessageType;
import dev.architectury.networking.simple.SimpleNetworkManager;

public interface PlayerStagesNetwork {

    SimpleNetworkManager NET = SimpleNetworkManager.create("sdmplayerstages");

    MessageType SYNC_WITH_CLIENT = NET.registerS2C("sync_with_client", SyncWithClient::new);

    MessageType SEND_REQUEST_KEY = NET.registerS2C("send_request_key", SendRequestKeys::new);
    MessageType GET_REQUEST_KEY = NET.registerC2S("get_request_key", GetRequestKeys::new);

    /**
     * Invoking this static method initializes the interface, which runs the registrations above.
     */
    static void init() {
    }
}
