/*
 * Blocks damage to listed entity types by players without a stage. canUse takes a
 * LivingDamageEvent and checks the damaged entity's m_6095_ against entityTypeList. If
 * event.getSource().m_7639_() is a ServerPlayer without the stage, it sends that player a red
 * message, cancels the event and returns false. Every other case returns true. add merges rules
 * with the same stage name, and execute does nothing.
 */
package net.evtetec.sdmplayerstages.stages.types;

import java.util.ArrayList;
import java.util.List;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;

public class EntityDamageStage extends AbstractPlayerStage {

    /**
     * The initial list is replaced by the constructor's argument, and add appends to that list in
     * place, so callers must pass a mutable list.
     */
    public List<EntityType<?>> entityTypeList = new ArrayList<>();

    public EntityDamageStage(String stage, List<EntityType<?>> entityTypeList) {
        super(stage);
        this.entityTypeList = entityTypeList;
    }

    @Override
    public <T> boolean canUse(T object, ServerPlayer serverPlayer) {

        if(object instanceof LivingDamageEvent event) {
            if(entityTypeList.contains(event.getEntity().m_6095_())) {
                // The stage is checked on the attacking player, not on the passed one
                if(event.getSource().m_7639_() instanceof ServerPlayer player) {
                    if (!GameStageHelper.hasStage(player, stage)) {
                        // The message names the required stage and the damaged entity, through
                        // m_7755_.
                        player.m_213846_(Component.m_237113_("Need \"" + stage + "\" stage to damage " + event.getEntity().m_7755_().getString()).m_130940_(ChatFormatting.RED));
                        event.setCanceled(true);
                        return false;
                    }
                }
            }
        }


        return true;
    }

    @Override
    public void execute(ServerPlayer player) {

    }

    public boolean add(AbstractPlayerStage someStage) {
        if(someStage instanceof EntityDamageStage damageStage) {
            if(damageStage.stage.equals(stage)) {
                entityTypeList.addAll(damageStage.entityTypeList);
                return true;
            }
        }
        return false;
    }

    @Override
    public String getID() {
        return "entityDamage";
    }

    public static class EntityDamageStageConstructor extends AbstractPlayerStage.Constructor {
        public AbstractPlayerStage getDefaultInstance() {
            return new EntityDamageStage("",  new ArrayList<>());
        }
    }
}
