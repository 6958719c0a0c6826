// Stand-in for NeoForge's PayloadRegistrar, over the one stand-in connection; handlers run their work at once.
package net.neoforged.neoforge.network.registration;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1657;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

import standin.Connection;

public class PayloadRegistrar {
    // Both ends run this same code, so the version always matches.
    public PayloadRegistrar versioned(String version) {
        return this;
    }

    public <T extends class_8710> PayloadRegistrar playToClient(class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec, IPayloadHandler<T> handler) {
        return register(false, type, codec, handler);
    }

    public <T extends class_8710> PayloadRegistrar playToServer(class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec, IPayloadHandler<T> handler) {
        return register(true, type, codec, handler);
    }

    /**
     * Handlers run on the sending thread inside the send call, unlike NeoForge, which by default
     * handles payloads on the network thread.
     */
    private <T extends class_8710> PayloadRegistrar register(boolean toServer, class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec, IPayloadHandler<T> handler) {
        Connection.codec(type, codec);
        Connection.receiver(toServer, type, (payload, player) -> handler.handle(payload, new Context(player)));
        return this;
    }

    private record Context(class_1657 player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            task.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
