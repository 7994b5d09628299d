/*
 * Runtime action that, when applied, registers a MerchantStage in StageContainer.INSTANCE, tying a
 * stage name to one trade given by two input stacks and one output stack.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker.action;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import net.minecraft.world.item.ItemStack;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.stages.types.MerchantStage;

public class MerchantStageAction implements IRuntimeAction {

    public final String stage;
    public final ItemStack in1;
    public final ItemStack in2;
    public final ItemStack out;

    public MerchantStageAction(String stage, ItemStack in1, ItemStack in2, ItemStack out) {
        this.stage = stage;
        this.in1 = in1;
        this.in2 = in2;
        this.out = out;
    }

    @Override
    public void apply() {
        // This action always passes null as the fifth MerchantStage argument.
        StageContainer.INSTANCE.put(new MerchantStage(stage, in1, in2, out, null));
    }

    @Override
    public String describe() {
        // toString is called directly on in1 and out, so they must be non-null here, while in2
        // goes through string concatenation and prints as null if absent.
        return "Added [" + in1.toString() + " | " + in2 + " | " + out.toString() + "]  to " + stage + ".stage by type BlockBreakStage";
    }

    @Override
    public String systemName() {
        return "Player Stages";
    }
}
