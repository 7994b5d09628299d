// Stand-in for Minecraft's ListTag: tags of one type in order.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * This takes tags of any type, whereas Minecraft's ListTag rejects a tag unlike the list's type.
 */
public class ListTag extends ArrayList<Tag> implements Tag {

    static final byte ID = 9;

    public byte getId() {
        return ID;
    }

    public void write(DataOutput out) throws IOException {
        out.writeByte(isEmpty() ? 0 : get(0).getId());
        out.writeInt(size());
        for (Tag tag : this) tag.write(out);
    }

    static ListTag read(DataInput in) throws IOException {
        byte type = in.readByte();
        ListTag list = new ListTag();
        for (int i = in.readInt(); i > 0; i--) list.add(Tag.read(type, in));
        return list;
    }

    public String m_7916_() {
        return toString();
    }
}
