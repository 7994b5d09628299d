/*
 * Client-only stage container whose single shared instance, clientStages, is built when the class
 * loads and starts with an empty list under the "keyStage" key.
 */
package net.evtetec.sdmplayerstages.containers;

import java.util.ArrayList;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;

@OnlyIn(Dist.CLIENT)
public class StageContainerClient extends StageContainer {

    public static StageContainerClient clientStages  = new StageContainerClient();

    public StageContainerClient() {
        create();
    }

    @Override
    public void create() {
        // Called from the constructor, so only the "keyStage" entry is set up.
        STAGES.put("keyStage", new ArrayList<>());
    }
}
