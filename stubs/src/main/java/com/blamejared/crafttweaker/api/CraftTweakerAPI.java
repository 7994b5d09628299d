// Stand-in for CraftTweaker's API: runs script actions and logs what they did.
package com.blamejared.crafttweaker.api;

import java.util.logging.Logger;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

public class CraftTweakerAPI {

    public static void apply(IRuntimeAction action) {
        action.apply();
        getLogger(action.systemName()).info(action.describe());
    }

    public static Logger getLogger(String name) {
        return Logger.getLogger(name);
    }
}
