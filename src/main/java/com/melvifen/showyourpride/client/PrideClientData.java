/*
 * Holds each player's identity string by UUID on the client, plus a clock phase that makes names
 * alternate between normal and pride formatting. prideName returns empty in the normal phase or
 * for unknown players. Otherwise it formats the fallback's text with custom colors if the string
 * parses as such, or with the named identity.
 */
package com.melvifen.showyourpride.client;

import com.melvifen.showyourpride.pride.PrideIdentity;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;
import net.minecraft.class_2561;

public final class PrideClientData {
    /**
     * The phase is (now / 5000) % 2: at 12000 ms that is 2 % 2 = 0, normal formatting, and from
     * 15000 ms it is 1.
     */
    private static final long CYCLE_MILLIS = 5000L;
    private static final Map<UUID, String> IDENTITIES = new ConcurrentHashMap<>();
    /**
     * Seeded with the current phase, so consumePhaseChanged returns false until the first flip.
     */
    private static long lastPhase = phase();

    private PrideClientData() {
    }

    public static void update(UUID playerId, String identityId) {
        // A blank id clears the player, so prideName returns empty for them.
        if (identityId.isBlank()) {
            IDENTITIES.remove(playerId);
        } else {
            IDENTITIES.put(playerId, identityId);
        }
    }

    public static Optional<class_2561> prideNameTag(class_1657 player, class_2561 fallback) {
        return prideName(player.method_5667(), fallback);
    }

    public static Optional<class_2561> prideName(UUID playerId, class_2561 fallback) {
        if (showRankFormatting()) {
            return Optional.empty();
        }

        String payload = IDENTITIES.get(playerId);
        if (payload == null) {
            return Optional.empty();
        }

        String name = fallback.getString();
        return PrideIdentity.customColors(payload)
                .map(colors -> class_2561.method_43470(PrideIdentity.formatCustomName(name, colors[0], colors[1])))
                .or(() -> PrideIdentity.byId(payload)
                        .map(identity -> class_2561.method_43470(identity.formatName(name))));
    }

    public static boolean consumePhaseChanged() {
        long phase = phase();
        // Storing the new phase makes only the first call after a flip return true; all callers
        // share this one field.
        if (phase != lastPhase) {
            lastPhase = phase;
            return true;
        }
        return false;
    }

    // Names alternate between the normal (rank) formatting and the pride formatting every cycle.
    private static boolean showRankFormatting() {
        return phase() == 0;
    }

    private static long phase() {
        return (System.currentTimeMillis() / CYCLE_MILLIS) % 2;
    }
}
