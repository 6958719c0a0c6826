// Stand-in for Fabric API's ServerPlayNetworking, over the one stand-in connection.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

import standin.Connection;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        Connection.receiver(true, type, (payload, player) -> handler.receive(payload, new Context(player)));
        // Always true here, even for a type already registered; Fabric returns false then.
        return true;
    }

    public static void send(class_3222 player, class_8710 payload) {
        Connection.toClient(player, payload);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player) {
        public MinecraftServer server() {
            return player.field_13995;
        }
    }
}
