/*
 * Runtime action that, when applied, stores an EffectStage holding the given effects together with
 * one level and one ApplyType under the stage name in StageContainer; the log text from describe()
 * names the effects and the stage only.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import net.minecraft.world.effect.MobEffect;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.EffectStage;
import net.evtetec.sdmplayerstages.struct.ApplyType;

@RequiredArgsConstructor
public class EffectStageAction implements IRuntimeAction {

    public final String stage;
    public final MobEffect[] effect;
    /**
     * The level and applyType are kept exactly as the script gave them and shared by every effect
     * in the array.
     */
    public final int level;
    public final ApplyType applyType;

    @Override
    public void apply() {
        // The effects are copied into a new mutable list owned by the stage; level and applyType
        // are passed through unchanged, with no range check.
        StageContainer.INSTANCE.put(new EffectStage(stage, new ArrayList<>(List.of(effect)), level, applyType));
    }

    @Override
    public String describe() {
        return "Added " + List.of(effect) + " to " + stage + ".stage by type EffectStageStage";
    }

    @Override
    public String systemName() {
        return "Player Stages";
    }
}
