// Stand-in for NeoForge's IPayloadContext: the connection's player, and work for the main thread.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1657;

public interface IPayloadContext {
    class_1657 player();

    CompletableFuture<Void> enqueueWork(Runnable task);
}
