/*
 * Server-to-client message whose whole payload is one compound tag; on the client it is loaded
 * into StageContainerClient.clientStages through SDMPlayerStages.Saver.load. write puts the tag
 * into the buffer and the buffer constructor reads it back in the same form.
 */
package net.evtetec.sdmplayerstages.network;

import dev.architectury.networking.NetworkManager;
import dev.architectury.networking.simple.BaseS2CMessage;
import dev.architectury.networking.simple.MessageType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.evtetec.sdmplayerstages.SDMPlayerStages;
import net.evtetec.sdmplayerstages.containers.StageContainerClient;

public class SyncWithClient extends BaseS2CMessage {

    public final CompoundTag nbt;

    public SyncWithClient(CompoundTag nbt) {
        this.nbt = nbt;
    }

    public SyncWithClient(FriendlyByteBuf buf) {
        nbt = buf.m_130261_();
    }

    @Override
    public MessageType getType() {
        return PlayerStagesNetwork.SYNC_WITH_CLIENT;
    }

    @Override
    public void write(FriendlyByteBuf friendlyByteBuf) {
        friendlyByteBuf.m_130079_(nbt);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void handle(NetworkManager.PacketContext packetContext) {
        // Only the client environment loads the tag; elsewhere the handler does nothing.
        if(packetContext.getEnv().isClient()) {
            SDMPlayerStages.Saver.load(
                    StageContainerClient.clientStages,
                    nbt
            );
        }
    }
}
