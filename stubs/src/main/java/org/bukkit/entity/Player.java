// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender, Entity {
	private final String name, permission;
	private final Location location;
	public Player(String name, Location location, String permission) { this.name = name; this.location = location; this.permission = permission; }
	public Location getLocation() { return location; }
	public boolean hasPermission(String permission) { return permission.equals(this.permission); }
	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
	public void playNote(Location l, Instrument instrument, Note note) { System.out.println("[" + name + " hears] " + instrument + " " + note + " at " + l.x + " " + l.y + " " + l.z); }
	/**
	 * Only other online players are returned, within x, y and z either way; Bukkit also returns
	 * entities that are not players.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>();
		for(Player p : Bukkit.getOnlinePlayers())
			if(p != this && Math.abs(p.location.x - location.x) <= x && Math.abs(p.location.y - location.y) <= y && Math.abs(p.location.z - location.z) <= z) nearby.add(p);
		return nearby;
	}
}
