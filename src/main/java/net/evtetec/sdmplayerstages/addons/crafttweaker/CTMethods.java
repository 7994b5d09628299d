/*
 * Exposes static ZenScript methods that turn a stage name plus game objects (items, blocks, block
 * states, effects, enchantments, entity types or key strings) into stage action objects and hand
 * each one to CraftTweakerAPI.apply. Every overload only normalises its input to an array: a
 * single value becomes a one-element array, a KnownTag is flattened through elements(), and an
 * array passes through unchanged. The array then goes into the matching action class, whose
 * apply() builds a stage object and stores it in the shared StageContainer. No state is kept in
 * this class, so each script call is independent of the others.
 */
package net.evtetec.sdmplayerstages.addons.crafttweaker;

import com.blamejared.crafttweaker.api.CraftTweakerAPI;
import com.blamejared.crafttweaker.api.annotation.ZenRegister;
import com.blamejared.crafttweaker.api.tag.type.KnownTag;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.ArmorStageAction;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.BlockBreakStageAction;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.BlockExplosionStageAction;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.BlockPlaceStageAction;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.BlockStateBreakStageAction;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.BlockStateExplosionStageAction;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.BlockStatePlaceStageAction;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.BlockStateUseStageAction;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.BlockUseStageAction;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.EffectStageAction;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.EnchantAnvilStageAction;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.EnchantStageAction;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.EntityDamageStageAction;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.ItemUseStageAction;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.KeyStageAction;
import net.evtetec.sdmplayerstages.addons.crafttweaker.action.TameStageAction;
import net.evtetec.sdmplayerstages.struct.ApplyType;

import org.openzen.zencode.java.ZenCodeType;

/**
 * Registered with CraftTweaker so scripts reach these methods under the name
 * mods.playerstages.PlayerStages; every member is static.
 */
@ZenRegister
@ZenCodeType.Name("mods.playerstages.PlayerStages")
public class CTMethods {

    /**
     * Wraps the single stack in a one-element array, so a call with one item yields the same kind
     * of ArmorStageAction as passing a one-entry array.
     */
    @ZenCodeType.Method
    public static void addArmor(String stage, ItemStack item) {
        CraftTweakerAPI.apply(new ArmorStageAction(stage, new ItemStack[]{item}));
    }

    /**
     * The tag is read once, when the script line runs, and copied into an array; an empty tag
     * gives an empty array, and later changes to the tag do not reach the stored stage.
     */
    @ZenCodeType.Method
    public static void addArmor(String stage, KnownTag<ItemStack> item) {
        CraftTweakerAPI.apply(new ArmorStageAction(stage, item.elements().toArray(new ItemStack[0])));
    }

    /**
     * The script's array is passed as is; the copy into a list happens later, in
     * ArmorStageAction.apply.
     */
    @ZenCodeType.Method
    public static void addArmor(String stage, ItemStack[] items) {
        CraftTweakerAPI.apply(new ArmorStageAction(stage, items));
    }

    /**
     * Same single, tag and array pattern as addArmor, but feeding ItemUseStageAction.
     */
    @ZenCodeType.Method
    public static void addItemUse(String stage, ItemStack itemStack) {
        CraftTweakerAPI.apply(new ItemUseStageAction(stage, new ItemStack[]{itemStack}));
    }

    @ZenCodeType.Method
    public static void addItemUse(String stage, KnownTag<ItemStack> itemStack) {
        CraftTweakerAPI.apply(new ItemUseStageAction(stage, itemStack.elements().toArray(new ItemStack[0])));
    }

    @ZenCodeType.Method
    public static void addItemUse(String stage, ItemStack[] itemStack) {
        CraftTweakerAPI.apply(new ItemUseStageAction(stage, itemStack));
    }

    /**
     * Block, tag and Block[] arguments feed BlockPlaceStageAction, while the BlockState overloads
     * below feed BlockStatePlaceStageAction, so the argument type alone decides which stage class
     * is stored.
     */
    @ZenCodeType.Method
    public static void addBlockPlace(String stage, Block block) {
        CraftTweakerAPI.apply(new BlockPlaceStageAction(stage, new Block[]{block}));
    }

