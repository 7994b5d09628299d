/*
 * Exercises the script-facing CTMethods calls against the shared stage container, which is emptied
 * before each test. It checks that every call family logs one action line and stores a stage of
 * the matching type. It also checks that single, array and tag arguments give the same list, and
 * how calls merge by stage name, and for anvil stages by level and apply type. Finally it checks
 * that the merchant action stores a stage that allows neither use nor merging.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.blamejared.crafttweaker.api.CraftTweakerAPI;
import com.blamejared.crafttweaker.api.tag.type.KnownTag;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.TestHost;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.MerchantStageAction;
import net.evtetec.sdmplayerstages.stages.types.*;
import net.evtetec.sdmplayerstages.struct.ApplyType;

class ScriptApiTest {

    static final Block ORE = new Block("Diamond Ore", 3);
    static final BlockState ORE_STATE = new BlockState(ORE);
    static final ItemStack HELMET = new ItemStack(new Item("Iron Helmet"));
    static final Enchantment SHARPNESS = new Enchantment("Sharpness");
    static final EntityType<?> WOLF = new EntityType<>("wolf");

    @BeforeEach
    void emptyStages() {
        TestHost.emptyStages();
    }

    /**
     * Looks stages up by their type's string id, so each test names the id its stage type is
     * stored under, such as "blockBreak".
     */
    static List<AbstractPlayerStage> stored(String id) {
        return StageContainer.INSTANCE.getStage(id);
    }

    @Test
    void everyFamilyLogsItsActionAndStoresItsStageUnderTheTypesId() {
        List<String> logged = TestHost.logged("Player Stages");
        // A LinkedHashMap keeps calls and constructors in the listed order. Each lambda key is a
        // distinct object, so no entry overwrites another.
        Map<Runnable, AbstractPlayerStage.Constructor> calls = new LinkedHashMap<>();
        calls.put(() -> CTMethods.addArmor("s", HELMET), new ArmorStage.ArmorStageConstructor());
        calls.put(() -> CTMethods.addItemUse("s", HELMET), new ItemUseStage.ItemUseStageConstructor());
        // The Block and BlockState overloads of one call land in different stage types, so place,
        // use, break and explosion each appear twice.
        calls.put(() -> CTMethods.addBlockPlace("s", ORE), new BlockPlaceStage.BlockPlaceStageConstructor());
        calls.put(() -> CTMethods.addBlockPlace("s", ORE_STATE), new BlockStatePlaceStage.BlockStatePlaceStageConstructor());
        calls.put(() -> CTMethods.addBlockUse("s", ORE), new BlockUseStage.BlockUseStageConstructor());
        calls.put(() -> CTMethods.addBlockUse("s", ORE_STATE), new BlockStateUseStage.BlockStateUseStageConstructor());
        calls.put(() -> CTMethods.addBlockBreak("s", ORE), new BlockBreakStage.BlockBreakStageConstructor());
        calls.put(() -> CTMethods.addBlockBreak("s", ORE_STATE), new BlockStateBreakStage.BlockStateBreakStageConstructor());
        calls.put(() -> CTMethods.addBlockExplosion("s", ORE), new BlockExplosionStage.BlockExplosionStageConstructor());
        calls.put(() -> CTMethods.addBlockExplosion("s", ORE_STATE), new BlockStateExplosionStage.BlockStateExplosionStageConstructor());
        calls.put(() -> CTMethods.addEffect("s", new MobEffect("Speed"), 1, ApplyType.EQUAL), new EffectStage.EffectStageConstructor());
        calls.put(() -> CTMethods.addEnchantAnvil("s", SHARPNESS, 1, ApplyType.EQUAL), new EnchantAnvilStage.EnchantAnvilStageConstructor());
        calls.put(() -> CTMethods.addEnchant("s", SHARPNESS, 1, ApplyType.EQUAL), new EnchantStage.EnchantStageConstructor());
        calls.put(() -> CTMethods.addEntityDamage("s", WOLF), new EntityDamageStage.EntityDamageStageConstructor());
        calls.put(() -> CTMethods.addTame("s", WOLF), new TameStage.TameStageConstructor());
        calls.put(() -> CTMethods.addKey("s", "key.jump"), new KeyStage.KeyStageConstructor());

        calls.keySet().forEach(call -> {
            // Measuring against the size before the call demands exactly one log line per call,
            // and that line must name stage "s" in the form " to s.stage by type ".
            int before = logged.size();
            call.run();
            assertEquals(before + 1, logged.size());
            assertTrue(logged.get(before).contains(" to s.stage by type "), logged.get(before));
        });

        // All sixteen calls use stage "s", yet each constructor finds exactly one stage, so calls
        // of different types never merge; the stage's class must match the constructor's default
        // instance.
        calls.values().forEach(constructor -> {
            List<AbstractPlayerStage> stages = StageContainer.INSTANCE.getKeys(constructor);
            assertEquals(1, stages.size());
            assertInstanceOf(constructor.getDefaultInstance().getClass(), stages.get(0));
        });
    }

    @Test
    void singleArrayAndTagFormsGiveTheSameStage() {
        CTMethods.addBlockBreak("miner", ORE);
        // The container is emptied between the three forms, so get(0) is the one stage just added.
        List<Block> single = ((BlockBreakStage) stored("blockBreak").get(0)).blockList;
        emptyStages();
        CTMethods.addBlockBreak("miner", new Block[] {ORE});
        List<Block> array = ((BlockBreakStage) stored("blockBreak").get(0)).blockList;
        emptyStages();
        // The tag form takes its blocks from the KnownTag's list, which here holds only the ore.
        CTMethods.addBlockBreak("miner", new KnownTag<>(List.of(ORE)));
        List<Block> tag = ((BlockBreakStage) stored("blockBreak").get(0)).blockList;

        assertEquals(List.of(ORE), single);
        assertEquals(single, array);
        assertEquals(single, tag);
    }

    @Test
    void callsWithOneStageNameMergeAndOtherNamesStaySeparate() {
        Block obsidian = new Block("Obsidian", 1200);
        // The two "miner" calls merge into the first stage's blocks in call order, while "builder"
        // gets its own stage, stored second.
        CTMethods.addBlockPlace("miner", ORE);
        CTMethods.addBlockPlace("miner", obsidian);
        CTMethods.addBlockPlace("builder", obsidian);

        assertEquals(2, stored("blockPlace").size());
        assertEquals(List.of(ORE, obsidian), ((BlockPlaceStage) stored("blockPlace").get(0)).blocks);
        assertEquals("builder", stored("blockPlace").get(1).stage);
    }

    @Test
    void anvilStagesMergeOnlyAtTheSameLevelAndApplyType() {
        Enchantment smite = new Enchantment("Smite");
        // Merging needs the same name, level and apply type. Sharpness 3 and Smite 3 EQUAL share
        // one stage, while Smite 4 and Smite 3 LESS each start a new one, giving three.
        CTMethods.addEnchantAnvil("smith", SHARPNESS, 3, ApplyType.EQUAL);
        CTMethods.addEnchantAnvil("smith", smite, 3, ApplyType.EQUAL);
        CTMethods.addEnchantAnvil("smith", smite, 4, ApplyType.EQUAL);
        CTMethods.addEnchantAnvil("smith", smite, 3, ApplyType.LESS);

        assertEquals(3, stored("enchantAnvil").size());
        assertEquals(List.of(SHARPNESS, smite), ((EnchantAnvilStage) stored("enchantAnvil").get(0)).enchantment);
    }

    @Test
    void theDeprecatedMerchantActionStoresAnInertStage() {
        // The action is applied straight through CraftTweakerAPI.apply, with no CTMethods call.
        CraftTweakerAPI.apply(new MerchantStageAction("trader", HELMET, null, HELMET));

        MerchantStage stage = (MerchantStage) stored("merchant").get(0);
        assertEquals("trader", stage.stage);
        // canUse is false even for the item the stage was built with and a null player, and add
        // rejects even the stage itself.
        assertFalse(stage.canUse(HELMET, null));
        assertFalse(stage.add(stage));
    }
}
