/*
 * Defines a payload with no fields whose only job is to tell the receiving side to open the pride
 * selection screen. The codec is built from one pre-made instance. handle passes
 * ClientHooks.openSelectionScreen to enqueueWork, so the screen opens on the main thread instead
 * of the network thread.
 */
package com.melvifen.showyourpride.network;

import com.melvifen.showyourpride.ShowYourPride;
import com.melvifen.showyourpride.client.ClientHooks;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record OpenPrideSelectionPayload() implements class_8710 {
    public static final class_8710.class_9154<OpenPrideSelectionPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655(ShowYourPride.MODID, "open_pride_selection"));

    public static final class_9139<class_9129, OpenPrideSelectionPayload> STREAM_CODEC =
            class_9139.method_56431(new OpenPrideSelectionPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public static void handle(OpenPrideSelectionPayload payload, IPayloadContext context) {
        context.enqueueWork(ClientHooks::openSelectionScreen);
    }
}
