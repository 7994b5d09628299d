/*
 * Checks the order in which SDMStageHelper.hasStage looks for a stage by changing which mods
 * ModList reports as loaded. With gamestages loaded, only GameStages' stages count, even when
 * kubejs is also loaded. With kubejs alone, only KubeJS stages count, and with neither mod loaded
 * no stage is found.
 */
package net.evtetec.sdmplayerstages.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import dev.latvian.mods.kubejs.stages.Stages;
import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModList;

class SDMStageHelperTest {

    @Test
    void answersFromGameStagesThenKubeJsThenNeither() {
        // Each player holds miner in only one of the two stores, so each assert shows which store
        // was asked.
        Player gamestagesMiner = new Player("Alex"), kubejsMiner = new Player("Sam");
        GameStageHelper.addStage(gamestagesMiner, "miner");
        Stages.get(kubejsMiner).add("miner");

        ModList.get().setLoaded("gamestages", "kubejs");
        assertTrue(SDMStageHelper.hasStage("miner", gamestagesMiner));
        assertFalse(SDMStageHelper.hasStage("miner", kubejsMiner));

        ModList.get().setLoaded("kubejs");
        assertTrue(SDMStageHelper.hasStage("miner", kubejsMiner));
        assertFalse(SDMStageHelper.hasStage("miner", gamestagesMiner));

        ModList.get().setLoaded();
        assertFalse(SDMStageHelper.hasStage("miner", gamestagesMiner));
        assertFalse(SDMStageHelper.hasStage("miner", kubejsMiner));
    }
}
