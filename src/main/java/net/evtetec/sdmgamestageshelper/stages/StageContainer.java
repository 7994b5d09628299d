/*
 * Holds loaded player stages in one shared map with one list per stage id. Stages enter through
 * put(), which first offers a new stage to the stored ones so matching entries merge. They come
 * out through typed getters that filter each list by class. On every resource reload it empties
 * and rebuilds the sixteen built-in lists, and load()/save() move only the key-stage list to and
 * from an NBT tag.
 */
package net.evtetec.sdmgamestageshelper.stages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.evtetec.sdmplayerstages.stages.types.ArmorStage;
import net.evtetec.sdmplayerstages.stages.types.BlockBreakStage;
import net.evtetec.sdmplayerstages.stages.types.BlockExplosionStage;
import net.evtetec.sdmplayerstages.stages.types.BlockPlaceStage;
import net.evtetec.sdmplayerstages.stages.types.BlockStateBreakStage;
import net.evtetec.sdmplayerstages.stages.types.BlockStateExplosionStage;
import net.evtetec.sdmplayerstages.stages.types.BlockStatePlaceStage;
import net.evtetec.sdmplayerstages.stages.types.BlockStateUseStage;
import net.evtetec.sdmplayerstages.stages.types.BlockUseStage;
import net.evtetec.sdmplayerstages.stages.types.EffectStage;
import net.evtetec.sdmplayerstages.stages.types.EnchantAnvilStage;
import net.evtetec.sdmplayerstages.stages.types.EnchantStage;
import net.evtetec.sdmplayerstages.stages.types.EntityDamageStage;
import net.evtetec.sdmplayerstages.stages.types.KeyStage;
import net.evtetec.sdmplayerstages.stages.types.MerchantStage;
import net.evtetec.sdmplayerstages.stages.types.TameStage;

import org.jetbrains.annotations.Nullable;

public class StageContainer extends SimplePreparableReloadListener<Void> {

    /**
     * STAGES is initialized before this body runs, so create() can fill it even though the field
     * is declared below.
     */
    public StageContainer() {
        create();
    }

    /**
     * Puts a fresh empty list under each of the sixteen built-in ids and replaces any list already
     * there; ids added only through put() are left untouched.
     */
    public void create() {
        STAGES.put("armor", new ArrayList<>());
        STAGES.put("blockPlace", new ArrayList<>());
        STAGES.put("blockStatePlace", new ArrayList<>());
        STAGES.put("blockUse", new ArrayList<>());
        STAGES.put("blockStateUse", new ArrayList<>());
        STAGES.put("effect", new ArrayList<>());
        STAGES.put("enchantAnvil", new ArrayList<>());
        STAGES.put("enchant", new ArrayList<>());
        STAGES.put("tame", new ArrayList<>());
        STAGES.put("blockStateBreak", new ArrayList<>());
        STAGES.put("blockBreak", new ArrayList<>());
        STAGES.put("merchant", new ArrayList<>());
        STAGES.put("blockExplosion", new ArrayList<>());
        STAGES.put("blockStateExplosion", new ArrayList<>());
        STAGES.put("entityDamage", new ArrayList<>());
        STAGES.put("keyStage", new ArrayList<>());
    }

    /**
     * Created when the class loads, so every caller shares one map.
     */
    public static StageContainer INSTANCE = new StageContainer();

    /**
     * Maps each id to a mutable list, which may hold stages of any class whose getID() matches the
     * key.
     */
    public HashMap<String, List<AbstractPlayerStage>> STAGES = new HashMap<>();

    /**
     * Each typed getter copies its list into a new one and skips entries not of the expected
     * class, so changes to the result never reach STAGES.
     */
    public List<ArmorStage> getArmors() {
        return STAGES.get("armor").stream().filter(stage -> stage instanceof ArmorStage).map(stage -> (ArmorStage) stage).collect(Collectors.toList());
    }

    public List<BlockPlaceStage> getBlockPlace() {
        return STAGES.get("blockPlace").stream().filter(stage -> stage instanceof BlockPlaceStage).map(stage -> (BlockPlaceStage) stage).collect(Collectors.toList());
    }

    public List<BlockStatePlaceStage> getBlockStatePlace() {
        return STAGES.get("blockStatePlace").stream().filter(stage -> stage instanceof BlockStatePlaceStage).map(stage -> (BlockStatePlaceStage) stage).collect(Collectors.toList());
    }

    public List<BlockUseStage> getBlockUse() {
        return STAGES.get("blockUse").stream().filter(stage -> stage instanceof BlockUseStage).map(stage -> (BlockUseStage) stage).collect(Collectors.toList());
    }

    public List<BlockStateUseStage> getBlockStateUse() {
        return STAGES.get("blockStateUse").stream().filter(stage -> stage instanceof BlockStateUseStage).map(stage -> (BlockStateUseStage) stage).collect(Collectors.toList());
    }

    public List<EffectStage> getEffect() {
        return STAGES.get("effect").stream().filter(stage -> stage instanceof EffectStage).map(stage -> (EffectStage) stage).collect(Collectors.toList());
    }

    public List<EnchantAnvilStage> getEnchantAnvil() {
        return STAGES.get("enchantAnvil").stream().filter(stage -> stage instanceof EnchantAnvilStage).map(stage -> (EnchantAnvilStage) stage).collect(Collectors.toList());
    }

