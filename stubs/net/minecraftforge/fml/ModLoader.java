// Stand-in for Forge 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import top.theillusivec4.curios.common.CuriosHelper;

/**
 * Forge's part of the start: finds each mod by its META-INF/mods.toml, constructs its @Mod class
 * with its own event bus, puts its @Mod.EventBusSubscriber classes on the buses they name, posts
 * the registry events and then the client set-up. Runs once a process.
 */
public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
    private static final List<String> modIds = new ArrayList<>();
    private static final List<IEventBus> modBuses = new ArrayList<>();
    private static boolean loaded;

    public static List<String> modIds() { return Collections.unmodifiableList(modIds); }

    public static synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        try {
            Enumeration<URL> tomls = ModLoader.class.getClassLoader().getResources("META-INF/mods.toml");
            while (tomls.hasMoreElements()) loadModFile(tomls.nextElement());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The Curios stand-in, which the mod's mods.toml names as a dependency.
        MinecraftForge.EVENT_BUS.register(CuriosHelper.class);
        for (IForgeRegistry<?> registry : ForgeRegistries.all())
            for (IEventBus bus : modBuses) bus.post(new RegistryEvent.Register<>(registry));
        Minecraft.createClient();
        // Forge also posts set-up events such as FMLCommonSetupEvent and FMLClientSetupEvent on
        // the mod buses; this stub posts only the registry events and this one.
        for (IEventBus bus : modBuses) bus.post(new ParticleFactoryRegisterEvent());
    }

    private static void loadModFile(URL toml) throws IOException {
        List<String> ids = new ArrayList<>();
        try (InputStream in = toml.openStream()) {
            boolean inMods = false;
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                // Unlike Forge, which parses mods.toml as TOML, lines are scanned one by one here:
                // a modId counts only when it stands on its own line, in double quotes, inside a
                // [[mods]] table.
                if (line.trim().startsWith("[")) inMods = line.trim().equals("[[mods]]");
                Matcher matcher = MOD_ID.matcher(line);
                if (inMods && matcher.find()) ids.add(matcher.group(1));
            }
        }
        modIds.addAll(ids);
        List<Class<?>> classes = classesBeside(toml);
        for (String id : ids) {
            IEventBus bus = new EventBus();
            modBuses.add(bus);
            for (Class<?> c : classes) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(id)) construct(c, bus);
            }
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                // The stand-in loads as the client (single player).
                if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(id))
                        && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
    }

    private static void construct(Class<?> modClass, IEventBus bus) {
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
        try {
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot construct " + modClass, e);
        } finally {
            FMLJavaModLoadingContext.set(null);
        }
    }

    /** Every class in the folder or jar that holds the mods.toml. */
    private static List<Class<?>> classesBeside(URL toml) throws IOException {
        String url = toml.toString();
        String root = url.substring(0, url.length() - "META-INF/mods.toml".length());
        try {
            if (root.startsWith("jar:")) {
                FileSystem jar = FileSystems.newFileSystem(URI.create(root.substring(0, root.length() - 2)), Collections.emptyMap());
                return classesUnder(jar.getPath("/"));
            }
            return classesUnder(Paths.get(new URI(root)));
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static List<Class<?>> classesUnder(Path root) throws IOException {
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            names = files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                    .filter(n -> n.endsWith(".class") && !n.equals("module-info.class"))
                    .map(n -> n.substring(0, n.length() - ".class".length()).replace('/', '.'))
                    .sorted().collect(Collectors.toList());
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                // Every class beside the mods.toml is loaded, though not initialized. Forge
                // instead finds @Mod and @Mod.EventBusSubscriber by scanning the class files
                // without loading them.
                classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return classes;
    }
}
