// Stand-in for Minecraft's CommandSourceStack (Fabric runtime name): a player, or the server console.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import standin.Console;

public class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("Only a player can run this command");
        }
        return player;
    }

    /**
     * Shows the message unstyled; the game's sendFailure colours it red.
     */
    public void sendFailure(class_2561 message) {
        if (player == null) {
            Console.show("[console] " + message.getString());
        } else {
            player.method_7353(message, false);
        }
    }
}
