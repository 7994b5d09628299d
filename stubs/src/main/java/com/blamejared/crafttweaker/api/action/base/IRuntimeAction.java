// Stand-in for CraftTweaker's IRuntimeAction: an action a script applies.
package com.blamejared.crafttweaker.api.action.base;

public interface IRuntimeAction {

    void apply();

    String describe();

    default String systemName() {
        return "CraftTweaker";
    }
}
