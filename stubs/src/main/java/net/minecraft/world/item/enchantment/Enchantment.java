// Stand-in for Minecraft's Enchantment, with the id registry the enchanting table's clues use.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class Enchantment {

    public static final List<Enchantment> REGISTRY = new ArrayList<>();

    public final String name;

    public Enchantment(String name) {
        this.name = name;
        REGISTRY.add(this);
    }

    /** byId: null for an id nothing holds */
    public static Enchantment m_44697_(int id) {
        return id >= 0 && id < REGISTRY.size() ? REGISTRY.get(id) : null;
    }

    /** getFullname */
    public Component m_44700_(int level) {
        // The level is always added as digits; Minecraft translates it and drops it for one-level
        // enchantments.
        return Component.m_237113_(name + " " + level);
    }

    @Override
    public String toString() {
        return name;
    }
}
