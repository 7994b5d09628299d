/*
 * Deprecated stage type that only stores two input stacks, an output stack and a villager
 * profession under a stage name. canUse returns false, execute does nothing and add never merges,
 * so each instance stays on its own.
 */
package net.evtetec.sdmplayerstages.stages.types;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;

@Deprecated
public class MerchantStage extends AbstractPlayerStage {

    /**
     * The fields are final, so they can only be set through the constructor.
     */
    public final ItemStack in1;
    public final ItemStack in2;
    public final ItemStack out;
    public final VillagerProfession profession;

    public MerchantStage(String stage, ItemStack in1, ItemStack in2, ItemStack out, VillagerProfession profession) {
        super(stage);
        this.in1 = in1;
        this.in2 = in2;
        this.out = out;
        this.profession = profession;
    }

    @Override
    public <T> boolean canUse(T object, ServerPlayer player) {
        return false;
    }

    @Override
    public void execute(ServerPlayer player) {

    }

    public boolean add(AbstractPlayerStage someStage) {
        return false;
    }

    @Override
    public String getID() {
        return "merchant";
    }

    /**
     * The default instance sets all four stored fields to null, so any code that reads in1, in2,
     * out or profession from it must handle null.
     */
    public static class Constructor extends AbstractPlayerStage.Constructor {

        public AbstractPlayerStage getDefaultInstance() {
            return new MerchantStage("", null, null, null, null);
        }
    }
}
