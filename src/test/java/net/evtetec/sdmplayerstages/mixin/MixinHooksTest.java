/*
 * Calls the mod's mixin hook methods directly on plain instances, filling their shadowed fields by
 * reflection and passing hand-made callback objects. The mod is constructed once, and the stage
 * container is emptied before each test. The tests cover the four block-use hooks, explosion
 * resistance (including how a non-player explosion is charged to the nearest online player), the
 * enchanting-table click, the merchant packet's write order and the string property added to crop
 * states.
 */
package net.evtetec.sdmplayerstages.mixin;

import static net.evtetec.sdmplayerstages.TestHost.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.evtetec.sdmplayerstages.SDMPlayerStages;
import net.evtetec.sdmplayerstages.TestHost;
import net.evtetec.sdmplayerstages.addons.crafttweaker.CTMethods;
import net.evtetec.sdmplayerstages.api.StringProperty;
import net.evtetec.sdmplayerstages.mixin.network.ClientboundMerchantOffersPacketMixin;
import net.evtetec.sdmplayerstages.struct.ApplyType;

class MixinHooksTest {

    /**
     * One shape for the four use hooks lets the same checks loop over them; arguments these tests
     * don't need are passed as null.
     */
    interface UseHook {
        void use(BlockState state, ServerPlayer player, CallbackInfoReturnable<InteractionResult> cir);
    }

    @BeforeAll
    static void start() {
        new SDMPlayerStages();
    }

    @BeforeEach
    void emptyStages() {
        TestHost.emptyStages();
    }

    /**
     * Sets a shadowed field by name, since no game class fills it here; getDeclaredField sees only
     * fields declared on that exact class.
     */
    static void shadow(Object mixin, String field, Object value) throws ReflectiveOperationException {
        Field f = mixin.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(mixin, value);
    }

    @Test
    void eachUseHookFailsAListedBlockOrStateOnceForAPlayerWithoutTheStage() {
        Block chest = new Block("Chest", 2.5F);
        Block furnace = new Block("Furnace", 3.5F);
        BlockState lit = new BlockState(furnace);
        CTMethods.addBlockUse("looter", chest);
        CTMethods.addBlockUse("looter", lit);
        // All four hooks are held to the same rules, so the listed chest block and the listed lit
        // state are each tried on every hook.
        List<UseHook> hooks = List.of(
                (s, p, cir) -> new BlockBehaviourMixin().sdm$use(s, null, null, p, InteractionHand.MAIN_HAND, null, cir),
                (s, p, cir) -> new ChestBlockMixin().sdm$use(s, null, null, p, InteractionHand.MAIN_HAND, null, cir),
                (s, p, cir) -> new AbstractFurnaceBlockMixin().sdm$use(s, null, null, p, InteractionHand.MAIN_HAND, null, cir),
                (s, p, cir) -> new EnchantmentTableBlockMixin().sdm$use(s, null, null, p, InteractionHand.MAIN_HAND, null, cir));

        for (UseHook hook : hooks) {
            for (BlockState state : List.of(new BlockState(chest), lit)) {
                ServerPlayer without = player(null);
                // A fresh player and callback per case keep chat and cancellation from carrying
                // over; a blocked player must get FAIL and exactly one message.
                CallbackInfoReturnable<InteractionResult> cir = new CallbackInfoReturnable<>("use", true);
                hook.use(state, without, cir);
                assertEquals(InteractionResult.FAIL, cir.getReturnValue());
                assertEquals(List.of("Need \"looter\" stage to use " + state.m_60734_()), without.chat.stream().map(c -> c.getString()).toList());

                CallbackInfoReturnable<InteractionResult> allowed = new CallbackInfoReturnable<>("use", true);
                hook.use(state, player("looter"), allowed);
                assertFalse(allowed.isCancelled());
            }
            // The unlit furnace state shares its block with the listed lit state but is left
            // alone.
            CallbackInfoReturnable<InteractionResult> otherState = new CallbackInfoReturnable<>("use", true);
            hook.use(new BlockState(furnace), player(null), otherState);
            assertFalse(otherState.isCancelled());
        }
    }

