// Stand-in for Minecraft's NBT Tag: a value that writes itself in the binary NBT layout.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {

    byte getId();

    void write(DataOutput out) throws IOException;

    /** getAsString */
    String m_7916_();

    static Tag read(byte id, DataInput in) throws IOException {
        // Only string, list and compound tags are read here; Minecraft reads every NBT type.
        return switch (id) {
            case StringTag.ID -> StringTag.m_129297_(in.readUTF());
            case ListTag.ID -> ListTag.read(in);
            case CompoundTag.ID -> CompoundTag.read(in);
            default -> throw new IOException("Unknown tag type " + id);
        };
    }
}
