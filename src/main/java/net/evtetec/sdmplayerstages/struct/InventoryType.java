/*
 * Inventory kinds; PLAYER_INVENTORY is the only one named.
 */
package net.evtetec.sdmplayerstages.struct;

public enum InventoryType {
    PLAYER_INVENTORY
}
