// Stand-in for Minecraft's Player (Fabric runtime name), with the Entity members the mod calls.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class class_1657 {
    private final String name;
    private final Set<String> tags = new LinkedHashSet<>();

    public class_1657(String name) {
        this.name = name;
    }

    // The offline-mode id, so a player keeps it across joins.
    public UUID method_5667() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String method_5820() {
        return name;
    }

    public Set<String> method_5752() {
        return tags;
    }

    /**
     * No 1024-tag limit here, unlike the game's addTag.
     */
    public boolean method_5780(String tag) {
        return tags.add(tag);
    }

    public boolean method_5738(String tag) {
        return tags.remove(tag);
    }
}
