/*
 * Holds a stage name and a list of blocks but applies no rule here: canUse returns false for any
 * input and execute does nothing. add merges another instance's list when Objects.equals finds the
 * stage names equal, which also treats two null names as equal.
 */
package net.evtetec.sdmplayerstages.stages.types;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;

public class BlockExplosionStage extends AbstractPlayerStage {

    public List<Block> blocks  = new ArrayList<>();

    public BlockExplosionStage(String stage, List<Block> blocks) {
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
        if(abstractPlayerStage instanceof BlockExplosionStage) {
            if(Objects.equals(((BlockExplosionStage) abstractPlayerStage).stage, this.stage)) {
                this.blocks.addAll(((BlockExplosionStage) abstractPlayerStage).blocks);
                return true;
            }
        }
        return false;
    }

    @Override
    public String getID() {
        return "blockExplosion";
    }

    public static class BlockExplosionStageConstructor extends Constructor {

        public AbstractPlayerStage getDefaultInstance() {
            // Each default instance gets its own empty list, so merges into it never reach another
            // instance's list.
            return new BlockExplosionStage("", new ArrayList<>());
        }
    }
}
