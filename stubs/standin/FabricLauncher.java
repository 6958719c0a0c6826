// Stand-in for Fabric Loader's launch: reads fabric.mod.json from the classpath, creates and initializes
// every "main" entrypoint, then every "client" one, as the loader does on a client, registers the
// commands and runs the console on stdin.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2170;
import net.minecraft.class_2477;
import net.minecraft.class_3244;
import net.minecraft.server.level.ServerPlayer;

public final class FabricLauncher extends Console {
    private FabricLauncher(PrintStream out) {
        super(out);
    }

    public static void main(String[] args) throws Exception {
        start(System.out).run(System.in);
    }

    public static Console start(PrintStream out) throws ReflectiveOperationException {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                FabricLauncher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        class_2477.method_10517().load(mod.get("id").getAsString());
        FabricLauncher console = new FabricLauncher(out);
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main)).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client)).onInitializeClient();
        }
        // Fabric API passes a registry access as the second argument; this passes null.
        CommandRegistrationCallback.EVENT.invoker().register(console.server.commands, null, class_2170.class_5364.INTEGRATED);
        return console;
    }

    private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
        // Only the plain class-name form with a public no-argument constructor is read; Fabric
        // also accepts adapter objects and Class::member references.
        return Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
    }

    @Override
    protected void joined(ServerPlayer player) {
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(
                new class_3244(player), payload -> ServerPlayNetworking.send(player, payload), player.field_13995);
    }
}
