/*
 * Forge event handlers that enforce player stages on the server. Most handlers narrow to a
 * ServerPlayer, ask StageContainer.INSTANCE for every registered stage of one type through getKeys
 * with that type's constructor object, and call execute on each stage whose canUse returns false
 * for the event and player. The class also registers the container as a reload listener, sends the
 * whole saved container to players on login, and adds a command that asks a player's client for
 * its keys.
 */
package net.evtetec.sdmplayerstages.events;

import com.blamejared.crafttweaker.api.command.CommandUtilities;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.CropBlock;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.evtetec.sdmgamestageshelper.stages.AbstractPlayerStage;
import net.evtetec.sdmgamestageshelper.stages.StageContainer;
import net.evtetec.sdmplayerstages.SDMPlayerStages;
import net.evtetec.sdmplayerstages.network.SendRequestKeys;
import net.evtetec.sdmplayerstages.network.SyncWithClient;
import net.evtetec.sdmplayerstages.stages.types.ArmorStage;
import net.evtetec.sdmplayerstages.stages.types.BlockBreakStage;
import net.evtetec.sdmplayerstages.stages.types.BlockPlaceStage;
import net.evtetec.sdmplayerstages.stages.types.BlockStateBreakStage;
import net.evtetec.sdmplayerstages.stages.types.BlockStatePlaceStage;
import net.evtetec.sdmplayerstages.stages.types.EffectStage;
import net.evtetec.sdmplayerstages.stages.types.EnchantAnvilStage;
import net.evtetec.sdmplayerstages.stages.types.EntityDamageStage;
import net.evtetec.sdmplayerstages.stages.types.ItemUseStage;
import net.evtetec.sdmplayerstages.stages.types.TameStage;

public class ModEvents {

