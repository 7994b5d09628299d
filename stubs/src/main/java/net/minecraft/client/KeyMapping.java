// Stand-in for Minecraft's KeyMapping: a named action bound to a key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.network.chat.Component;

public class KeyMapping {

    /** name */
    private final String f_90813_;
    /** key */
    private InputConstants.Key f_90816_;

    public KeyMapping(String name, InputConstants.Key key) {
        this.f_90813_ = name;
        this.f_90816_ = key;
    }

    /** getName */
    public String m_90860_() {
        return f_90813_;
    }

    /** getTranslatedKeyMessage */
    public Component m_90863_() {
        // Gives the raw key name as literal text, whereas Minecraft gives translated key text.
        return Component.m_237113_(f_90816_.name);
    }
}