    @ZenCodeType.Method
    public static void addBlockPlace(String stage, KnownTag<Block> block) {
        CraftTweakerAPI.apply(new BlockPlaceStageAction(stage, block.elements().toArray(new Block[0])));
    }

    @ZenCodeType.Method
    public static void addBlockPlace(String stage, Block[] block) {
        CraftTweakerAPI.apply(new BlockPlaceStageAction(stage, block));
    }

    /**
     * BlockState has no tag overload; only a single state or an array of states is accepted.
     */
    @ZenCodeType.Method
    public static void addBlockPlace(String stage, net.minecraft.world.level.block.state.BlockState block) {
        CraftTweakerAPI.apply(new BlockStatePlaceStageAction(stage, new BlockState[] {block}));
    }

    @ZenCodeType.Method
    public static void addBlockPlace(String stage, net.minecraft.world.level.block.state.BlockState[] block) {
        CraftTweakerAPI.apply(new BlockStatePlaceStageAction(stage, block));
    }

    /**
     * Use rules follow the same split as placing: BlockState arguments go to
     * BlockStateUseStageAction, Block arguments (including tags) to BlockUseStageAction.
     */
    @ZenCodeType.Method
    public static void addBlockUse(String stage, net.minecraft.world.level.block.state.BlockState block) {
        CraftTweakerAPI.apply(new BlockStateUseStageAction(stage, new BlockState[] {block}));
    }

    @ZenCodeType.Method
    public static void addBlockUse(String stage, net.minecraft.world.level.block.state.BlockState[] block) {
        CraftTweakerAPI.apply(new BlockStateUseStageAction(stage, block));
    }

    @ZenCodeType.Method
    public static void addBlockUse(String stage, Block block) {
        CraftTweakerAPI.apply(new BlockUseStageAction(stage, new Block[]{block}));
    }

    @ZenCodeType.Method
    public static void addBlockUse(String stage, KnownTag<Block> block) {
        CraftTweakerAPI.apply(new BlockUseStageAction(stage, block.elements().toArray(new Block[0])));
    }

    @ZenCodeType.Method
    public static void addBlockUse(String stage, Block[] block) {
        CraftTweakerAPI.apply(new BlockUseStageAction(stage, block));
    }

    /**
     * Break rules: Block, tag and Block[] go to BlockBreakStageAction, and the BlockState forms
     * below go to BlockStateBreakStageAction.
     */
    @ZenCodeType.Method
    public static void addBlockBreak(String stage, Block block) {
        CraftTweakerAPI.apply(new BlockBreakStageAction(stage, new Block[]{block}));
    }

    @ZenCodeType.Method
    public static void addBlockBreak(String stage, KnownTag<Block> block) {
        CraftTweakerAPI.apply(new BlockBreakStageAction(stage, block.elements().toArray(new Block[0])));
    }

    @ZenCodeType.Method
    public static void addBlockBreak(String stage, Block[] block) {
        CraftTweakerAPI.apply(new BlockBreakStageAction(stage, block));
    }

    @ZenCodeType.Method
    public static void addBlockBreak(String stage, net.minecraft.world.level.block.state.BlockState block) {
        CraftTweakerAPI.apply(new BlockStateBreakStageAction(stage, new BlockState[] {block}));
    }

    @ZenCodeType.Method
    public static void addBlockBreak(String stage, net.minecraft.world.level.block.state.BlockState[] block) {
        CraftTweakerAPI.apply(new BlockStateBreakStageAction(stage, block));
    }

    /**
     * Explosion rules: BlockState forms go to BlockStateExplosionStageAction, and the Block, tag
     * and Block[] forms below go to BlockExplosionStageAction.
     */
    @ZenCodeType.Method
    public static void addBlockExplosion(String stage, net.minecraft.world.level.block.state.BlockState block) {
        CraftTweakerAPI.apply(new BlockStateExplosionStageAction(stage, new BlockState[] {block}));
    }

    @ZenCodeType.Method
    public static void addBlockExplosion(String stage, net.minecraft.world.level.block.state.BlockState[] block) {
        CraftTweakerAPI.apply(new BlockStateExplosionStageAction(stage, block));
    }

