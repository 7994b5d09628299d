/*
 * Does the host's work in tests: it makes players, each optionally granted one stage, resets the
 * shared stage container between tests, and captures CraftTweaker log messages.
 */
package net.evtetec.sdmplayerstages;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import com.blamejared.crafttweaker.api.CraftTweakerAPI;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.server.level.ServerPlayer;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;

/**
 * What the tests do in the host's place: players, an emptied container, a log reader.
 */
public final class TestHost {

    private static final List<Logger> READ = new ArrayList<>();

    public static ServerPlayer player(String stage) {
        ServerPlayer player = new ServerPlayer("Alex");
        if (stage != null) GameStageHelper.addStage(player, stage);
        return player;
    }

    public static void emptyStages() {
        // The container is one shared instance, so without this reset, stages from earlier tests
        // would leak into later ones.
        StageContainer.INSTANCE.STAGES.clear();
        StageContainer.INSTANCE.create();
    }

    /** The lines the CraftTweaker logger of that name writes from now on. */
    public static List<String> logged(String name) {
        List<String> lines = new ArrayList<>();
        // Only records published after this call are caught, and the returned list keeps growing
        // as the logger writes.
        Logger logger = CraftTweakerAPI.getLogger(name);
        READ.add(logger);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                lines.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        return lines;
    }
}
