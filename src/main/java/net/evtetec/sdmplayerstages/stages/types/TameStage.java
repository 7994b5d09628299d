/*
 * Blocks taming of listed entity types by players without a stage. canUse takes an AnimalTameEvent
 * and checks the animal's m_6095_ against entityTypes. When the passed player lacks the stage, it
 * sends that player a red message naming the stage and the animal, cancels the event and returns
 * false. Everything else returns true. add merges rules whose stage names are equal, including two
 * nulls, and execute does nothing.
 */
package net.evtetec.sdmplayerstages.stages.types;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;

public class TameStage extends AbstractPlayerStage {

    /**
     * The initial list is replaced by the constructor's argument, and add appends to that list in
     * place, so it must be mutable.
     */
    public List<EntityType<?>> entityTypes = new ArrayList<>();

    public TameStage(String stage, List<EntityType<?>> entityTypes) {
        super(stage);
        this.entityTypes = entityTypes;
    }

    @Override
    public <T> boolean canUse(T object, ServerPlayer player) {
        if(object instanceof AnimalTameEvent event) {
            if(entityTypes.contains(event.getAnimal().m_6095_())) {
                // Unlike EntityDamageStage, the stage is checked on the player passed in, not on
                // one taken from the event.
                if (!GameStageHelper.hasStage(player, stage)) {
                    player.m_213846_(Component.m_237113_("Need \"" + stage + "\" stage to tame " + event.getAnimal().m_7755_().getString()).m_130940_(ChatFormatting.RED));
                    event.setCanceled(true);
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void execute(ServerPlayer player) {

    }

    public boolean add(AbstractPlayerStage someStage) {
        if(someStage instanceof TameStage tameStage) {
            if(Objects.equals(tameStage.stage, stage)) {
                entityTypes.addAll(tameStage.entityTypes);
                return true;
            }
        }
        return false;
    }

    @Override
    public String getID() {
        return "tame";
    }

    public static class TameStageConstructor extends AbstractPlayerStage.Constructor {

        public AbstractPlayerStage getDefaultInstance() {
            return new TameStage("", new ArrayList<>());
        }
    }
}
