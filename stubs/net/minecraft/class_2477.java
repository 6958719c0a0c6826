// Stand-in for Minecraft's Language: en_us translations read from the loaded mods' assets.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class class_2477 {
    private static final class_2477 INSTANCE = new class_2477();
    private final Map<String, String> entries = new HashMap<>();

    public static class_2477 method_10517() {
        return INSTANCE;
    }

    public void load(String namespace) {
        InputStream file = class_2477.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (file != null) {
            entries.putAll(new Gson().<Map<String, String>>fromJson(
                    new InputStreamReader(file, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType()));
        }
    }

    // A missing key reads as the key itself, as in the game.
    public String format(String key, Object... args) {
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof class_5348 text ? text.getString() : arg).toArray();
        // String.format accepts any Java format here; the game's translations fill only %s and
        // numbered %s slots.
        return String.format(entries.getOrDefault(key, key), shown);
    }

    public class_5481 method_30934(class_5348 text) {
        // Drops all styling, which the game keeps.
        return text::getString;
    }
}
