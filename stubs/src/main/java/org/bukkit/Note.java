// Stand-in for Bukkit's Note.
package org.bukkit;

public class Note {
	private final int key;
	public Note(int key) { this.key = key; }
	public String toString() { return String.valueOf(key); }
}
