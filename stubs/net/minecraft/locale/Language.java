// Stand-in for Minecraft's language table: the English texts of the loaded mods' en_us.json files.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Map<String, String> TABLE = new HashMap<>();

    public static void load(InputStream json) {
        JsonParser.parseReader(new InputStreamReader(json, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
            .forEach(entry -> TABLE.put(entry.getKey(), entry.getValue().getAsString()));
    }

    /**
     * Static here; Minecraft reaches it through Language.getInstance() as an instance method.
     */
    public static String getOrDefault(String key) {
        return TABLE.getOrDefault(key, key);
    }
}
