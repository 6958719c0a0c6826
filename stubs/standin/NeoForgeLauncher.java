// Stand-in for FML's launch: reads the mod id from neoforge.mods.toml, finds the @Mod and
// @EventBusSubscriber classes among the classes beside it, constructs the first with a mod bus of the
// real net.neoforged.bus, registers the others on the game bus, posts NeoForge's events where the game
// would and runs the console on stdin. Arguments: the game folder (default "run"), then the ids of
// other mods to count as loaded, such as chat_heads.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.PlayerChatMessage;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ClientChatReceivedEvent;
import net.neoforged.neoforge.client.event.RenderNameTagEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class NeoForgeLauncher extends Console {
    private NeoForgeLauncher(PrintStream out) {
        super(out);
    }

    public static void main(String[] args) throws Exception {
        List<String> arguments = Arrays.asList(args);
        start(System.out, Path.of(args.length > 0 ? args[0] : "run"), arguments.subList(Math.min(1, args.length), args.length)).run(System.in);
    }

    @SuppressWarnings("unchecked")
    public static Console start(PrintStream out, Path gameDir, List<String> otherMods) throws Exception {
        URL modsToml = NeoForgeLauncher.class.getResource("/META-INF/neoforge.mods.toml");
        String modId = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        List<String> loaded = new ArrayList<>(otherMods);
        loaded.add(modId);
        ModList.load(loaded);
        FMLPaths.loadAbsolutePaths(gameDir);
        class_2477.method_10517().load(modId);
        NeoForgeLauncher console = new NeoForgeLauncher(out);

        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(file -> file.toString().endsWith(".class")).<Class<?>>map(file -> load(root.relativize(file))).toList();
        }
        IEventBus modBus = BusBuilder.builder().build();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                construct(type, modBus);
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // An empty modid never matches here, whereas FML counts such a subscriber toward the
            // mod whose file holds it.
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                NeoForge.EVENT_BUS.register(type);
            }
        }
        modBus.post(new RegisterPayloadHandlersEvent());
        // Every source the server makes is a CommandSourceStack, so one dispatcher serves both names.
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent((CommandDispatcher<CommandSourceStack>) (CommandDispatcher<?>) console.server.commands));
        return console;
    }

    private static Class<?> load(Path classFile) {
        String name = classFile.toString().replace(File.separatorChar, '.');
        try {
            return Class.forName(name.substring(0, name.length() - ".class".length()), false, NeoForgeLauncher.class.getClassLoader());
        } catch (ClassNotFoundException exception) {
            throw new IllegalStateException(exception);
        }
    }

    // The mod's constructor may take the mod bus and the side, as FML hands them in.
    private static void construct(Class<?> type, IEventBus modBus) throws ReflectiveOperationException {
        // Takes the first public constructor only and passes null for any parameter other than the
        // mod bus and the side; FML also hands in the ModContainer and rejects parameter types it
        // doesn't know.
        Constructor<?> constructor = type.getConstructors()[0];
        Object[] arguments = Arrays.stream(constructor.getParameterTypes())
                .map(parameter -> parameter == IEventBus.class ? modBus : parameter == Dist.class ? Dist.CLIENT : null)
                .toArray();
        constructor.newInstance(arguments);
    }

    @Override
    protected void joined(ServerPlayer player) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    @Override
    protected class_2561 nameTag(Player player, class_2561 name) {
        return NeoForge.EVENT_BUS.post(new RenderNameTagEvent(player, name)).getContent();
    }

    @Override
    protected class_2561 chatReceived(UUID sender, ChatType.Bound bound, class_2561 content) {
        return NeoForge.EVENT_BUS.post(new ClientChatReceivedEvent.Player(
                bound, bound.method_44837(content), new PlayerChatMessage(content), sender)).getMessage();
    }
}
