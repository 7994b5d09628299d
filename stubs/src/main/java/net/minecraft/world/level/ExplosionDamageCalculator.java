// Stand-in for Minecraft's ExplosionDamageCalculator (the mixin target).
package net.minecraft.world.level;

public class ExplosionDamageCalculator {
}
