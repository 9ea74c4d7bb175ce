// Stand-in for Bukkit and a console Minecraft server.
package org.bukkit;

import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Bukkit {
	static final Map<String, Player> players = new ConcurrentHashMap<>();
	static String yml = "";
	static final PluginManager pluginManager = new PluginManager();
	static JavaPlugin plugin;
	public static PluginManager getPluginManager() { return pluginManager; }
	public static Collection<Player> getOnlinePlayers() { return players.values(); }
	public static void main(String[] args) {
		new Timer(true).schedule(new TimerTask() { public void run() { BukkitRunnable.tick(); } }, 0, 50);
		for(Scanner in = new Scanner(System.in); in.hasNextLine();)
			try { handle(in.nextLine()); } catch(Exception e) { e.printStackTrace(); }
	}
	/**
	 * Bukkit has no handle: here a line is enable, which builds and enables the class named after
	 * main: in plugin.yml, or join name x y z [permission], or a player name followed by chat or a
	 * /command.
	 */
	public static void handle(String line) throws Exception {
		String[] w = line.split(" ");
		if(w[0].equals("enable")) {
			yml = new Scanner(Bukkit.class.getResourceAsStream("/plugin.yml"), "UTF-8").useDelimiter("\\A").next();
			plugin = (JavaPlugin) Class.forName(yml.split("main:\\s*")[1].split("\\s")[0]).getDeclaredConstructor().newInstance();
			plugin.onEnable();
		} else if(w[0].equals("join")) {
			Player p = new Player(w[1], new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])), w.length > 5 ? w[5] : null);
			players.put(w[1], p);
			pluginManager.callEvent(new PlayerJoinEvent(p));
		} else {
			Player p = players.get(w[0]);
			String message = line.substring(w[0].length() + 1);
			if(!message.startsWith("/")) {
				AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, message);
				pluginManager.callEvent(e);
				if(!e.isCancelled()) System.out.println("<" + w[0] + "> " + message);
				return;
			}
			String[] c = message.substring(1).split(" ");
			if(yml.contains("\n  " + c[0] + ":")) plugin.onCommand(p, new Command(), c[0], Arrays.copyOfRange(c, 1, c.length));
			else p.sendMessage("Unknown command.");
		}
	}
}
