// Stand-in for Minecraft's EntityType: one kind of entity, named by its id.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {

    public final String id;

    public EntityType(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
