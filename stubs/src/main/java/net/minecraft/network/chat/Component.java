// Stand-in for Minecraft's chat Component: literal or translatable text (no language files here).
package net.minecraft.network.chat;

import java.util.Arrays;

public class Component {

    protected final String text;
    protected final Object[] args;

    protected Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    /** literal */
    public static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    /** translatable with arguments; the key stands for its text, the arguments follow it */
    public static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    /** translatable */
    public static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, new Object[0]);
    }

    public String getString() {
        if (args == null || args.length == 0) return text;
        return text + " " + String.join(" ", Arrays.stream(args)
                .map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toList());
    }

    @Override
    public String toString() {
        return getString();
    }
}
