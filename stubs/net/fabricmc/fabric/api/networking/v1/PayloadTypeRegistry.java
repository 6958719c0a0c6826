// Stand-in for Fabric API's PayloadTypeRegistry; like the real one, it refuses a type registered twice.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import standin.Connection;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry();
    private final Set<class_8710.class_9154<?>> registered = new HashSet<>();

    public static PayloadTypeRegistry playS2C() {
        return PLAY_S2C;
    }

    public static PayloadTypeRegistry playC2S() {
        return PLAY_C2S;
    }

    public <T extends class_8710> class_8710.class_9154<T> register(class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec) {
        if (!registered.add(type)) {
            throw new IllegalArgumentException("Packet type " + type.id() + " is already registered!");
        }
        Connection.codec(type, codec);
        // Returns the type itself here; Fabric returns the type paired with its codec.
        return type;
    }
}
