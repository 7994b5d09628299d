// Stand-in for CraftTweaker's ZenRegister marker.
package com.blamejared.crafttweaker.api.annotation;

public @interface ZenRegister {
}
