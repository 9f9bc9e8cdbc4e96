// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.util.text;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraftforge.fml.ModLoader;

/** The en_us lines of the game and of every loaded mod: assets/<modid>/lang/en_us.json on the classpath. */
public class LanguageMap {
    private static LanguageMap instance;
    private final Map<String, String> lines = new HashMap<>();

    public static LanguageMap getInstance() {
        if (instance == null) {
            instance = new LanguageMap();
            instance.lines.put("chat.type.text", "<%s> %s");
            instance.load("assets/minecraft/lang/en_us.json");
            for (String modId : ModLoader.modIds()) instance.load("assets/" + modId + "/lang/en_us.json");
        }
        return instance;
    }

    private void load(String path) {
        try {
            Enumeration<URL> files = LanguageMap.class.getClassLoader().getResources(path);
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    Map<String, String> read = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
                    lines.putAll(read);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The key itself when no lang file names it. */
    public String translate(String key) { return lines.getOrDefault(key, key); }
}
