/*
 * Runtime action that, when applied, registers a TameStage for the given stage name and entity
 * types in StageContainer.INSTANCE, which the taming handler in ModEvents checks.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.TameStage;

public class TameStageAction implements IRuntimeAction {

    public final String stage;
    /**
     * Kept by reference, so edits to the caller's array before apply() show up in the stage.
     */
    public final EntityType<?>[] entityTypes;

    public TameStageAction(String stage, EntityType<?>[] entityTypes) {
        this.stage = stage;
        this.entityTypes = entityTypes;
    }

    @Override
    public void apply() {
        // A null entity type makes List.of throw; the ArrayList copy is the stage's own mutable
        // list.
        StageContainer.INSTANCE.put(new TameStage(stage, new ArrayList<>(List.of(entityTypes))));
    }

    @Override
    public String describe() {
        return "Added " + List.of(entityTypes) + " to " + stage + ".stage by type TameStage";
    }

    @Override
    public String systemName() {
        return "Player Stages";
    }
}
