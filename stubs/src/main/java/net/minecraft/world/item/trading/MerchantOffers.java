// Stand-in for Minecraft's MerchantOffers: each offer kept as its tag.
package net.minecraft.world.item.trading;

import java.util.ArrayList;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public class MerchantOffers extends ArrayList<CompoundTag> {

    /** writeToStream */
    public void m_45393_(FriendlyByteBuf buf) {
        buf.m_130130_(size());
        for (CompoundTag offer : this) buf.m_130079_(offer);
    }

    /** createFromStream */
    public static MerchantOffers m_45395_(FriendlyByteBuf buf) {
        MerchantOffers offers = new MerchantOffers();
        for (int i = buf.m_130242_(); i > 0; i--) offers.add(buf.m_130261_());
        return offers;
    }
}
