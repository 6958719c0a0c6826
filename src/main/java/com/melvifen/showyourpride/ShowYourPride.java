/*
 * Registers the three payload types, then sets up the server side: a receiver that applies a
 * chosen identity, a join hook and the showyourpride command. On join, the player is first synced
 * through PrideNameTeams. The player then either has a saved identity reapplied or is sent
 * OpenPrideSelectionPayload, which opens the menu. The command sends that same payload, and its
 * reset branch passes the player to PrideNameTeams.reset.
 */
package com.melvifen.showyourpride;

import com.melvifen.showyourpride.network.OpenPrideSelectionPayload;
import com.melvifen.showyourpride.network.SelectPridePayload;
import com.melvifen.showyourpride.network.UpdatePridePayload;
import com.melvifen.showyourpride.server.PrideNameTeams;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShowYourPride implements ModInitializer {
    public static final String MODID = "showyourpride";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    @Override
    public void onInitialize() {
        // The types are registered here once for both sides: on a client this main entrypoint runs
        // before the client one, and registering a type twice throws.
        PayloadTypeRegistry.playS2C().register(OpenPrideSelectionPayload.TYPE, OpenPrideSelectionPayload.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(UpdatePridePayload.TYPE, UpdatePridePayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(SelectPridePayload.TYPE, SelectPridePayload.STREAM_CODEC);

        // The apply step is queued with the server's execute rather than run inside the receiver,
        // so it happens as a server task.
        ServerPlayNetworking.registerGlobalReceiver(SelectPridePayload.TYPE, (payload, context) -> {
            context.server().execute(() -> SelectPridePayload.apply(context.player(), payload));
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                server.execute(() -> {
                    class_3222 player = handler.field_14140;
                    // Sync runs before the branch, so it happens on every join, whether a saved
                    // identity is reapplied or the menu is opened.
                    PrideNameTeams.syncKnownIdentitiesTo(player);
                    if (PrideNameTeams.hasSaved(player)) {
                        PrideNameTeams.applySaved(player);
                    } else {
                        ServerPlayNetworking.send(player, new OpenPrideSelectionPayload());
                    }
                }));

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> registerCommands(dispatcher));
    }

    private static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        // Bare /showyourpride opens the menu and /showyourpride reset clears the choice; both act
        // on the player taken from the source by method_9207.
        dispatcher.register(class_2170.method_9247("showyourpride")
                .executes(context -> openMenu(context.getSource().method_9207()))
                .then(class_2170.method_9247("reset")
                        .executes(context -> reset(context.getSource().method_9207()))));
    }

    /**
     * Brigadier reads the returned int as the command's result; both handlers return 1
     * unconditionally.
     */
    private static int openMenu(class_3222 player) {
        ServerPlayNetworking.send(player, new OpenPrideSelectionPayload());
        return 1;
    }

    private static int reset(class_3222 player) {
        PrideNameTeams.reset(player);
        return 1;
    }
}
