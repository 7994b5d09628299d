// Stand-in for Architectury's MessageType: a registered message id and its decoder.
package dev.architectury.networking.simple;

public class MessageType {

    public final String id;
    final MessageDecoder<? extends BaseMessage> decoder;

    MessageType(String id, MessageDecoder<? extends BaseMessage> decoder) {
        this.id = id;
        this.decoder = decoder;
    }
}
