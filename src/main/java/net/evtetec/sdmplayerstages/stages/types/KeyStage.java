/*
 * Holds a stage name with a list of string keys and saves them to NBT; canUse returns false and
 * execute does nothing. serializeNBT stores the stage under "stage" and the keys as StringTags in
 * a ListTag under "keys". deserializeNBT reads those same two names back after clearing the
 * current keys, so the two methods must keep their tag names in step.
 */
package net.evtetec.sdmplayerstages.stages.types;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;

public class KeyStage extends AbstractPlayerStage {

    /**
     * The initial list is replaced by the constructor's argument; add and deserializeNBT change it
     * in place, so it must be mutable.
     */
    public List<String> keys = new ArrayList<>();

    public KeyStage(String stage, List<String> keys) {
        super(stage);
        this.keys = keys;
    }

    @Override
    public <T> boolean canUse(T object, ServerPlayer player) {
        return false;
    }

    @Override
    public void execute(ServerPlayer player) {
    }

    public boolean add(AbstractPlayerStage someStage) {
        if(someStage instanceof  KeyStage keyStage) {
            if(keyStage.stage.equals(stage)) {
                keys.addAll(keyStage.keys);
                return true;
            }
        }
        return false;
    }

    @Override
    public String getID() {
        return "keyStage";
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128359_("stage", stage);
        ListTag keys = new ListTag();
        for (String key : this.keys) {
            keys.add(StringTag.m_129297_(key));
        }
        nbt.m_128365_("keys", keys);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Clearing first keeps a second load from appending to keys left by an earlier one.
        this.keys.clear();
        // The cast expects "keys" to hold a ListTag, as serializeNBT writes it; each element is
        // turned back into a string with m_7916_.
        ListTag keys = (ListTag) nbt.m_128423_("keys");
        for (Tag key : keys) {
            this.keys.add(key.m_7916_());
        }
        this.stage = nbt.m_128461_("stage");
    }

    public static class KeyStageConstructor extends AbstractPlayerStage.Constructor {
        public AbstractPlayerStage getDefaultInstance() {
            return new KeyStage("", new ArrayList<>());
        }
    }
}
