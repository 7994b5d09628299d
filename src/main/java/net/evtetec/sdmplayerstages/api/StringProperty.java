/*
 * Block-state property with String values, whose only allowed value is the fixed string given at
 * creation. Equality and the hash both add that value on top of the base Property checks, and
 * parsing any name yields that same value.
 */
package net.evtetec.sdmplayerstages.api;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.level.block.state.properties.Property;

public class StringProperty extends Property<String>{
    public final String values;

    /**
     * Protected, so outside subclasses and this package instances come from create.
     */
    protected StringProperty(String key, String values) {
        super(key, String.class);
        this.values = values;
    }

    public static StringProperty create(String key, String values) {
        return new StringProperty(key, values);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof StringProperty) || !super.equals(obj)) {
            return false;
        }

        StringProperty property = (StringProperty) obj;

        return this.values.equals(property.values);
    }

    @Override
    public Collection<String> m_6908_() {
        return List.of(values);
    }

    @Override
    public String m_6940_(String name) {
        return name;
    }

    @Override
    public Optional<String> m_6215_(String name) {
        // The name argument is ignored; Optional.of throws NullPointerException on a null value,
        // which the catch turns into an empty result.
        try {
            return Optional.of(values);
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    @Override
    public int m_6310_() {
        // Combines the base result with the value's hash, e.g. base 5 and value hash 7 give 31*5+7
        // = 162; a null value throws here.
        return 31 * super.m_6310_() + values.hashCode();
    }
}