    /**
     * Every case below requires the hook to cancel the original, so its return value is the whole
     * answer.
     */
    static Optional<Float> resistance(Explosion explosion, BlockState state, FluidState fluid) {
        CallbackInfoReturnable<Optional<Float>> cir = new CallbackInfoReturnable<>("getBlockExplosionResistance", true);
        new ExplosionDamageCalculatorMixin().sdm$getBlockExplosionResistance(explosion, null, null, state, fluid, cir);
        assertTrue(cir.isCancelled());
        return cir.getReturnValue();
    }

    @Test
    void lockedBlocksResistExplosionsThatAPlayerWithoutTheStageIsResponsibleFor() {
        Block ore = new Block("Diamond Ore", 3);
        Block wheat = new Block("Wheat", 0);
        BlockState ripe = new BlockState(wheat);
        CTMethods.addBlockExplosion("miner", ore);
        CTMethods.addBlockExplosion("miner", ripe);
        FluidState water = new FluidState(100);

        Explosion byNovice = new Explosion(player(null), 0, 0, 0);
        // A locked block or state gives 99999 when the responsible player lacks the stage.
        // Otherwise the own values show through: unlocked wheat gives 0, ore (3) in water (100)
        // gives 100, and air gives empty.
        assertEquals(Optional.of(99999F), resistance(byNovice, new BlockState(ore), FluidState.EMPTY));
        assertEquals(Optional.of(99999F), resistance(byNovice, ripe, FluidState.EMPTY));
        assertEquals(Optional.of(0F), resistance(byNovice, new BlockState(wheat), FluidState.EMPTY));
        assertEquals(Optional.of(100F), resistance(new Explosion(player("miner"), 0, 0, 0), new BlockState(ore), water));
        assertEquals(Optional.empty(), resistance(byNovice, new BlockState(Blocks.AIR), FluidState.EMPTY));

        // A creeper's explosion: the online player nearest it answers for it.
        Explosion byCreeper = new Explosion(new Entity(new EntityType<>("creeper"), "Creeper"), 0, 64, 0);
        // With nobody online there is no one to charge, so the ore keeps its own 3.
        assertEquals(Optional.of(3F), resistance(byCreeper, new BlockState(ore), FluidState.EMPTY));
        // The creeper is at y 64, so the novice at y 60 is 4 away and nearer than the miner at 64,
        // which gives 99999. Moved to y 200, the novice is 136 away, the miner is nearest, and the
        // answer returns to 3.
        ServerPlayer miner = player("miner"), novice = player(null);
        miner.position = new Vec3(0, 0, 0);
        novice.position = new Vec3(0, 60, 0);
        List<ServerPlayer> online = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_();
        online.addAll(List.of(miner, novice));
        assertEquals(Optional.of(99999F), resistance(byCreeper, new BlockState(ore), FluidState.EMPTY));
        novice.position = new Vec3(0, 200, 0);
        assertEquals(Optional.of(3F), resistance(byCreeper, new BlockState(ore), FluidState.EMPTY));
        // The online list belongs to the shared server, so it is emptied for later tests.
        online.clear();
    }