    public List<EnchantStage> getEnchant() {
        return STAGES.get("enchant").stream().filter(stage -> stage instanceof EnchantStage).map(stage -> (EnchantStage) stage).collect(Collectors.toList());
    }

    public List<TameStage> getTame() {
        return STAGES.get("tame").stream().filter(stage -> stage instanceof TameStage).map(stage -> (TameStage) stage).collect(Collectors.toList());
    }

    public List<BlockBreakStage> getBlockBreak() {
        return STAGES.get("blockBreak").stream().filter(stage -> stage instanceof BlockBreakStage).map(stage -> (BlockBreakStage) stage).collect(Collectors.toList());
    }

    public List<BlockStateBreakStage> getBlockStateBreak() {
        return STAGES.get("blockStateBreak").stream().filter(stage -> stage instanceof BlockStateBreakStage).map(stage -> (BlockStateBreakStage) stage).collect(Collectors.toList());
    }

    public List<MerchantStage> getMerchant() {
        return STAGES.get("merchant").stream().filter(stage -> stage instanceof MerchantStage).map(stage -> (MerchantStage) stage).collect(Collectors.toList());
    }

    public List<BlockStateExplosionStage> getBlockStateExplosion() {
        return STAGES.get("blockStateExplosion").stream().filter(stage -> stage instanceof BlockStateExplosionStage).map(stage -> (BlockStateExplosionStage) stage).collect(Collectors.toList());
    }

    public List<BlockExplosionStage> getBlockExplosion() {
        return STAGES.get("blockExplosion").stream().filter(stage -> stage instanceof BlockExplosionStage).map(stage -> (BlockExplosionStage) stage).collect(Collectors.toList());
    }

    public List<EntityDamageStage> getEntityDamage() {
        return STAGES.get("entityDamage").stream().filter(stage -> stage instanceof EntityDamageStage).map(stage -> (EntityDamageStage) stage).collect(Collectors.toList());
    }

    public List<KeyStage> getKeys() {
        return STAGES.get("keyStage").stream().filter(stage -> stage instanceof KeyStage).map(stage -> (KeyStage) stage).collect(Collectors.toList());
    }

    /**
     * The live list stored under the default instance's id, or an empty list for an id nothing
     * has put yet.
     */
    public List<AbstractPlayerStage> getKeys(AbstractPlayerStage.Constructor constructor) {
        return STAGES.getOrDefault(constructor.getDefaultInstance().getID(), List.of());
    }

    /**
     * Unlike getKeys(Constructor), returns null for an id with no list, and otherwise returns the
     * stored list itself.
     */
    @Nullable
    public List<AbstractPlayerStage> getStage(String id) {
        return STAGES.get(id);
    }

    /**
     * A new id starts its own list as an ArrayList copy, because List.of() alone could not be
     * appended to later.
     */
    public void put(AbstractPlayerStage stage) {
        if(!STAGES.containsKey(stage.getID())) {
            STAGES.put(stage.getID() , new ArrayList<>(List.of(stage)));
            return;
        }

        // Merge into an existing stage if one accepts it, otherwise append
        boolean isAdded = false;
        // Only the first stored stage whose add() returns true absorbs it; with [A, B], where
        // A.add(C) is false and B.add(C) is true, C is not stored and the list stays [A, B].
        for (AbstractPlayerStage playerStage : STAGES.get(stage.getID())) {
            if(playerStage.add(stage)) {
                isAdded = true;
                break;
            }
        }

        if(isAdded) return;

        // No stored stage accepted it, so it is kept as a separate entry at the end.
        STAGES.get(stage.getID()).add(stage);
    }

    /**
     * The first reload step reads nothing from resources, and its null result is passed on to the
     * second.
     */
    @Override
    protected Void m_5944_(ResourceManager p_10796_, ProfilerFiller p_10797_) {
        return null;
    }

    /**
     * clear() drops every id, including ones added by put(), before create() restores the built-in
     * empty lists, so all loaded stages are discarded.
     */
    @Override
    protected void m_5787_(Void p_10793_, ResourceManager p_10794_, ProfilerFiller p_10795_) {
        STAGES.clear();
        create();
    }

    /**
     * Rebuilds the built-in lists, then refills only the key-stage list; each entry is appended
     * directly, so put()'s merging is skipped.
     */
    public void load(CompoundTag nbt) {
        create();

        // The "keys" entry must be a list of compound tags, as save() writes it.
        ListTag keys = (ListTag) nbt.m_128423_("keys");
        for (Tag key : keys) {
            // A blank key stage serves only as a target; its values come from deserializeNBT.
            KeyStage s = new KeyStage("", new ArrayList<>());
            s.deserializeNBT((CompoundTag) key);
            STAGES.get("keyStage").add(s);
        }
    }

    /**
     * Writes only the key stages, one compound each, so every other stage type comes back empty
     * after load().
     */
    public CompoundTag save() {
        CompoundTag nbt = new CompoundTag();
        ListTag keys = new ListTag();
        for (KeyStage key : getKeys()) {
            keys.add(key.serializeNBT());
        }
        nbt.m_128365_("keys" , keys);
        return nbt;
    }
}
