// Stand-in for Minecraft's ServerPlayer under Mojang's name: the same object as class_3222.
package net.minecraft.server.level;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class ServerPlayer extends class_3222 {
    public ServerPlayer(MinecraftServer server, String name) {
        super(server, name);
    }
}
