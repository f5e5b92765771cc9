/*
 * Drives the plugin end to end through the stub JavaPlugin: each test starts from a freshly copied
 * default config, sends one command line with a given set of permissions and compares the messages
 * the fake player receives.
 */
package me.weltatix;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

public class MainTest {

    private final File config = new File("target/plugins/ACCustomHelp/config.yml");
    private JavaPlugin plugin;

    @Before
    public void enable() throws Exception {
        // Deleting the file makes saveDefaultConfig copy the bundled default again, so the config
        // written by the reload test does not carry over into other tests.
        config.delete();
        plugin = JavaPlugin.enable(new File("target/plugins"));
    }

    @Test
    public void questionMarkShowsDefaultPage() throws Exception {
        assertEquals(List.of("§6Help: §e/help rules"), plugin.run("/?", "ACCustomHelp.Pages.main"));
    }

    @Test
    public void helpadminReloadsEditedConfig() throws Exception {
        String[] permissions = {"ACCustomHelp.helpadmin.reload", "ACCustomHelp.Pages.news"};
        assertEquals(List.of("§cPage does not exist!"), plugin.run("/help news", permissions));
        Files.writeString(config.toPath(), "Pages:\n  news:\n  - '&aNew'\n");
        plugin.run("/helpadmin", permissions);
        assertEquals(List.of("§aNew"), plugin.run("/help news", permissions));
    }

    @Test
    public void blockedCommandIsUnknown() throws Exception {
        assertEquals(List.of("§fUnknown command. Type /help for help."), plugin.run("/pl x"));
    }
}
