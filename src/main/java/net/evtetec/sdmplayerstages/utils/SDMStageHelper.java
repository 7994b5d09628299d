/*
 * Reports whether a player has a named stage by asking whichever stage mod is loaded.
 */
package net.evtetec.sdmplayerstages.utils;

import dev.latvian.mods.kubejs.stages.Stages;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModList;

public class SDMStageHelper {

    public static boolean hasStage(String stage, Player player){
        // GameStages is asked first when both mods are loaded, KubeJS only without it, and with
        // neither loaded every stage counts as missing.
        if(ModList.get().isLoaded("gamestages"))
            return GameStageHelper.hasStage(player, stage);

        if(ModList.get().isLoaded("kubejs"))
            return Stages.get(player).has(stage);

        return false;
    }
}
