/*
 * Gives CropBlock an IBlockStateHelper implementation whose addProperty adds the given property to
 * the collection returned by the state's m_61147_ call.
 */
package net.evtetec.sdmplayerstages.mixin;

import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.evtetec.sdmplayerstages.api.IBlockStateHelper;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = CropBlock.class)
public class CropBlockMixin implements IBlockStateHelper {

    @Override
    public void addProperty(BlockState state, Property<?> property) {
        state.m_61147_().add(property);
    }
}
