// Stand-in for Architectury's BaseC2SMessage: from the client to the server.
package dev.architectury.networking.simple;

import dev.architectury.utils.Env;

public abstract class BaseC2SMessage extends BaseMessage {

    public void sendToServer() {
        deliver(Env.SERVER);
    }
}
