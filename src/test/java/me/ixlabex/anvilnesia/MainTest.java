/*
 * Drives the plugin through the stub server with comma-separated console lines. Each run checks
 * S's main-hand item, the balances, then S's and the console's messages.
 */
package me.ixlabex.anvilnesia;

import static org.junit.Assert.*;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.command.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    /**
     * There is one sender per test, so console messages pile up across that test's runs.
     */
    CommandSender console = new CommandSender();

    /**
     * The script must create player S, or reading its inventory fails.
     */
    String run(boolean vault, String lines) throws Exception {
        Server server = new Server(dir.getRoot(), vault);
        server.load(getClass().getClassLoader());
        for (String line : lines.split(",")) server.console(console, line);
        var steve = server.players.get("S");
        return steve.getInventory().getItemInMainHand() + " " + server.economy.balances + steve.messages + console.messages;
    }

    @Test public void reset() throws Exception {
        // 250000 less the default 100000 leaves 150000, and repair cost 9 drops to 0 while the
        // rest of the item stays.
        assertEquals("DIAMOND_AXE {sharpness=3} name=C lore=[old] repairCost=0 {S=150000.0}[$100,000 has been taken from your account.][]",
                run(true, "player S 250000 anvilnesia.use,hold S DIAMOND_AXE sharpness 3 9 C old,as S xpreset"));
        assertEquals("command-cost: 100000.0\n", Files.readString(dir.getRoot().toPath().resolve("Anvilnesia/config.yml")));
    }

    @Test public void refusals() throws Exception {
        assertTrue(run(true, "player S 50,hold S IRON_SWORD,as S xpreset,player S 50 anvilnesia.use,as S xpreset,hold S DIAMOND_HOE m 1 4 H,as S xpreset,"
                + "xpreset setcost -5,as S xpreset,xpreset").matches(".*repairCost=4 \\{S=50.0}.*permission.*Diamond.*sufficient funds.*negative funds].*be a player.*"));
    }

    @Test public void setcost() throws Exception {
        run(true, "player S 0,xpreset setcost 20");
        // The first run saved cost 20 in the shared folder, so 50 minus 20 gives 30.
        assertTrue(run(true, "player S 50 anvilnesia.use,hold S DIAMOND_AXE,as S xpreset").matches(".*=30.0}.*set to: \\$20]"));
    }

    @Test public void withoutVault() throws Exception {
        // Without Vault the command is not found and the console gets nothing.
        assertTrue(run(false, "player S 0,as S xpreset").endsWith("[Unknown command: xpreset][]"));
    }
}
