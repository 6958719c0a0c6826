/*
 * Stores each player's pride choice on the server as one tag, "showyourpride:<payload>", and
 * broadcasts every change as an UpdatePridePayload. Each change runs in the same order: rewrite
 * the tag, take the player off any pride team and delete empty pride teams, notify every player in
 * method_14571(), then message the player. A selection can also be read from scoreboard teams
 * named "syp_<id>" or "sypc_...". savedPayload falls back to these when no tag exists, and
 * applySaved copies them into a tag before the teams are deleted.
 */
package com.melvifen.showyourpride.server;

import com.melvifen.showyourpride.network.UpdatePridePayload;
import com.melvifen.showyourpride.pride.PrideIdentity;

import java.util.ArrayList;
import java.util.Optional;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_2995;
import net.minecraft.class_3222;

public final class PrideNameTeams {
    private static final String TAG_PREFIX = "showyourpride:";
    public static final String TEAM_PREFIX = "syp_";
    public static final String CUSTOM_TEAM_PREFIX = "sypc_";
    public static final String CUSTOM_DISPLAY_PREFIX = "SYP_CUSTOM:";

    private PrideNameTeams() {
    }

    public static void saveAndApply(class_3222 player, PrideIdentity identity) {
        setSavedPayload(player, identity.id());
        removeOldPrideTeam(player);
        syncToAll(player, identity.id());
        player.method_7353(class_2561.method_43469("message.showyourpride.selected", identity.label()), false);
    }

    public static void saveAndApplyCustom(class_3222 player, String from, String to) {
        String payload = PrideIdentity.customPayload(from, to);
        setSavedPayload(player, payload);
        removeOldPrideTeam(player);
        syncToAll(player, payload);
        player.method_7353(class_2561.method_43469("message.showyourpride.selected", "Custom"), false);
    }

    public static void reset(class_3222 player) {
        clearSavedPayload(player);
        removeOldPrideTeam(player);
        // An empty payload tells every client that this player has no selection.
        syncToAll(player, "");
        player.method_7353(class_2561.method_43471("message.showyourpride.reset"), false);
    }

    /**
     * Reads only the tag and resolves it as a preset, so custom payloads and selections held only
     * by a team give empty here.
     */
    public static Optional<PrideIdentity> load(class_3222 player) {
        return tagPayload(player).flatMap(PrideIdentity::byId);
    }

    public static boolean hasSaved(class_3222 player) {
        return savedPayload(player).isPresent();
    }

    // Moves a legacy team-based selection into a tag, drops the old team and syncs everyone
    public static void applySaved(class_3222 player) {
        Optional<String> payload = savedPayload(player);
        // The tag must be written before removeOldPrideTeam runs, because a selection found only
        // through a team would be lost once that team is deleted.
        payload.ifPresent(value -> setSavedPayload(player, value));
        removeOldPrideTeam(player);
        // This player first receives every other player's saved selection, then every player
        // receives this player's.
        syncKnownIdentitiesTo(player);
        payload.ifPresent(value -> syncToAll(player, value));
    }

    private static Optional<String> savedPayload(class_3222 player) {
        return tagPayload(player).or(() -> legacyTeamPayload(player));
    }

    private static Optional<String> tagPayload(class_3222 player) {
        // findFirst is enough because setSavedPayload leaves only one tag with this prefix.
        return player.method_5752().stream()
                .filter(tag -> tag.startsWith(TAG_PREFIX))
                .map(tag -> tag.substring(TAG_PREFIX.length()))
                .findFirst();
    }

    private static void setSavedPayload(class_3222 player, String payload) {
        clearSavedPayload(player);
        player.method_5780(TAG_PREFIX + payload);
    }

    private static void clearSavedPayload(class_3222 player) {
        // Loops over a copy so tags can be removed from method_5752() during the loop.
        for (String tag : new ArrayList<>(player.method_5752())) {
            if (tag.startsWith(TAG_PREFIX)) {
                player.method_5738(tag);
            }
        }
    }

    private static Optional<String> legacyTeamPayload(class_3222 player) {
        class_268 team = player.field_13995.method_3845().method_1164(player.method_5820());
        if (team == null) {
            return Optional.empty();
        }

        // For example, a team "syp_gay" gives "gay".
        if (team.method_1197().startsWith(TEAM_PREFIX)) {
            return Optional.of(team.method_1197().substring(TEAM_PREFIX.length()));
        }

        if (team.method_1197().startsWith(CUSTOM_TEAM_PREFIX)) {
            String display = team.method_1140().getString();
            // A "sypc_" team whose method_1140() text is "SYP_CUSTOM:FF0000:00FF00" gives
            // "custom:FF0000:00FF00". Any other "sypc_" team gives empty.
            if (display.startsWith(CUSTOM_DISPLAY_PREFIX)) {
                return Optional.of(PrideIdentity.CUSTOM_PREFIX + display.substring(CUSTOM_DISPLAY_PREFIX.length()));
            }
        }

        return Optional.empty();
    }

    public static void syncKnownIdentitiesTo(class_3222 viewer) {
        for (class_3222 player : viewer.field_13995.method_3760().method_14571()) {
            // Players with neither a tag nor a pride team are skipped, so the viewer receives
            // nothing for them.
            savedPayload(player)
                    .ifPresent(payload -> ServerPlayNetworking.send(
                            viewer,
                            new UpdatePridePayload(player.method_5667(), payload)));
        }
    }

    private static void syncToAll(class_3222 player, String payload) {
        for (class_3222 viewer : player.field_13995.method_3760().method_14571()) {
            // The player's own connection is in this list too, so it also receives the update.
            ServerPlayNetworking.send(viewer, new UpdatePridePayload(player.method_5667(), payload));
        }
    }

    private static void removeOldPrideTeam(class_3222 player) {
        class_2995 scoreboard = player.field_13995.method_3845();
        class_268 currentTeam = scoreboard.method_1164(player.method_5820());

        // Only a pride team is left; a player on any other team stays on it.
        if (currentTeam != null && isPrideTeam(currentTeam)) {
            scoreboard.method_1157(player.method_5820(), currentTeam);
        }

        // Loops over a copy so teams can be deleted during the loop. This deletes every empty
        // pride team, not only the one the player just left.
        for (class_268 team : new ArrayList<>(scoreboard.method_1159())) {
            if (isPrideTeam(team) && team.method_1204().isEmpty()) {
                scoreboard.method_1191(team);
            }
        }
    }

    private static boolean isPrideTeam(class_268 team) {
        return team.method_1197().startsWith(TEAM_PREFIX) || team.method_1197().startsWith(CUSTOM_TEAM_PREFIX);
    }
}
