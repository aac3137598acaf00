// Stand-in for Minecraft: loaded en_us files.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> translations = new HashMap<>();
    public static Language getInstance() { return INSTANCE; }
    /**
     * Reads one mod's en_us file; the game merges all namespaces for the chosen language.
     */
    public void load(String modId) {
        InputStream stream = Language.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
        JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
    }
    public String getOrDefault(String key) { return translations.getOrDefault(key, key); }
}
