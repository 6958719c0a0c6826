/*
 * Connects the two server-to-client messages: one opens PrideSelectionScreen, the other stores or
 * clears a player's identity in PrideClientData, and each runs through the client's execute.
 * prideNameTag is a static entry that gives the pride name or hands back the fallback.
 */
package com.melvifen.showyourpride.client;

import com.melvifen.showyourpride.network.OpenPrideSelectionPayload;
import com.melvifen.showyourpride.network.UpdatePridePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

public class ShowYourPrideClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The receivers decode with the S2C types that ShowYourPride, the main entrypoint, registered.
        ClientPlayNetworking.registerGlobalReceiver(OpenPrideSelectionPayload.TYPE, (payload, context) ->
                context.client().execute(() -> context.client().method_1507(new PrideSelectionScreen())));
        ClientPlayNetworking.registerGlobalReceiver(UpdatePridePayload.TYPE, (payload, context) ->
                context.client().execute(() -> PrideClientData.update(payload.playerId(), payload.identityId())));
    }

    /**
     * The fallback comes back unchanged in the normal phase or when the player has no known
     * identity.
     */
    public static class_2561 prideNameTag(class_1657 player, class_2561 fallback) {
        return PrideClientData.prideNameTag(player, fallback).orElse(fallback);
    }
}
