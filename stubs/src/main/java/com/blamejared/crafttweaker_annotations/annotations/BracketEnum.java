// Stand-in for CraftTweaker's BracketEnum marker.
package com.blamejared.crafttweaker_annotations.annotations;

public @interface BracketEnum {

    String value();
}
