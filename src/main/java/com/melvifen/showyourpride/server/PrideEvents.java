/*
 * On login, sends the player the known identities, then either reapplies their saved choice or
 * asks them to pick one.
 */
package com.melvifen.showyourpride.server;

import com.melvifen.showyourpride.network.OpenPrideSelectionPayload;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public final class PrideEvents {
    private PrideEvents() {
    }

    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // This runs before either branch, so it happens on every login.
        PrideNameTeams.syncKnownIdentitiesTo(player);
        if (PrideNameTeams.hasSaved(player)) {
            PrideNameTeams.applySaved(player);
        } else {
            // Players without a saved choice are sent the selection screen.
            PacketDistributor.sendToPlayer(player, new OpenPrideSelectionPayload());
        }
    }
}
