/*
 * Serves /help, /? and /helpadmin from the plugin config: each help page is a string list under
 * Pages.<name>, and the permission ACCustomHelp.Pages.<name> gates it. With no argument, the page
 * named by defaultcommand is shown, and page lines are sent with & color codes translated.
 * helpadmin reloads the config from disk. initialize must supply the plugin instance before any
 * command runs.
 */
package me.weltatix;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Execution implements CommandExecutor {

    private static Main plugin;

    public static void initialize(Main instance) {
        plugin = instance;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        if (cmd.getName().equalsIgnoreCase("help")|| cmd.getName().equalsIgnoreCase("?")) {


            // For "/help rules", the sender is checked for ACCustomHelp.Pages.rules and the config
            // for Pages.rules.
            if (args.length == 1) {
                if (sender.hasPermission("ACCustomHelp.Pages." + args[0])) {
                    if (!plugin.getConfig().contains("Pages." + args[0])) {
                        sender.sendMessage(ChatColor.RED + "Page does not exist!");
                        }
                    }
                // Without the permission, a missing page is reported as nonexistent, so the
                // permission message appears only for pages that exist.
                if (!sender.hasPermission("ACCustomHelp.Pages." + args[0])) {
                    if (!plugin.getConfig().contains("Pages." + args[0])) {
                        sender.sendMessage(ChatColor.RED + "Page does not exist!");
                    }
                    else {
                        sender.sendMessage(ChatColor.RED + "Do not have permission to preform this command!");
                    }
                    }


                // getStringList returns an empty list for a missing page, so nothing more is sent
                // in that case.
                for (String message : plugin.getConfig().getStringList("Pages." + args[0])) {
                    if (plugin.getConfig().getStringList("Pages." + args[0]) != null) {
                        if (sender.hasPermission("ACCustomHelp.Pages." + args[0])) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                        }

                    }

                }
            }
            if (args.length > 1) {
                sender.sendMessage(ChatColor.RED + "To many arguments!");
            }
            if (args.length < 1) {
                // The default page goes through the same permission check as a named one.
                String DefaultCommand = plugin.getConfig().getString("defaultcommand");
                if (!sender.hasPermission("ACCustomHelp.Pages." + DefaultCommand)) {
                    sender.sendMessage(ChatColor.RED + "Do not have permission to preform this command!");
                }
                if (sender.hasPermission("ACCustomHelp.Pages." + DefaultCommand)) {
                    for (String message : plugin.getConfig().getStringList("Pages." + DefaultCommand)) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                    }
                }
            }
        }

        if (cmd.getName().equalsIgnoreCase("helpadmin")) {
            if (sender.hasPermission("ACCustomHelp.helpadmin.reload")) {
                File configFile = new File(plugin.getDataFolder(), "config.yml");
                if (configFile.exists()) {
                    // saveDefaultConfig writes the bundled config.yml only when none exists on
                    // disk, so an edited file is kept and reloadConfig reads it.
                    plugin.saveDefaultConfig();
                    plugin.reloadConfig();
                }
                else {
                    configFile.delete();
                    plugin.saveDefaultConfig();
                    plugin.reloadConfig();
                }
                    sender.sendMessage(ChatColor.GRAY + "[ACCustomHelp] " + ChatColor.GREEN + "Plugin Reloaded");
                }
            }
                // Every path returns false, which Bukkit treats as a failed command and answers
                // with the usage text registered for it.
                return false;
            }
    }
