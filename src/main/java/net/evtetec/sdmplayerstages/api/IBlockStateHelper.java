/*
 * Interface with one method that takes a block state and a property to add to it.
 */
package net.evtetec.sdmplayerstages.api;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public interface IBlockStateHelper {

    public void addProperty(BlockState state, Property<?> property);
}
