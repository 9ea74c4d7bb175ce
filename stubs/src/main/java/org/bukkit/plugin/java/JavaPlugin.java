// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.command.*;

/**
 * No onDisable, config or getCommand here, unlike Bukkit.
 */
public class JavaPlugin {
	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
