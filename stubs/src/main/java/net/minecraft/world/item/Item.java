// Stand-in for Minecraft's Item: one kind of item, named.
package net.minecraft.world.item;

public class Item {

    public final String name;

    public Item(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
