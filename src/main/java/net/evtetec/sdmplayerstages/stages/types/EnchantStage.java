/*
 * Puts a stage requirement on enchanting. canUse receives an EnchantStruct and acts when the
 * struct's enchantment is in this rule's list, apply's level test passes and the player lacks the
 * stage. It then sends the player a red message naming the stage and the enchantment, cancels
 * through the struct's ci handle and returns false. All other inputs return true. Rules with the
 * same stage, level and applyType merge through add, and execute does nothing.
 */
package net.evtetec.sdmplayerstages.stages.types;

import java.util.ArrayList;
import java.util.List;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;
import net.evtetec.sdmplayerstages.struct.ApplyType;
import net.evtetec.sdmplayerstages.struct.EnchantStruct;

public class EnchantStage extends AbstractPlayerStage {

    /**
     * Compared with List.contains against enchantStruct.instance.f_44947_.
     */
    public List<Enchantment> enchantment;
    public int level;
    public ApplyType applyType;

    public EnchantStage(String stage, List<Enchantment> enchantment, int level, ApplyType applyType) {
        super(stage);
        this.level = level;
        this.enchantment = enchantment;
        this.applyType = applyType;
    }

    @Override
    public <T> boolean canUse(T object, ServerPlayer player) {
        if(object instanceof EnchantStruct enchantStruct) {
            // List membership is checked before the level, so a listed enchantment whose level
            // fails apply is let through.
            if(this.enchantment.contains(enchantStruct.instance.f_44947_)) {
                if(apply(enchantStruct) && !GameStageHelper.hasStage(player, stage)) {
                    // The message goes out before the cancel; its text joins the stage name with
                    // the result of m_44700_ called with the struct's level.
                    player.m_213846_(Component.m_237113_("Need \"" + stage + "\" stage to enchant " + enchantStruct.instance.f_44947_.m_44700_(enchantStruct.instance.f_44948_).getString()).m_130940_(ChatFormatting.RED));
                    // The struct is cancelled and false is returned as well, so both the struct's
                    // owner and canUse's caller see the block.
                    enchantStruct.ci.cancel();
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void execute(ServerPlayer player) {

    }

    /**
     * Merges lists only for the same stage name, level and applyType, so each rule keeps its own
     * threshold.
     */
    public boolean add(AbstractPlayerStage someStage) {
        if(someStage instanceof EnchantStage enchantStage) {
            if(enchantStage.stage.equals(stage) && enchantStage.applyType.equals(applyType) && enchantStage.level == level) {
                enchantment.addAll(enchantStage.enchantment);
                return true;
            }
        }
        return false;
    }

    @Override
    public String getID() {
        return "enchant";
    }

    /**
     * Example with level 3 and GREATER_EQUAL: an instance level of 3 or 5 returns true and blocks
     * a player without the stage, while 2 returns false.
     */
    private boolean apply(EnchantStruct enchantStruct) {
        switch (applyType) {
            case LESS -> {
                return enchantStruct.instance.f_44948_ < level;
            }
            case EQUAL -> {
                return enchantStruct.instance.f_44948_ == level;
            }
            case GREATER -> {
                return enchantStruct.instance.f_44948_ > level;
            }
            case LESS_EQUAL -> {
                return enchantStruct.instance.f_44948_ <= level;
            }
            case GREATER_EQUAL -> {
                return enchantStruct.instance.f_44948_ >= level;
            }
        }
        return false;
    }

    public static class EnchantStageConstructor extends Constructor {
        /**
         * Default rule: empty stage name and list, level 0 and LESS, which matches no level of 0
         * or above.
         */
        public AbstractPlayerStage getDefaultInstance() {
            return new EnchantStage("", new ArrayList<>(), 0, ApplyType.LESS);
        }
    }
}
