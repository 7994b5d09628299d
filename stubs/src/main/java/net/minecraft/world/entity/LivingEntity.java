// Stand-in for Minecraft's LivingEntity: the effects it carries.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class LivingEntity extends Entity {

    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

    public LivingEntity(EntityType<?> type, String name) {
        super(type, name);
    }

    public void addEffect(MobEffectInstance instance) {
        // This replaces any instance of the same effect, whereas Minecraft merges the two and
        // returns a boolean.
        effects.put(instance.effect, instance);
    }

    /** getEffect */
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    /** removeEffect */
    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }
}
