// Stand-in for the game's network connection between the server and its one client. A payload sent
// through either loader's API is written with its type's codec, read back, and handed to the handler
// registered for that type through either API.
package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class Connection {
    // The server player whose client is the one client here: the first player who joins.
    public static class_3222 clientPlayer;
    private static final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> CODECS = new HashMap<>();
    private static final Map<class_8710.class_9154<?>, BiConsumer<class_8710, class_3222>> TO_SERVER = new HashMap<>();
    private static final Map<class_8710.class_9154<?>, BiConsumer<class_8710, class_3222>> TO_CLIENT = new HashMap<>();

    private Connection() {
    }

    public static void codec(class_8710.class_9154<?> type, class_9139<? super class_9129, ?> codec) {
        CODECS.put(type, codec);
    }

    // The handler gets the payload and the player at the other end of the connection.
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receiver(boolean toServer, class_8710.class_9154<T> type, BiConsumer<T, class_3222> handler) {
        (toServer ? TO_SERVER : TO_CLIENT).put(type, (BiConsumer<class_8710, class_3222>) handler);
    }

    public static void toServer(class_8710 payload) {
        Console.show("server <- " + payload);
        deliver(TO_SERVER, payload, clientPlayer);
    }

    // Every player's connection shows what it gets; only the one client handles it.
    public static void toClient(class_3222 player, class_8710 payload) {
        Console.show(player.method_5820() + " <- " + payload);
        if (player == clientPlayer) {
            deliver(TO_CLIENT, payload, player);
        }
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Map<class_8710.class_9154<?>, BiConsumer<class_8710, class_3222>> handlers, class_8710 payload, class_3222 player) {
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) CODECS.get(payload.method_56479());
        if (codec == null) {
            throw new IllegalStateException("Payload type " + payload.method_56479().id() + " is not registered");
        }
        class_9129 buffer = new class_9129();
        codec.encode(buffer, payload);
        BiConsumer<class_8710, class_3222> handler = handlers.get(payload.method_56479());
        if (handler == null) {
            Console.show("no handler for " + payload.method_56479().id());
        } else {
            // The handler runs inside the sender's call, before it returns; in the game it runs
            // later, on the receiving side.
            handler.accept(codec.decode(buffer), player);
        }
    }
}
