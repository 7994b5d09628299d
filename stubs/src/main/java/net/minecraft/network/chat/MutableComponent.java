// Stand-in for Minecraft's MutableComponent: a Component that takes a style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent extends Component {

    public ChatFormatting style;

    MutableComponent(String text, Object[] args) {
        super(text, args);
    }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting style) {
        // This replaces any earlier formatting; Minecraft adds the new format to the style.
        this.style = style;
        return this;
    }
}
