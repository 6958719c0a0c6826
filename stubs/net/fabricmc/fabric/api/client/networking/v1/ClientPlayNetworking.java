// Stand-in for Fabric API's ClientPlayNetworking, over the one stand-in connection.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.client.Minecraft;

import standin.Connection;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        Connection.receiver(false, type, (payload, player) -> handler.receive(payload, new Context(Minecraft.getInstance())));
        // Always true here, even for a type already registered; Fabric returns false then.
        return true;
    }

    public static void send(class_8710 payload) {
        Connection.toServer(payload);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {
    }
}
