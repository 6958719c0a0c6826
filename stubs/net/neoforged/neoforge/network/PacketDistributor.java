// Stand-in for NeoForge's PacketDistributor, over the one stand-in connection.
package net.neoforged.neoforge.network;

import net.minecraft.class_8710;
import net.minecraft.server.level.ServerPlayer;

import standin.Connection;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToPlayer(ServerPlayer player, class_8710 payload) {
        Connection.toClient(player, payload);
    }
}
