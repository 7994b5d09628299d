// Stand-in for Architectury's SimpleNetworkManager: registers message types under a namespace.
package dev.architectury.networking.simple;

public class SimpleNetworkManager {

    private final String namespace;

    private SimpleNetworkManager(String namespace) {
        this.namespace = namespace;
    }

    public static SimpleNetworkManager create(String namespace) {
        return new SimpleNetworkManager(namespace);
    }

    public MessageType registerS2C(String id, MessageDecoder<BaseS2CMessage> decoder) {
        // This only builds the type, whereas Architectury also registers the decoder with its
        // network channel.
        return new MessageType(namespace + ":" + id, decoder);
    }

    public MessageType registerC2S(String id, MessageDecoder<BaseC2SMessage> decoder) {
        return new MessageType(namespace + ":" + id, decoder);
    }
}
