// Stand-in for Bukkit's CommandSender; itself the console, with every permission.
package org.bukkit.command;

import java.util.*;
import net.md_5.bungee.api.ChatColor;

public class CommandSender {
    public final List<String> messages = new ArrayList<>();

    public String getName() { return "CONSOLE"; }
    public boolean hasPermission(String permission) { return true; }
    public void sendMessage(String message) {
        messages.add(message = ChatColor.stripColor(message));
        System.out.println(getName() + ": " + message);
    }
}
