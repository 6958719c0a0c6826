// Stand-in for Minecraft's CommandSourceStack under Mojang's name: the same object as class_2168.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack extends class_2168 {
    public CommandSourceStack(class_3222 player) {
        super(player);
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        return (ServerPlayer) method_9207();
    }
}
