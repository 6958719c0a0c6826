// Stand-in for Minecraft's ClientLevel: the players the client has loaded.
package net.minecraft.client.multiplayer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class ClientLevel {
    public final Map<UUID, Player> players = new LinkedHashMap<>();

    public Player getPlayerByUUID(UUID id) {
        return players.get(id);
    }
}
