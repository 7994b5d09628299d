/*
 * Wraps a stage name and a set of entity types as a CraftTweaker runtime action; when it is
 * applied, an EntityDamageStage built from them is put into the shared StageContainer.INSTANCE,
 * and describe() supplies the log line.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.EntityDamageStage;

public class EntityDamageStageAction implements IRuntimeAction {

    public final String stage;
    /**
     * The array is stored as passed, not copied, so changes to it before apply() runs reach the
     * stage.
     */
    public final EntityType<?>[] entityTypeList;

    public EntityDamageStageAction(String stage, EntityType<?>[] entityTypeList) {
        this.stage = stage;
        this.entityTypeList = entityTypeList;
    }

    @Override
    public void apply() {
        // List.of throws NullPointerException on a null entry; wrapping it in an ArrayList gives
        // the stage a mutable list of its own.
        StageContainer.INSTANCE.put(new EntityDamageStage(stage, new ArrayList<>(List.of(entityTypeList))));
    }

    @Override
    public String describe() {
        return "Added " + List.of(entityTypeList) + " to " + stage + ".stage by type EntityDamageStage";
    }

    @Override
    public String systemName() {
        return "Player Stages";
    }
}
