package net.evtetec.sdmplayerstages;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.events.ModEvents;
import net.evtetec.sdmplayerstages.network.PlayerStagesNetwork;

/**
 * The mod class Forge constructs: registers the network messages and the event handlers.
 */
@Mod("sdmplayerstages")
public class SDMPlayerStages {

    public SDMPlayerStages() {
        PlayerStagesNetwork.init();
        // Each construction registers another ModEvents on the shared bus; handlers run only once
        // the mod is built.
        MinecraftForge.EVENT_BUS.register(new ModEvents());
    }

    /**
     * Turns a stage container into the tag sent to clients and back.
     */
    public static class Saver {

        public static CompoundTag save(StageContainer container) {
            return container.save();
        }

        /**
         * load resets the built-in lists before reading, so stages already held under them are
         * discarded.
         */
        public static void load(StageContainer container, CompoundTag nbt) {
            container.load(nbt);
        }
    }
}
