package net.evtetec.sdmplayerstages.stages;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Base for one gated behaviour tied to a stage name. getID() picks the container list it belongs
 * in.
 */
public abstract class PlayerStage implements IStage, INBTSerializable<CompoundTag> {

    public String stage;

    public PlayerStage(String stage) {
        this.stage = stage;
    }

    @Override
    public String getStage() {
        return stage;
    }

    /**
     * Whether the player may go ahead with the given object. T is whatever the subtype checks
     * against.
     */
    public abstract <T> boolean canUse(T object, ServerPlayer serverPlayer);
    public abstract void execute(ServerPlayer player);
    /**
     * True when the given stage was merged into this one. False leaves the caller to store it
     * separately.
     */
    public abstract boolean add(PlayerStage stage);
    public abstract String getID();

    @Override
    public CompoundTag serializeNBT() {
        return new CompoundTag();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
    }
}
