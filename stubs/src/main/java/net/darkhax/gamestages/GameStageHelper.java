// Stand-in for GameStages' GameStageHelper: the stages held for each player.
package net.darkhax.gamestages;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public class GameStageHelper {

    private static final Map<Player, Set<String>> STAGES = new WeakHashMap<>();

    public static boolean hasStage(Player player, String stage) {
        return player != null && STAGES.getOrDefault(player, Set.of()).contains(stage);
    }

    public static void addStage(Player player, String stage) {
        // This takes any Player, whereas GameStages' addStage needs a ServerPlayer and syncs the
        // change to it.
        STAGES.computeIfAbsent(player, p -> new HashSet<>()).add(stage);
    }
}
