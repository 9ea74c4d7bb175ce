/*
 * Keeps per-player piano state in a shared list and lets a player with the piano.use permission
 * switch piano mode on or off with the piano command. On enable, it stores the instance for task
 * scheduling and registers the join/chat listener. It also wraps each player already online, so
 * players who were connected before the plugin loaded get an entry too.
 */
package fr.daltebex;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Piano extends JavaPlugin {
	
	private static Piano piano;
	/**
	 * Copy-on-write, because the async chat thread reads this list while join events add to it on
	 * the main thread.
	 */
	private static List<PianoPlayer> players = new CopyOnWriteArrayList<>();
	
	public void onEnable() {
		piano = this;
		
		Bukkit.getPluginManager().registerEvents(new PianoListener(), this);
		
		for(Player pls : Bukkit.getOnlinePlayers())
			players.add(new PianoPlayer(pls));
	}
	
	/**
	 * Searches the list in order by Player equality and returns null when no entry matches.
	 */
	public static PianoPlayer getPianoPlayer(Player player) {
		PianoPlayer pp = null;
		
		for(PianoPlayer pls : players) {
			if(pls.getPlayer().equals(player)) {
				pp = pls;
				
				break;
			}
		}
		
		return pp;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			PianoPlayer pp = getPianoPlayer(p);
			
			if(label.equalsIgnoreCase("piano")) {
				if(p.hasPermission("piano.use")) {
					if(pp.isPlaying()) {
						pp.setPlaying(false);
						p.sendMessage("§6You leave piano mode.");
					} else {
						pp.setPlaying(true);
						p.sendMessage("§6You enter piano mode.");
					}
				} else
					p.sendMessage("§cYou don't have enough permissions.");
			}
		}
		
		return true;
	}
	
	public static Piano getPiano() {
		return piano;
	}
	
	public static List<PianoPlayer> getPlayers() {
		return players;
	}

}
