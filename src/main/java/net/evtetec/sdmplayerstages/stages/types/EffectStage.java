/*
 * A stage rule over mob effects. execute walks the configured effect list for one player and, for
 * each effect whose player.m_21124_ lookup gives a non-null instance, passes that instance to
 * apply. apply compares the instance's m_19564_ value with level, using applyType, and a match
 * leads to player.m_21195_ for that effect. canUse takes no part and returns false, and add merges
 * rules that share a stage name.
 */
package net.evtetec.sdmplayerstages.stages.types;

import java.util.ArrayList;
import java.util.List;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;
import net.evtetec.sdmplayerstages.struct.ApplyType;

public class EffectStage extends AbstractPlayerStage {

    /**
     * Effects this rule covers; add appends to this list in place, so it must be mutable, as the
     * ArrayList from the default constructor is.
     */
    public List<MobEffect> effect;
    /**
     * Threshold that apply compares with the instance's m_19564_ value.
     */
    public int level;
    public ApplyType applyType;

    public EffectStage(String stage, List<MobEffect> effect, int level, ApplyType applyType) {
        super(stage);
        this.effect = effect;
        this.level = level;
        this.applyType = applyType;
    }

    @Override
    public <T> boolean canUse(T object, ServerPlayer player) {
        return false;
    }

    @Override
    public void execute(ServerPlayer player) {
        for (MobEffect mobEffect : effect) {
            if(!effect.contains(mobEffect)) continue;

            // Stage ownership is checked inside the loop for each effect, so a player who has the
            // stage leaves every effect untouched.
            if(GameStageHelper.hasStage(player, stage)) continue;

            MobEffectInstance instance = player.m_21124_(mobEffect);

            // An effect with no instance has nothing to compare and is skipped.
            if(instance == null) continue;

            if(apply(instance))
                player.m_21195_(mobEffect);
        }
    }

    /**
     * Appends the other rule's effects when the stage names are equal, without comparing level or
     * applyType, so this rule's threshold then applies to the merged effects as well.
     */
    public boolean add(AbstractPlayerStage someStage) {
        if(someStage instanceof EffectStage effectStage) {
            if(effectStage.stage.equals(stage)) {
                effect.addAll(effectStage.effect);
                return true;
            }
        }
        return false;
    }

    @Override
    public String getID() {
        return "effect";
    }

    /**
     * Example with level 1 and GREATER: a value of 2 returns true and 1 returns false; with EQUAL
     * only 1 returns true. A null applyType throws in the switch, and a constant not listed falls
     * through to false.
     */
    private boolean apply(MobEffectInstance effectInstance) {
        switch (applyType) {
            case LESS -> {
                return effectInstance.m_19564_() < level;
            }
            case EQUAL -> {
                return effectInstance.m_19564_() == level;
            }
            case GREATER -> {
                return effectInstance.m_19564_() > level;
            }
            case LESS_EQUAL -> {
                return effectInstance.m_19564_() <= level;
            }
            case GREATER_EQUAL -> {
                return effectInstance.m_19564_() >= level;
            }
        }
        return false;
    }

    public static class EffectStageConstructor extends AbstractPlayerStage.Constructor {

        /**
         * Default rule: empty stage name, empty mutable list, level 1 and EQUAL.
         */
        public AbstractPlayerStage getDefaultInstance() {
            return new EffectStage("", new ArrayList<>(), 1, ApplyType.EQUAL);
        }
    }
}
