/*
 * Client-side entry points: one opens the pride selection screen, the other hands a player's
 * identity id to PrideClientData.
 */
package com.melvifen.showyourpride.client;

import java.util.UUID;

import net.minecraft.client.Minecraft;

public final class ClientHooks {
    private ClientHooks() {
    }

    public static void openSelectionScreen() {
        Minecraft.getInstance().setScreen(new PrideSelectionScreen());
    }

    public static void updatePrideIdentity(UUID playerId, String identityId) {
        PrideClientData.update(playerId, identityId);
    }
}
