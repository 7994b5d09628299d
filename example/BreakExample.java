/*
 * Runs the mod without a game: constructing SDMPlayerStages registers its event handlers, script
 * calls lock Diamond Ore and Obsidian behind the "miner" stage, and one break of the ore is posted
 * per player. The player holding the stage gets through; the other has the break cancelled and is
 * told why in chat.
 */
import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.evtetec.sdmplayerstages.SDMPlayerStages;
import net.evtetec.sdmplayerstages.addons.crafttweaker.CTMethods;

/**
 * Does the host's part: Forge constructs the mod, a script locks two blocks behind one stage, and
 * two players try to break one of them.
 */
public class BreakExample {

    public static void main(String[] args) {
        // Must come before the posts below, since the handlers it registers are what act on them.
        new SDMPlayerStages();

        Block diamondOre = new Block("Diamond Ore", 3);
        Block obsidian = new Block("Obsidian", 1200);
        CTMethods.addBlockBreak("miner", diamondOre);
        CTMethods.addBlockBreak("miner", obsidian);

        ServerPlayer novice = new ServerPlayer("Novice");
        ServerPlayer miner = new ServerPlayer("Miner");
        GameStageHelper.addStage(miner, "miner");

        for (ServerPlayer player : new ServerPlayer[] {novice, miner}) {
            BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(new BlockState(diamondOre), player);
            MinecraftForge.EVENT_BUS.post(event);
            System.out.println(player.m_7755_().getString() + " was told " + player.chat
                    + "; break cancelled: " + event.isCanceled());
        }
    }
}
