/*
 * Comparison kinds registered for CraftTweaker scripts, reachable by the ZenScript name and
 * through the ps:applytype bracket expression.
 */
package net.evtetec.sdmplayerstages.struct;

import com.blamejared.crafttweaker.api.annotation.ZenRegister;
import com.blamejared.crafttweaker_annotations.annotations.BracketEnum;

import org.openzen.zencode.java.ZenCodeType;

@ZenRegister
@ZenCodeType.Name("mods.playerstages.ApplyType")
@BracketEnum("ps:applytype")
public enum ApplyType {
    LESS, LESS_EQUAL, GREATER, GREATER_EQUAL, EQUAL
}
