// Stand-in for the host's part of the game, the players' keyboards: one action a line, printing what
// the client shows and each message a player gets. The launchers extend it with their loader's events.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.ChatType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public abstract class Console {
    private static final ChatType CHAT = new ChatType("<%s> %s");
    private static Console current;
    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft client = new Minecraft();
    private final PrintStream out;

    protected Console(PrintStream out) {
        this.out = out;
        current = this;
    }

    // Player ids read as the players' names.
    public static void show(String line) {
        for (ServerPlayer player : current.server.knownPlayers.values()) {
            line = line.replace(player.method_5667().toString(), player.method_5820());
        }
        current.out.println(line);
    }

    protected abstract void joined(ServerPlayer player);

    protected class_2561 nameTag(Player player, class_2561 name) {
        return name;
    }

    protected class_2561 chatReceived(UUID sender, ChatType.Bound bound, class_2561 content) {
        return bound.method_44837(content);
    }

    public void run(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            if (!line.isBlank()) {
                out.println("> " + line.trim());
                handle(line.trim());
            }
        }
    }

    public void handle(String line) {
        String[] action = line.split(" ", 2);
        String rest = action.length > 1 ? action[1] : "";
        String[] words = rest.split(" ", 2);
        String text = words.length > 1 ? words[1] : "";
        switch (action[0]) {
            case "join" -> join(words[0]);
            case "leave" -> online(words[0]).ifPresent(this::leave);
            case "screen" -> screen();
            case "click" -> click(rest);
            case "type" -> type(Integer.parseInt(words[0]), text);
            case "cmd" -> command(words[0], text.startsWith("/") ? text.substring(1) : text);
            case "say" -> say(words[0], text);
            case "chat" -> client.chat.lines.forEach(message -> show("chat: " + message.getString()));
            case "tag" -> tag(words[0]);
            case "team" -> team(words[0], text.split(" ", 2));
            default -> show("unknown action: " + line);
        }
    }

    private Optional<ServerPlayer> online(String name) {
        Optional<ServerPlayer> player = Optional.ofNullable(server.online(name));
        if (player.isEmpty()) {
            show(name + " is not online");
        }
        return player;
    }

    private void join(String name) {
        if (server.online(name) != null) {
            show(name + " is already online");
            return;
        }
        ServerPlayer player = server.join(name);
        show(name + " joined");
        if (Connection.clientPlayer == null) {
            Connection.clientPlayer = player;
        }
        if (player == Connection.clientPlayer) {
            client.level = new ClientLevel();
            // Every online player is loaded into the new level at once, unlike the game, which
            // loads players as they come within tracking range.
            server.method_3760().method_14571().forEach(this::load);
        } else if (client.level != null) {
            load(player);
        }
        joined(player);
    }

    private void load(class_3222 player) {
        client.level.players.put(player.method_5667(), new Player(player.method_5820()));
    }

    private void leave(ServerPlayer player) {
        server.method_3760().method_14571().remove(player);
        show(player.method_5820() + " left");
        if (player == Connection.clientPlayer) {
            client.level = null;
            client.screen = null;
        } else if (client.level != null) {
            client.level.players.remove(player.method_5667());
        }
    }

    private void screen() {
        if (client.screen == null) {
            show("no screen");
            return;
        }
        class_332 graphics = new class_332();
        // Draws once with the mouse at 0,0 and no partial tick, unlike the game, which redraws
        // each frame with the real mouse position.
        client.screen.method_25394(graphics, 0, 0, 0f);
        graphics.lines.forEach(Console::show);
    }

    private <T extends class_339> Stream<T> widgets(Class<T> type) {
        List<class_339> widgets = client.screen == null ? List.of() : client.screen.widgets;
        return widgets.stream().filter(type::isInstance).map(type::cast);
    }

    private void click(String label) {
        widgets(class_4185.class).filter(button -> button.message.getString().contains(label)).findFirst()
                .ifPresentOrElse(button -> {
                    if (!button.field_22763) {
                        show("inactive: " + button.message.getString());
                    }
                    button.click();
                }, () -> show("no button holds " + label));
    }

    private void type(int field, String text) {
        List<class_342> fields = widgets(class_342.class).toList();
        if (field < 1 || field > fields.size()) {
            show("no field " + field);
        } else {
            // Replaces the whole value through setValue, unlike typing in the game, which inserts
            // at the cursor and passes the box's filter.
            fields.get(field - 1).method_1852(text);
        }
    }

    // NAME "-" is the server console.
    private void command(String name, String line) {
        if (name.equals("-")) {
            server.runCommand(null, line);
        } else {
            online(name).ifPresent(player -> server.runCommand(player, line));
        }
    }

    // A sender who is not online still speaks, as from another server of a network.
    private void say(String name, String text) {
        class_2561 content = class_2561.method_43470(text);
        ChatType.Bound bound = new ChatType.Bound(CHAT, class_2561.method_43470(name), Optional.empty());
        UUID sender = new Player(name).method_5667();
        for (class_3222 viewer : server.method_3760().method_14571()) {
            class_2561 message = viewer == Connection.clientPlayer ? chatReceived(sender, bound, content) : bound.method_44837(content);
            if (viewer == Connection.clientPlayer) {
                client.chat.addMessage(message);
            }
            show("[" + viewer.method_5820() + "] " + message.getString());
        }
    }

    private void tag(String name) {
        Optional<Player> player = client.level == null ? Optional.empty()
                : client.level.players.values().stream().filter(loaded -> loaded.method_5820().equals(name)).findFirst();
        player.ifPresentOrElse(loaded -> show("tag " + name + ": " + nameTag(loaded, class_2561.method_43470(name)).getString()),
                () -> show(name + " is not in the client's level"));
    }

    private void team(String name, String[] teamAndDisplay) {
        class_268 team = server.method_3845().addPlayerTeam(teamAndDisplay[0]);
        if (teamAndDisplay.length > 1) {
            team.setDisplayName(class_2561.method_43470(teamAndDisplay[1]));
        }
        server.method_3845().addPlayerToTeam(name, team);
        show(name + " is on team " + teamAndDisplay[0]);
    }
}
