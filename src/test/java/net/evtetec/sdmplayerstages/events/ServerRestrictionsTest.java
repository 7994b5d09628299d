/*
 * Drives the event handlers the mod registers on the Forge bus, which are set up once for the
 * class, with the stage container emptied before each test. Each test locks something through
 * CTMethods, then posts the matching event for players with and without the stage; a post
 * returning true means it was cancelled. A blocked player gets exactly one red line of the form
 * Need "stage" stage to verb Name. The tests cover armor, effects, item use, placing, breaking,
 * taming, damage, anvils and the reload that empties the lists.
 */
package net.evtetec.sdmplayerstages.events;

import static net.evtetec.sdmplayerstages.TestHost.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.SDMPlayerStages;
import net.evtetec.sdmplayerstages.TestHost;
import net.evtetec.sdmplayerstages.addons.crafttweaker.CTMethods;
import net.evtetec.sdmplayerstages.stages.types.BlockBreakStage;
import net.evtetec.sdmplayerstages.stages.types.ItemUseStage;
import net.evtetec.sdmplayerstages.struct.ApplyType;

class ServerRestrictionsTest {

    static final Block ORE = new Block("Diamond Ore", 3);

    @BeforeAll
    static void start() {
        // Each construction registers another ModEvents instance, so doing it per test would stack
        // handlers on the same bus.
        new SDMPlayerStages();
    }

    @BeforeEach
    void emptyStages() {
        TestHost.emptyStages();
    }

    static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    /**
     * Requires exactly one message, so a handler that informs twice fails; the cast to
     * MutableComponent is what exposes the style field.
     */
    static void assertToldInRed(ServerPlayer player, String text) {
        assertEquals(1, player.chat.size());
        assertEquals(text, player.chat.get(0).getString());
        assertEquals(ChatFormatting.RED, ((MutableComponent) player.chat.get(0)).style);
    }

    @Test
    void listedArmorIsDroppedFromAPlayerWithoutTheStage() {
        ItemStack helmet = new ItemStack(new Item("Iron Helmet"));
        CTMethods.addArmor("knight", helmet);
        ServerPlayer without = player(null), with = player("knight");
        // Both players get the same helmet at index 3 of f_35975_, which is read back below
        // through m_36052_(3).
        without.m_150109_().f_35975_.set(3, helmet);
        with.m_150109_().f_35975_.set(3, helmet);

        // One tick suffices: afterwards the player without the stage has dropped the helmet and
        // that slot holds f_41583_, while the holder keeps the very same instance.
        post(new TickEvent.PlayerTickEvent(without));
        post(new TickEvent.PlayerTickEvent(with));

        assertEquals(List.of(helmet), without.dropped);
        assertSame(ItemStack.f_41583_, without.m_150109_().m_36052_(3));
        assertToldInRed(without, "Need \"knight\" stage to equip Iron Helmet");
        assertSame(helmet, with.m_150109_().m_36052_(3));
        assertTrue(with.dropped.isEmpty());
    }

    @Test
    void anEffectIsRemovedOnlyWhenItsAmplifierMeetsTheLevelUnderTheApplyType() {
        // amplifier 1 against level 1, then amplifier 0 against level 1
        boolean[][] removed = {{false, true}, {true, true}, {false, false}, {true, false}, {true, false}};
        // Row t of removed pairs with types[t], and column 1 - amplifier picks the case. The type
        // compares amplifier with level: under LESS, 0 < 1 is removed but 1 is not; under GREATER
        // neither 1 nor 0 exceeds 1, so nothing is removed.
        ApplyType[] types = {ApplyType.LESS, ApplyType.LESS_EQUAL, ApplyType.GREATER, ApplyType.GREATER_EQUAL, ApplyType.EQUAL};
        for (int t = 0; t < types.length; t++) {
            MobEffect speed = new MobEffect("Speed");
            // A fresh stage name per type keeps this round's rule apart from earlier rounds'
            // rules, which stay stored until the next test.
            CTMethods.addEffect("mage" + t, speed, 1, types[t]);
            for (int amplifier = 1; amplifier >= 0; amplifier--) {
                ServerPlayer without = player(null), with = player("mage" + t);
                without.addEffect(new MobEffectInstance(speed, amplifier));
                with.addEffect(new MobEffectInstance(speed, amplifier));
                post(new TickEvent.PlayerTickEvent(without));
                post(new TickEvent.PlayerTickEvent(with));
                assertEquals(removed[t][1 - amplifier], without.m_21124_(speed) == null, types[t] + " at amplifier " + amplifier);
                // The holder keeps the effect under every type.
                assertNotNull(with.m_21124_(speed));
            }
        }
    }

    @Test
    void usingAListedItemIsCancelledWithoutTheStage() {
        Item pickaxe = new Item("Diamond Pickaxe");
        CTMethods.addItemUse("miner", new ItemStack(pickaxe));
        ServerPlayer without = player(null);

        assertTrue(post(new LivingEntityUseItemEvent.Start(without, new ItemStack(pickaxe))));
        assertToldInRed(without, "Need \"miner\" stage to use Diamond Pickaxe");
        assertFalse(post(new LivingEntityUseItemEvent.Start(player("miner"), new ItemStack(pickaxe))));

        // A copy taken through m_41777_ must still equal the stack under m_41656_ after canUse, so
        // the check leaves it unchanged. With m_41721_(40) applied, the stack is not refused even
        // for a player without the stage.
        ItemStack worn = new ItemStack(pickaxe);
        worn.m_41721_(40);
        ItemStack before = worn.m_41777_();
        assertTrue(StageContainer.INSTANCE.getKeys(new ItemUseStage.ItemUseStageConstructor()).get(0).canUse(worn, without));
        assertTrue(ItemStack.m_41656_(before, worn));
    }

