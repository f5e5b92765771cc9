/*
 * Hides selected commands from ordinary players: before any command runs, a player without the
 * bypass permission who types one listed under BlockedCommands in the config has it cancelled and
 * sees a generic unknown-command reply.
 */
package me.weltatix;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Events implements Listener {

    private static Main plugin;

    /**
     * This must be called before any command event arrives, because the handler reads the config
     * through this static field.
     */
    public static void initialize(Main instance) {

        plugin = instance;
    }


    @EventHandler
    public void onPlayerCommandPreprocessEvent(PlayerCommandPreprocessEvent event) {
        Player p = event.getPlayer();
        if (p.hasPermission("ACCustomHelp.commands.bypass")) {
            return;
        }
        List<String> blockedcommands = plugin.getConfig().getStringList("BlockedCommands");
        for (String blockedcommand : blockedcommands) {
            // Only the first word is compared, so "/PL x" matches the entry "pl".
            if (event.getMessage().split(" ")[0].equalsIgnoreCase("/" + blockedcommand)) {
                event.setCancelled(true);
                p.sendMessage(ChatColor.WHITE + "Unknown command. Type /help for help.");
            }
        }


    }
}
