/*
 * On enable, copies the bundled config if absent, hands the plugin to Events and Execution,
 * registers an Events listener and binds /help, /? and /helpadmin each to a new Execution.
 */
package me.weltatix;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        Events.initialize(this);
        Execution.initialize(this);
        getServer().getPluginManager().registerEvents(new Events(), this);
        getCommand("help").setExecutor(new Execution());
        getCommand("?").setExecutor(new Execution());
        getCommand("helpadmin").setExecutor(new Execution());
    }
}