    @Test
    void theEnchantingTableRefusesAListedEnchantmentAtAMatchingLevel() throws ReflectiveOperationException {
        Enchantment sharpness = new Enchantment("Sharpness"), smite = new Enchantment("Smite");
        CTMethods.addEnchant("smith", sharpness, 3, ApplyType.EQUAL);
        CTMethods.addEnchant("smith", smite, 4, ApplyType.GREATER_EQUAL);
        EnchantmentMenuMixin menu = new EnchantmentMenuMixin();
        // Buttons 0 and 1 point at Sharpness's registry index with 2 and 3 in f_39448_, and button
        // 2 points at Smite with 4.
        int id = Enchantment.REGISTRY.indexOf(sharpness);
        shadow(menu, "f_39447_", new int[] {id, id, Enchantment.REGISTRY.indexOf(smite)});
        shadow(menu, "f_39448_", new int[] {2, 3, 4});

        ServerPlayer without = player(null);
        CallbackInfoReturnable<Boolean> third = new CallbackInfoReturnable<>("clickMenuButton", true);
        // Button 1 gives Sharpness 3, exactly the EQUAL level, so the click is cancelled and the
        // message names enchantment and level.
        menu.sdm$clickMenuButton(without, 1, third);
        assertTrue(third.isCancelled());
        assertEquals("Need \"smith\" stage to enchant Sharpness 3", without.chat.get(0).getString());

        CallbackInfoReturnable<Boolean> second = new CallbackInfoReturnable<>("clickMenuButton", true);
        menu.sdm$clickMenuButton(player(null), 0, second);
        // Sharpness 2 misses EQUAL 3 and passes.
        assertFalse(second.isCancelled());
        CallbackInfoReturnable<Boolean> withStage = new CallbackInfoReturnable<>("clickMenuButton", true);
        menu.sdm$clickMenuButton(player("smith"), 1, withStage);
        assertFalse(withStage.isCancelled());
        CallbackInfoReturnable<Boolean> smiteByItsOwnRule = new CallbackInfoReturnable<>("clickMenuButton", true);
        // Smite 4 falls under its own GREATER_EQUAL 4 rule, not Sharpness's, and is cancelled.
        menu.sdm$clickMenuButton(player(null), 2, smiteByItsOwnRule);
        assertTrue(smiteByItsOwnRule.isCancelled());
    }

    @Test
    void theMerchantPacketWritesItsFieldsInOrderAndCancelsTheVanillaWrite() throws ReflectiveOperationException {
        MerchantOffers offers = new MerchantOffers();
        CompoundTag offer = new CompoundTag();
        offer.m_128359_("buy", "emerald");
        offers.add(offer);
        ClientboundMerchantOffersPacketMixin packet = new ClientboundMerchantOffersPacketMixin();
        // The values are chosen so each can be told apart when read back below.
        shadow(packet, "f_132448_", 7);
        shadow(packet, "f_132449_", offers);
        shadow(packet, "f_132450_", 3);
        shadow(packet, "f_132451_", 300);
        shadow(packet, "f_132452_", true);
        shadow(packet, "f_132453_", false);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        CallbackInfo ci = new CallbackInfo("write", true);

        // The hook must cancel the vanilla write and emit its own. Reads follow the same order: 7
        // through m_130242_, the offers through m_45395_, then 3 and 300, then true and false.
        packet.sdm$write(buf, ci);

        assertTrue(ci.isCancelled());
        assertEquals(7, buf.m_130242_());
        assertEquals("emerald", MerchantOffers.m_45395_(buf).get(0).m_128461_("buy"));
        assertEquals(3, buf.m_130242_());
        assertEquals(300, buf.m_130242_());
        assertTrue(buf.readBoolean());
        assertFalse(buf.readBoolean());
    }

    @Test
    void cropStatesTakeAStringPropertyThatOffersExactlyItsValue() {
        BlockState wheat = new BlockState(new CropBlock("Wheat", 0));
        StringProperty season = StringProperty.create("season", "summer");

        // addProperty is called on the mixin with the target state, after which the state's
        // m_61147_ collection holds the property.
        new CropBlockMixin().addProperty(wheat, season);

        assertTrue(wheat.m_61147_().contains(season));
        // The property offers only its one value, and m_6215_ of "winter" still yields summer;
        // equality and hashCode follow both name and value.
        assertEquals(List.of("summer"), season.m_6908_());
        assertEquals(Optional.of("summer"), season.m_6215_("winter"));
        assertEquals(season, StringProperty.create("season", "summer"));
        assertEquals(season.hashCode(), StringProperty.create("season", "summer").hashCode());
        assertNotEquals(season, StringProperty.create("season", "winter"));
        assertNotEquals(season, StringProperty.create("weather", "summer"));
    }
}