    @ZenCodeType.Method
    public static void addBlockExplosion(String stage, Block block) {
        CraftTweakerAPI.apply(new BlockExplosionStageAction(stage, new Block[]{block}));
    }

    @ZenCodeType.Method
    public static void addBlockExplosion(String stage, KnownTag<Block> block) {
        CraftTweakerAPI.apply(new BlockExplosionStageAction(stage, block.elements().toArray(new Block[0])));
    }

    @ZenCodeType.Method
    public static void addBlockExplosion(String stage, Block[] block) {
        CraftTweakerAPI.apply(new BlockExplosionStageAction(stage, block));
    }

    /**
     * The level and applyType are passed through untouched; no range check is made here, so any
     * int the script supplies, including zero or a negative value, reaches EffectStage.
     */
    @ZenCodeType.Method
    public static void addEffect(String stage, MobEffect effects, int level, ApplyType applyType) {
        CraftTweakerAPI.apply(new EffectStageAction(stage, new MobEffect[]{effects}, level, applyType));
    }

    /**
     * In the array form one level and one applyType cover every entry, e.g. two effects given with
     * level 2 are both stored with that single level.
     */
    @ZenCodeType.Method
    public static void addEffect(String stage, MobEffect[] effects, int level, ApplyType applyType) {
        CraftTweakerAPI.apply(new EffectStageAction(stage, effects, level, applyType));
    }

    /**
     * Anvil enchantment rules go through EnchantAnvilStageAction and the addEnchant rules below
     * through EnchantStageAction; both carry a level and an ApplyType alongside the enchantments.
     */
    @ZenCodeType.Method
    public static void addEnchantAnvil(String stage, Enchantment enchantment, int level, ApplyType applyType){
        CraftTweakerAPI.apply(new EnchantAnvilStageAction(stage, new Enchantment[] {enchantment}, level, applyType));
    }

    @ZenCodeType.Method
    public static void addEnchantAnvil(String stage, Enchantment[] enchantment, int level, ApplyType applyType){
        CraftTweakerAPI.apply(new EnchantAnvilStageAction(stage, enchantment, level, applyType));
    }

    /**
     * Same shape as addEnchantAnvil, but the stage object built is an EnchantStage.
     */
    @ZenCodeType.Method
    public static void addEnchant(String stage, Enchantment enchantment, int level, ApplyType applyType){
        CraftTweakerAPI.apply(new EnchantStageAction(stage, new Enchantment[] {enchantment}, level, applyType));
    }

    @ZenCodeType.Method
    public static void addEnchant(String stage, Enchantment[] enchantment, int level, ApplyType applyType){
        CraftTweakerAPI.apply(new EnchantStageAction(stage, enchantment, level, applyType));
    }

    /**
     * The single type is wrapped in a raw EntityType[] because a generic EntityType<?>[] cannot be
     * created with an initializer; entity rules have no tag overload.
     */
    @ZenCodeType.Method
    public static void addEntityDamage(String stage, EntityType<?> entityType) {
        CraftTweakerAPI.apply(new EntityDamageStageAction(stage, new EntityType[]{entityType}));
    }

    @ZenCodeType.Method
    public static void addEntityDamage(String stage, EntityType<?>[] entityType) {
        CraftTweakerAPI.apply(new EntityDamageStageAction(stage, entityType));
    }

    /**
     * Taming rules use the same single-or-array pattern as entity damage, feeding TameStageAction.
     */
    @ZenCodeType.Method
    public static void addTame(String stage, EntityType<?> entityType) {
        CraftTweakerAPI.apply(new TameStageAction(stage, new EntityType[]{entityType}));
    }

    @ZenCodeType.Method
    public static void addTame(String stage, EntityType<?>[] entityType) {
        CraftTweakerAPI.apply(new TameStageAction(stage, entityType));
    }

    /**
     * Keys are plain strings; the value is neither checked nor parsed here, only wrapped in a
     * one-element array for KeyStageAction.
     */
    @ZenCodeType.Method
    public static void addKey(String stage, String keys) {
        CraftTweakerAPI.apply(new KeyStageAction(stage, new String[]{keys}));
    }

    @ZenCodeType.Method
    public static void addKey(String stage, String[] keys) {
        CraftTweakerAPI.apply(new KeyStageAction(stage, keys));
    }
}
