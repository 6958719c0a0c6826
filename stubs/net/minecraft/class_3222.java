// Stand-in for Minecraft's ServerPlayer (Fabric runtime name).
package net.minecraft;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

import standin.Connection;
import standin.Console;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;

    public class_3222(MinecraftServer server, String name) {
        super(name);
        this.field_13995 = server;
    }

    // A message to this player's screen; the one client keeps its own player's messages as chat lines.
    public void method_7353(class_2561 message, boolean overlay) {
        Console.show("[" + method_5820() + "] " + message.getString());
        if (this == Connection.clientPlayer) {
            Minecraft.getInstance().chat.addMessage(message);
        }
    }
}
