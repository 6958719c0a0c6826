/*
 * Registers the mod's three network payloads under its mod id, with version "1". Two payloads go
 * from server to client (open the selection screen, update a pride identity), and one goes from
 * client to server (select a pride).
 */
package com.melvifen.showyourpride.network;

import com.melvifen.showyourpride.ShowYourPride;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class SYPNetwork {
    private SYPNetwork() {
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        // The version string is carried with the payload registrations, so both sides must
        // register the same version.
        PayloadRegistrar registrar = event.registrar(ShowYourPride.MODID).versioned("1");
        registrar.playToClient(
                OpenPrideSelectionPayload.TYPE,
                OpenPrideSelectionPayload.STREAM_CODEC,
                (payload, context) -> OpenPrideSelectionPayload.handle(payload, context)
        );
        registrar.playToClient(
                UpdatePridePayload.TYPE,
                UpdatePridePayload.STREAM_CODEC,
                (payload, context) -> UpdatePridePayload.handle(payload, context)
        );
        // This is the only payload that clients send; its handler runs on the server.
        registrar.playToServer(
                SelectPridePayload.TYPE,
                SelectPridePayload.STREAM_CODEC,
                (payload, context) -> SelectPridePayload.handle(payload, context)
        );
    }
}
