// Stand-in for Minecraft's ItemStack: an item with count, damage and enchantments.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {

    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private final int count;
    private int damage;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack enchant(Enchantment enchantment, int level) {
        // Replaces a present level and returns this; Minecraft's is void and appends.
        enchantments.put(enchantment, level);
        return this;
    }

    /** isSame: same item and damage */
    public static boolean m_41656_(ItemStack a, ItemStack b) {
        return a.item == b.item && a.damage == b.damage;
    }

    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.item == b.item && a.enchantments.equals(b.enchantments);
    }

    /** isSameIgnoreDurability */
    public static boolean m_41728_(ItemStack a, ItemStack b) {
        return a.item == b.item;
    }

    /** is */
    public boolean m_150930_(Item other) {
        return item == other;
    }

    /** getItem */
    public Item m_41720_() {
        return item;
    }

    /** setDamageValue */
    public void m_41721_(int damage) {
        this.damage = damage;
    }

    /** copy */
    public ItemStack m_41777_() {
        // Copying EMPTY gives a new stack; Minecraft returns EMPTY.
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    /** getHoverName */
    public Component m_41786_() {
        return Component.m_237113_(Objects.toString(item, "Air"));
    }

    public Map<Enchantment, Integer> getAllEnchantments() {
        // The live map; Forge builds a new one from tags.
        return enchantments;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
