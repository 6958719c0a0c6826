// Stand-in for Minecraft's server: players, scoreboard and commands; execute runs the task at once.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2995;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer implements Executor {
    public final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();
    // Every player who ever joined: one who leaves and joins again keeps the tags.
    public final Map<String, ServerPlayer> knownPlayers = new LinkedHashMap<>();
    private final class_3324 playerList = new class_3324();
    private final class_2995 scoreboard = new class_2995();

    public class_2995 method_3845() {
        return scoreboard;
    }

    public class_3324 method_3760() {
        return playerList;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }

    public ServerPlayer online(String name) {
        ServerPlayer player = knownPlayers.get(name);
        return playerList.method_14571().contains(player) ? player : null;
    }

    public ServerPlayer join(String name) {
        ServerPlayer player = knownPlayers.computeIfAbsent(name, known -> new ServerPlayer(this, known));
        playerList.method_14571().add(player);
        return player;
    }

    public void runCommand(class_3222 player, String line) {
        CommandSourceStack source = new CommandSourceStack(player);
        try {
            commands.execute(line, source);
        } catch (CommandSyntaxException exception) {
            // Sends the whole exception message, unlike Minecraft, which sends the raw message and
            // then the input up to the error.
            source.sendFailure(class_2561.method_43470(exception.getMessage()));
        }
    }
}
