// Stand-in for Minecraft's PlayerTeam.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashSet;

public class class_268 {
    private final String name;
    private final Collection<String> players = new LinkedHashSet<>();
    private class_2561 displayName;

    public class_268(String name) {
        this.name = name;
        this.displayName = class_2561.method_43470(name);
    }

    public String method_1197() {
        return name;
    }

    public class_2561 method_1140() {
        return displayName;
    }

    /**
     * Unlike the game's setter, this one tells no scoreboard of the change.
     */
    public void setDisplayName(class_2561 displayName) {
        this.displayName = displayName;
    }

    public Collection<String> method_1204() {
        return players;
    }
}
