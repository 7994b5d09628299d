/*
 * Holds a stage name and a list of block states but applies no rule here: canUse returns false for
 * any input and execute does nothing. add merges another instance's list when Objects.equals finds
 * the stage names equal, so two null names also count as equal.
 */
package net.evtetec.sdmplayerstages.stages.types;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;

public class BlockStateExplosionStage extends AbstractPlayerStage {

    public List<BlockState> blocks  = new ArrayList<>();

    public BlockStateExplosionStage(String stage, List<BlockState> blocks) {
        super(stage);
        // Keeps the caller's list, discarding the initializer's list.
        this.blocks = blocks;
    }

    @Override
    public <T> boolean canUse(T t, ServerPlayer serverPlayer) {
        return false;
    }

    @Override
    public void execute(ServerPlayer serverPlayer) {

    }

    public boolean add(AbstractPlayerStage abstractPlayerStage) {
        if(abstractPlayerStage instanceof BlockStateExplosionStage) {
            if(Objects.equals(((BlockStateExplosionStage) abstractPlayerStage).stage, this.stage)) {
                this.blocks.addAll(((BlockStateExplosionStage) abstractPlayerStage).blocks);
                return true;
            }
        }
        return false;
    }

    @Override
    public String getID() {
        return "blockStateExplosion";
    }

    public static class BlockStateExplosionStageConstructor extends Constructor {

        public AbstractPlayerStage getDefaultInstance() {
            // Each default instance gets its own empty list, so merges into it never reach another
            // instance's list.
            return new BlockStateExplosionStage("", new ArrayList<>());
        }
    }
}
