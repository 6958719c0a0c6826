// Stand-in for Minecraft's Scoreboard: teams and who is on them, by player name.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2995 {
    private final Map<String, class_268> teams = new LinkedHashMap<>();
    private final Map<String, class_268> teamOfPlayer = new HashMap<>();

    public class_268 method_1164(String player) {
        return teamOfPlayer.get(player);
    }

    public Collection<class_268> method_1159() {
        return teams.values();
    }

    public class_268 addPlayerTeam(String name) {
        // Returns the existing team for a repeated name, where the game's addPlayerTeam throws.
        return teams.computeIfAbsent(name, class_268::new);
    }

    // A player is on one team at most, so joining one leaves the old one.
    public void addPlayerToTeam(String player, class_268 team) {
        class_268 old = teamOfPlayer.put(player, team);
        if (old != null) {
            old.method_1204().remove(player);
        }
        team.method_1204().add(player);
    }

    public void method_1157(String player, class_268 team) {
        if (teamOfPlayer.get(player) != team) {
            throw new IllegalStateException("Player is either on another team or not on any team");
        }
        teamOfPlayer.remove(player);
        team.method_1204().remove(player);
    }

    public void method_1191(class_268 team) {
        teams.remove(team.method_1197());
        team.method_1204().forEach(teamOfPlayer::remove);
    }
}
