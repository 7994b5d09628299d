// Stand-in for Minecraft's MobEffectInstance: an effect at an amplifier.
package net.minecraft.world.effect;

public class MobEffectInstance {

    public final MobEffect effect;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int amplifier) {
        this.effect = effect;
        this.amplifier = amplifier;
    }

    /** getAmplifier */
    public int m_19564_() {
        return amplifier;
    }
}
