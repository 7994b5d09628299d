/*
 * Base for named player stages. Each holds the stage string returned through IStage and reports an
 * id that StageContainer uses as its list key. Through add() it may absorb another stage, so the
 * container merges stages instead of appending them.
 */
package net.evtetec.sdmgamestageshelper.stages;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.util.INBTSerializable;
import net.evtetec.sdmplayerstages.stages.IStage;

public abstract class AbstractPlayerStage implements IStage, INBTSerializable<CompoundTag> {

    public String stage;

    public AbstractPlayerStage(String stage) {
        this.stage = stage;
    }

    @Override
    public String getStage() {
        return stage;
    }

    public abstract <T> boolean canUse(T object, ServerPlayer serverPlayer);
    public abstract void execute(ServerPlayer player);
    public abstract boolean add(AbstractPlayerStage stage);
    public abstract String getID();

    @Override
    public CompoundTag serializeNBT() {
        return new CompoundTag();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
    }

    /**
     * Names a stage type by a blank instance of it, whose getID() picks the container list.
     */
    public static abstract class Constructor {
        public abstract AbstractPlayerStage getDefaultInstance();
    }
}
