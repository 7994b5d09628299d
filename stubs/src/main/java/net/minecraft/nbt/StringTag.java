// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringTag implements Tag {

    static final byte ID = 8;

    private final String value;

    private StringTag(String value) {
        this.value = value;
    }

    /** valueOf */
    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }

    public byte getId() {
        return ID;
    }

    public void write(DataOutput out) throws IOException {
        out.writeUTF(value);
    }

    public String m_7916_() {
        return value;
    }
}