    @Test
    void placingIsCancelledForAListedBlockOrState() {
        Block furnace = new Block("Furnace", 3.5F);
        // lit and unlit are two states of one furnace block. Only lit is listed, so that rule
        // matches the exact state, while ORE is listed as a block and so matches any new state of
        // it.
        BlockState lit = new BlockState(furnace), unlit = new BlockState(furnace);
        CTMethods.addBlockPlace("smith", ORE);
        CTMethods.addBlockPlace("smith", lit);
        ServerPlayer without = player(null);

        assertTrue(post(new BlockEvent.EntityPlaceEvent(new BlockState(ORE), without)));
        assertToldInRed(without, "Need \"smith\" stage to place Diamond Ore");
        assertTrue(post(new BlockEvent.EntityPlaceEvent(lit, player(null))));
        assertFalse(post(new BlockEvent.EntityPlaceEvent(unlit, player(null))));
        assertFalse(post(new BlockEvent.EntityPlaceEvent(lit, player("smith"))));
    }

    @Test
    void breakingIsCancelledForAListedBlockOrState() {
        Block wheat = new Block("Wheat", 0);
        BlockState ripe = new BlockState(wheat), young = new BlockState(wheat);
        CTMethods.addBlockBreak("farmer", ORE);
        CTMethods.addBlockBreak("farmer", ripe);
        ServerPlayer without = player(null);

        assertTrue(post(new BlockEvent.BreakEvent(ripe, without)));
        assertToldInRed(without, "Need \"farmer\" stage to break Wheat");
        assertTrue(post(new BlockEvent.BreakEvent(new BlockState(ORE), player(null))));
        // young shares Wheat with the listed ripe state but passes, since only ripe was listed.
        assertFalse(post(new BlockEvent.BreakEvent(young, player(null))));
        assertFalse(post(new BlockEvent.BreakEvent(ripe, player("farmer"))));
    }

    @Test
    void tamingAListedEntityIsCancelledWithoutTheStage() {
        EntityType<LivingEntity> wolf = new EntityType<>("wolf");
        CTMethods.addTame("ranger", wolf);
        ServerPlayer without = player(null);

        assertTrue(post(new AnimalTameEvent(new LivingEntity(wolf, "Wolf"), without)));
        assertToldInRed(without, "Need \"ranger\" stage to tame Wolf");
        assertFalse(post(new AnimalTameEvent(new LivingEntity(wolf, "Wolf"), player("ranger"))));
        // A cat is not listed, so even a player with no stage may tame it.
        assertFalse(post(new AnimalTameEvent(new LivingEntity(new EntityType<>("cat"), "Cat"), player(null))));
    }

    @Test
    void damagingAListedEntityIsCancelledWhenTheAttackingPlayerLacksTheStage() {
        EntityType<LivingEntity> dragon = new EntityType<>("ender_dragon");
        CTMethods.addEntityDamage("hero", dragon);
        ServerPlayer without = player(null);

        assertTrue(post(new LivingDamageEvent(new LivingEntity(dragon, "Ender Dragon"), new DamageSource(without))));
        assertToldInRed(without, "Need \"hero\" stage to damage Ender Dragon");
        assertFalse(post(new LivingDamageEvent(new LivingEntity(dragon, "Ender Dragon"), new DamageSource(player("hero")))));
        // A damage source with no player behind it is not cancelled by this rule.
        assertFalse(post(new LivingDamageEvent(new LivingEntity(dragon, "Ender Dragon"), new DamageSource(null))));
    }

    @Test
    void theAnvilResultIsCancelledForAListedEnchantmentAtAMatchingLevel() {
        Enchantment sharpness = new Enchantment("Sharpness");
        CTMethods.addEnchantAnvil("smith", sharpness, 3, ApplyType.GREATER_EQUAL);
        ItemStack sword = new ItemStack(new Item("Iron Sword"));

        // Sharpness 4 on the f_42690_ stack meets GREATER_EQUAL 3 and is cancelled; level 2 falls
        // below it and passes.
        assertTrue(post(new AnvilUpdateEvent(sword, new ItemStack(Items.f_42690_).enchant(sharpness, 4), player(null))));
        assertFalse(post(new AnvilUpdateEvent(sword, new ItemStack(Items.f_42690_).enchant(sharpness, 2), player(null))));
        assertFalse(post(new AnvilUpdateEvent(sword, new ItemStack(Items.f_42690_).enchant(sharpness, 4), player("smith"))));

        ItemStack enchantedSword = new ItemStack(new Item("Iron Sword")).enchant(sharpness, 4);
        // The enchantment counts when the second stack is an enchanted sword, but not when it sits
        // on the first stack with a plain ingot as the second.
        assertTrue(post(new AnvilUpdateEvent(sword, enchantedSword, player(null))));
        assertFalse(post(new AnvilUpdateEvent(enchantedSword, new ItemStack(new Item("Iron Ingot")), player(null))));
    }

    @Test
    void aDatapackReloadEmptiesTheStageLists() {
        CTMethods.addBlockBreak("miner", ORE);
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        post(event);

        // Every listener gathered during the post is run with null arguments, and that alone must
        // leave the block-break list empty.
        event.getListeners().forEach(listener -> listener.reload(null, null));

        assertTrue(StageContainer.INSTANCE.getKeys(new BlockBreakStage.BlockBreakStageConstructor()).isEmpty());
    }
}
