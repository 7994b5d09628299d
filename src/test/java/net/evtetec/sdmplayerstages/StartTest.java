/*
 * Checks that constructing the mod is enough to wire a script lock into the event bus, so a player
 * without the stage has the break of the locked ore cancelled.
 */
package net.evtetec.sdmplayerstages;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.evtetec.sdmplayerstages.addons.crafttweaker.CTMethods;

class StartTest {

    @Test
    void theStartedModCancelsABreakOfALockedBlockWithoutTheStage() {
        new SDMPlayerStages();
        Block ore = new Block("Diamond Ore", 3);
        CTMethods.addBlockBreak("miner", ore);

        // post returns true when a handler cancelled the event.
        assertTrue(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(new BlockState(ore), new ServerPlayer("Alex"))));
    }
}
