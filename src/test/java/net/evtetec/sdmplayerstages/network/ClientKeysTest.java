/*
 * Tests two client-side behaviours of the mod against the stubbed host classes. The first test
 * gives the stage pilot two key names through CTMethods.addKey and posts a login event for a
 * server player. It then sets the client's player and calls KeyMappingMixin's consumeClick hook,
 * before and after that player gains the stage. The second test posts RegisterCommandsEvent into a
 * fresh dispatcher and fills both client key mapping arrays. It then runs sdm dumps keybinds and
 * checks the logged lines, the green reply, and the result for a source that has no player.
 */
package net.evtetec.sdmplayerstages.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.CommandDispatcher;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.evtetec.sdmplayerstages.SDMPlayerStages;
import net.evtetec.sdmplayerstages.TestHost;
import net.evtetec.sdmplayerstages.addons.crafttweaker.CTMethods;
import net.evtetec.sdmplayerstages.mixin.KeyMappingMixin;

class ClientKeysTest {

    @BeforeAll
    static void start() {
        // The instance is discarded; only the constructor's side effects matter to the tests that
        // follow.
        new SDMPlayerStages();
    }

    static boolean consumeClickIsStopped(String keyName) throws ReflectiveOperationException {
        KeyMappingMixin key = new KeyMappingMixin();
        // The name is set by reflection on the field that KeyMappingMixin itself declares, since
        // the mixin is built directly and no constructor takes a name.
        Field name = KeyMappingMixin.class.getDeclaredField("f_90813_");
        name.setAccessible(true);
        name.set(key, keyName);
        // The second argument makes the callback cancellable; Mixin throws if a non-cancellable
        // callback is cancelled.
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("consumeClick", true);
        key.sdm$consumeClick(cir);
        // A click counts as stopped only when the hook both cancelled the call and set false as
        // its result.
        return cir.isCancelled() && !cir.getReturnValue();
    }

    @Test
    void keyStagesReachTheClientAtLoginAndLockTheirKeysUntilThePlayerHasTheStage() throws ReflectiveOperationException {
        CTMethods.addKey("pilot", new String[] {"key.jump", "key.sprint"});
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(new ServerPlayer("Alex")));
        Player client = new Player("Alex");
        Minecraft.m_91087_().f_91074_ = client;

        // Only listed keys are locked: key.inventory was never added, so it still clicks while
        // key.sprint is stopped.
        assertTrue(consumeClickIsStopped("key.sprint"));
        assertFalse(consumeClickIsStopped("key.inventory"));
        // The stage is added to the same object just set as the client's player, and that alone
        // unlocks the key.
        GameStageHelper.addStage(client, "pilot");
        assertFalse(consumeClickIsStopped("key.sprint"));
    }

    @Test
    void dumpingKeybindsLogsEachClientKeyMappingAndTellsThePlayer() {
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        // Both arrays are dumped, key mappings first and then hotbar slots, which the expected log
        // order reflects.
        Minecraft.m_91087_().f_91066_.f_92059_ = new KeyMapping[] {new KeyMapping("key.jump", new InputConstants.Key("Space"))};
        Minecraft.m_91087_().f_91066_.f_92056_ = new KeyMapping[] {new KeyMapping("key.hotbar.1", new InputConstants.Key("1"))};
        List<String> logged = TestHost.logged("Player Stages");
        ServerPlayer player = new ServerPlayer("Alex");

        // Result 1 means the player source succeeded; each mapping gives one line of its name and
        // key text, six spaces apart.
        assertEquals(1, dispatcher.execute("sdm dumps keybinds", new CommandSourceStack(player)));
        assertEquals(List.of("Name: key.jump      Space", "Name: key.hotbar.1      1"), logged);
        assertEquals(ChatFormatting.GREEN, ((MutableComponent) player.chat.get(0)).style);

        // A source without a player returns 0 and logs nothing, so the list still holds two
        // entries.
        assertEquals(0, dispatcher.execute("sdm dumps keybinds", new CommandSourceStack(null)));
        assertEquals(2, logged.size());
    }
}
