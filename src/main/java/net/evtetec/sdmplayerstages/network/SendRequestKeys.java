/*
 * Server-to-client request with no payload. On the client it gathers the KeyMapping entries of two
 * collections reached from Minecraft.m_91087_(), formats each as a string, and replies with a
 * GetRequestKeys message holding them under "keys", which the server then logs.
 */
package net.evtetec.sdmplayerstages.network;

import dev.architectury.networking.NetworkManager;
import dev.architectury.networking.simple.BaseS2CMessage;
import dev.architectury.networking.simple.MessageType;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class SendRequestKeys extends BaseS2CMessage {

    public SendRequestKeys() {
    }

    public SendRequestKeys(FriendlyByteBuf buf) {
    }

    @Override
    public MessageType getType() {
        return PlayerStagesNetwork.SEND_REQUEST_KEY;
    }

    /**
     * Writes nothing, matching the buffer constructor that reads nothing.
     */
    @Override
    public void write(FriendlyByteBuf friendlyByteBuf) {
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void handle(NetworkManager.PacketContext packetContext) {
        // The body uses client-only classes, so it runs only when the packet context reports the
        // client environment.
        if(packetContext.getEnv().isClient()) {
            CompoundTag nbt = new CompoundTag();
            ListTag allKeys = new ListTag();

            for(KeyMapping keyMapping : Minecraft.m_91087_().f_91066_.f_92059_) {
                // Each entry is "Name: " plus m_90860_(), six spaces, then the display string of
                // m_90863_().
                String keyEntry = "Name: " + keyMapping.m_90860_();
                keyEntry += "      " + keyMapping.m_90863_().getString();
                allKeys.add(StringTag.m_129297_(keyEntry));
            }

            for(KeyMapping keyMapping : Minecraft.m_91087_().f_91066_.f_92056_) {
                String keyEntry = "Name: " + keyMapping.m_90860_();
                keyEntry += "      " + keyMapping.m_90863_().getString();
                allKeys.add(StringTag.m_129297_(keyEntry));
            }

            nbt.m_128365_("keys", allKeys);

            // Both loops append to one list, so entries from the first collection come before
            // those of the second.
            new GetRequestKeys(nbt).sendToServer();
        }
    }
}
