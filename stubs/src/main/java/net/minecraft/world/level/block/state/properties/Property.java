// Stand-in for Minecraft's block-state Property: a named, typed property.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {

    private final String name;
    private final Class<T> clazz;

    protected Property(String name, Class<T> clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    /** getPossibleValues */
    public abstract Collection<T> m_6908_();

    /** getName of a value */
    public abstract String m_6940_(T value);

    /** getValue */
    public abstract Optional<T> m_6215_(String name);

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof Property<?> other && clazz.equals(other.clazz) && name.equals(other.name);
    }

    /** generateHashCode */
    public int m_6310_() {
        return 31 * clazz.hashCode() + name.hashCode();
    }

    @Override
    public int hashCode() {
        // Recomputed each call; Minecraft caches this value in a field.
        return m_6310_();
    }
}
