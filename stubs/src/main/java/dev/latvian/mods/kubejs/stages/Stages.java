// Stand-in for KubeJS's Stages: the stages held for each player.
package dev.latvian.mods.kubejs.stages;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public class Stages {

    private static final Map<Player, Stages> ALL = new WeakHashMap<>();

    private final Set<String> stages = new HashSet<>();

    public static Stages get(Player player) {
        return ALL.computeIfAbsent(player, p -> new Stages());
    }

    public boolean has(String stage) {
        return stages.contains(stage);
    }

    public boolean add(String stage) {
        // This only records the stage; KubeJS also syncs the change to the client.
        return stages.add(stage);
    }
}
