// Stand-in for Bukkit's JavaPlugin and server: main() is a console for one player.
package org.bukkit.plugin.java;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.FileConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private File dataFolder;
    private FileConfiguration config;
    private Listener listener;

    public void onEnable() {
    }

    /**
     * Returns the plugin itself, as getPluginManager does, where Bukkit returns separate Server
     * and PluginManager objects.
     */
    public JavaPlugin getServer() {
        return this;
    }

    public JavaPlugin getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        this.listener = listener;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Creates a command for any name, where Bukkit gives null for one not declared in plugin.yml.
     */
    public Command getCommand(String name) {
        return commands.computeIfAbsent(name, Command::new);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * Unlike Bukkit, sets no defaults from the jar's config.yml.
     */
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                dataFolder.mkdirs();
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static JavaPlugin enable(File plugins) throws Exception {
        YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(JavaPlugin.class.getResourceAsStream("/plugin.yml")));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(plugins, description.getString("name"));
        plugin.onEnable();
        return plugin;
    }

    public List<String> run(String line, String... permissions) throws Exception {
        List<String> messages = new ArrayList<>();
        Player player = new Player() {
            public void sendMessage(String message) {
                messages.add(message);
            }

            public boolean hasPermission(String permission) {
                return List.of(permissions).contains(permission);
            }
        };
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent();
        event.player = player;
        event.message = line;
        // Invokes every public method taking only this event, whether or not it has @EventHandler,
        // which Bukkit requires.
        for (Method method : listener.getClass().getMethods()) {
            if (List.of(method.getParameterTypes()).equals(List.of(PlayerCommandPreprocessEvent.class))) {
                method.invoke(listener, event);
            }
        }
        String[] words = line.substring(1).split(" ");
        Command command = commands.get(words[0]);
        if (!event.cancelled && command != null) {
            command.executor.onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return messages;
    }

    public static void main(String[] permissions) throws Exception {
        JavaPlugin plugin = enable(new File("plugins"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            plugin.run(in.nextLine(), permissions).forEach(System.out::println);
        }
    }
}
