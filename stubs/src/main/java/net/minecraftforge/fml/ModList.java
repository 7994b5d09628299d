// Stand-in for Forge's ModList: answers from the mod ids the host marks loaded.
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModList {

    private static final ModList INSTANCE = new ModList();

    private final Set<String> loaded = new HashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    /** The host's part: the mods it loaded. */
    public void setLoaded(String... modIds) {
        // Replaces prior ids; Forge has no setter.
        loaded.clear();
        loaded.addAll(List.of(modIds));
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }
}
