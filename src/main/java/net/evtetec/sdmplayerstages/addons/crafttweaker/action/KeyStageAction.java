/*
 * CraftTweaker runtime action that, when applied, registers a KeyStage holding a stage name and a
 * list of key strings in StageContainer.INSTANCE.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import java.util.ArrayList;
import java.util.List;

import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.KeyStage;

public class KeyStageAction implements IRuntimeAction {

    public final String stage;
    public final String[] keys;

    public KeyStageAction(String stage, String[] keys) {
        this.stage = stage;
        this.keys = keys;
    }

    @Override
    public void apply() {
        // Copying through List.of into an ArrayList detaches the stage's list from the keys array;
        // a null key throws NullPointerException.
        StageContainer.INSTANCE.put(new KeyStage(stage, new ArrayList<>(List.of(keys))));
    }

    @Override
    public String describe() {
        return "Added " + List.of(keys) + " to " + stage + ".stage by type KeyStage";
    }

    @Override
    public String systemName() {
        return "Player Stages";
    }
}