    /**
     * Runs on every player tick; armor and effect stages get no event, so their canUse receives
     * null and only the player.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only ServerPlayer instances pass, so client-side player objects are skipped.
        if(event.player instanceof ServerPlayer player) {

            for (AbstractPlayerStage armor : StageContainer.INSTANCE.getKeys(new ArmorStage.ArmorStageConstructor()))
                if (!armor.canUse(null, player)) armor.execute(player);

            for (AbstractPlayerStage playerStage : StageContainer.INSTANCE.getKeys(new EffectStage.EffectStageConstructor()))
                if (!playerStage.canUse(null, player)) playerStage.execute(player);
        }
    }

    @SubscribeEvent
    public void onUseItemEvent(LivingEntityUseItemEvent.Start event) {
        if(event.getEntity() instanceof ServerPlayer player) {
            // Unlike the other handlers, item-use checks are done here directly from each stage's
            // item list rather than through canUse and execute.
            for (AbstractPlayerStage key : StageContainer.INSTANCE.getKeys(new ItemUseStage.ItemUseStageConstructor())) {
                ItemUseStage itemUseStage = (ItemUseStage) key;

                for (ItemStack item : itemUseStage.items) {
                    // The first listed item that matches the used stack while the player lacks the
                    // stage triggers a red chat message naming the stage and item and cancels the
                    // use; the return ends all checks, so one attempt yields at most one message
                    // even if several stages list the item.
                    if (ItemStack.m_41656_(item, event.getItem()) && !GameStageHelper.hasStage(player, key.stage)) {
                        player.m_213846_(
                                Component.m_237113_("Need \"" + key.stage  + "\" stage to use " + item.m_41786_().getString()).m_130940_(ChatFormatting.RED)
                        );
                        event.setCanceled(true);
                        return;
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onEntityPlaceEvent(BlockEvent.EntityPlaceEvent event) {
        if(event.getEntity() instanceof ServerPlayer player) {

            // Block and block-state place stages are checked in turn, and each failing stage runs
            // execute, so one placement can trigger several stages.
            for (AbstractPlayerStage blockPlaceStage : StageContainer.INSTANCE.getKeys(new BlockPlaceStage.BlockPlaceStageConstructor())) {
                if (!blockPlaceStage.canUse(event, player)) blockPlaceStage.execute(player);
            }

            for (AbstractPlayerStage blockPlaceStage : StageContainer.INSTANCE.getKeys(new BlockStatePlaceStage.BlockStatePlaceStageConstructor())) {
                if (!blockPlaceStage.canUse(event, player)) blockPlaceStage.execute(player);
            }

            if(event.getPlacedBlock().m_60734_() instanceof CropBlock block) {

            }
        }
    }

    @SubscribeEvent
    public void onTameEvent(AnimalTameEvent event) {
        if(event.getTamer() instanceof ServerPlayer player) {

            // Every tame stage whose canUse fails for this taming runs execute on the tamer.
            for (AbstractPlayerStage tameStage : StageContainer.INSTANCE.getKeys(new TameStage.TameStageConstructor())) {
                if (!tameStage.canUse(event, player)) tameStage.execute(player);
            }
        }
    }

    @SubscribeEvent
    public void onBlockBreakEvent(BlockEvent.BreakEvent event) {
        if(event.getPlayer() instanceof ServerPlayer player) {

            // As with placing, plain block and block-state break stages are both checked, and any
            // number of them may execute for one break.
            for (AbstractPlayerStage blockBreakStage : StageContainer.INSTANCE.getKeys(new BlockBreakStage.BlockBreakStageConstructor())) {
                if (!blockBreakStage.canUse(event, player)) blockBreakStage.execute(player);
            }

            for (AbstractPlayerStage blockBreakStage : StageContainer.INSTANCE.getKeys(new BlockStateBreakStage.BlockStateBreakStageConstructor())) {
                if (!blockBreakStage.canUse(event, player)) blockBreakStage.execute(player);
            }

        }
    }

    @SubscribeEvent
    public void onAnvilUpdateEvent(AnvilUpdateEvent event) {
        if(event.getPlayer() instanceof ServerPlayer player) {

            // Every enchant-anvil stage whose canUse fails for this anvil update runs execute for
            // the player.
            for (AbstractPlayerStage anvilStage : StageContainer.INSTANCE.getKeys(new EnchantAnvilStage.EnchantAnvilStageConstructor())) {
                if (!anvilStage.canUse(event, player)) anvilStage.execute(player);
            }
        }
    }

    @SubscribeEvent
    public void onAddReloadListener(AddReloadListenerEvent event) {
        // Registering the container as a listener makes it part of every data reload that fires
        // this event.
        event.addListener(StageContainer.INSTANCE);
    }

    @SubscribeEvent
    public void onLivingDamageEvent(LivingDamageEvent event) {
        // Runs for every living entity, not only players; no player is passed and the result of
        // canUse is discarded, so any effect comes from what canUse does with the event itself.
        for (AbstractPlayerStage playerStage : StageContainer.INSTANCE.getKeys(new EntityDamageStage.EntityDamageStageConstructor())) {
            playerStage.canUse(event, null);
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedInEvent(PlayerEvent.PlayerLoggedInEvent event) {
        if(event.getEntity() instanceof ServerPlayer player) {
            // Serializes the whole container with SDMPlayerStages.Saver.save and sends it only to
            // the joining player, giving that client the server's current container contents.
            new SyncWithClient(SDMPlayerStages.Saver.save(StageContainer.INSTANCE)).sendTo(player);
        }
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        final CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Builds the literal command path sdm dumps keybinds, handled by dumpKeybinds.
        dispatcher.register(
                Commands.m_82127_("sdm")
                        .then(Commands.m_82127_("dumps")
                                .then(Commands.m_82127_("keybinds")
                                        .executes(ModEvents::dumpKeybinds)
                                )
                        )
        );
    }

    /**
     * Returns 0 and does nothing when m_230896_ gives null; otherwise it sends SendRequestKeys to
     * that player, tells them in green that keys were dumped with a link to the CraftTweaker log
     * file, and returns 1 as the Brigadier success count.
     */
    private static int dumpKeybinds(CommandContext<CommandSourceStack> context) {
        final CommandSourceStack source = context.getSource();

        if (source.m_230896_() == null)
            return 0;

        new SendRequestKeys().sendTo(source.m_230896_());

        CommandUtilities.send(
                CommandUtilities.openingLogFile(Component.m_237110_("crafttweaker.command.list.check.log", CommandUtilities.makeNoticeable(Component.m_237115_("Dumped keys")), CommandUtilities.getFormattedLogFile()).m_130940_(ChatFormatting.GREEN)),
                source.m_230896_()
        );
        return 1;
    }
}
