/*
 * Tells a receiver which pride selection a player now has, keyed by that player's UUID.
 * PrideNameTeams sends it with a preset id, a "custom:" payload, or an empty string after a reset.
 * handle passes both fields to ClientHooks.updatePrideIdentity through enqueueWork.
 */
package com.melvifen.showyourpride.network;

import com.melvifen.showyourpride.ShowYourPride;
import com.melvifen.showyourpride.client.ClientHooks;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record UpdatePridePayload(UUID playerId, String identityId) implements class_8710 {
    public static final class_8710.class_9154<UpdatePridePayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655(ShowYourPride.MODID, "update_pride"));

    /**
     * The UUID is encoded first and the identity string second, and the constructor reference
     * relies on this same field order.
     */
    public static final class_9139<class_9129, UpdatePridePayload> STREAM_CODEC =
            class_9139.method_56435(
                    class_4844.field_48453,
                    UpdatePridePayload::playerId,
                    class_9135.method_56364(64),
                    UpdatePridePayload::identityId,
                    UpdatePridePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static void handle(UpdatePridePayload payload, IPayloadContext context) {
        context.enqueueWork(() -> ClientHooks.updatePrideIdentity(payload.playerId(), payload.identityId()));
    }
}
