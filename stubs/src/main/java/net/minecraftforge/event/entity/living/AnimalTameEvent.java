// Stand-in for Forge's AnimalTameEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class AnimalTameEvent extends Event {

    private final LivingEntity animal;
    private final Player tamer;

    /**
     * Accepts any LivingEntity, where Forge's takes an Animal.
     */
    public AnimalTameEvent(LivingEntity animal, Player tamer) {
        this.animal = animal;
        this.tamer = tamer;
    }

    public LivingEntity getAnimal() {
        return animal;
    }

    public Player getTamer() {
        return tamer;
    }
}
