// Stand-in for FML's ModList: the mod ids the launcher loaded.
package net.neoforged.fml;

import java.util.Collection;
import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private Set<String> modIds = Set.of();

    public static ModList get() {
        return INSTANCE;
    }

    public static void load(Collection<String> modIds) {
        INSTANCE.modIds = Set.copyOf(modIds);
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }
}
