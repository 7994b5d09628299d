/*
 * Carries a compound tag from client to server and, when handled, logs each entry of its "keys"
 * list to the CraftTweaker logger named "Player Stages". SendRequestKeys builds and sends it; the
 * buffer constructor reads back exactly the one tag that write puts in, so decoding matches
 * encoding.
 */
package net.evtetec.sdmplayerstages.network;

import com.blamejared.crafttweaker.api.CraftTweakerAPI;

import dev.architectury.networking.NetworkManager;
import dev.architectury.networking.simple.BaseC2SMessage;
import dev.architectury.networking.simple.MessageType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;

public class GetRequestKeys extends BaseC2SMessage {

    public final CompoundTag nbt;

    public GetRequestKeys(CompoundTag nbt) {
        this.nbt = nbt;
    }

    public GetRequestKeys(FriendlyByteBuf buf) {
        nbt = buf.m_130261_();
    }

    @Override
    public MessageType getType() {
        return PlayerStagesNetwork.GET_REQUEST_KEY;
    }

    @Override
    public void write(FriendlyByteBuf friendlyByteBuf) {
        friendlyByteBuf.m_130079_(nbt);
    }

    @Override
    public void handle(NetworkManager.PacketContext packetContext) {
        // Expects the list stored under "keys" by SendRequestKeys; each element is turned into its
        // string form and logged as one line.
        ListTag keys = (ListTag) nbt.m_128423_("keys");
        for(Tag t : keys)
            CraftTweakerAPI.getLogger("Player Stages").info(t.m_7916_());
    }
}
