/*
 * Holds one player's piano-mode and loading flags and plays a tune as a repeating task. playPiano
 * sets loading, then every 5 ticks (a quarter second at 20 ticks per second) it plays one token to
 * the player and to players within 10 blocks. If Notes maps the whole token, that note plays;
 * otherwise each character plays as a chord, and any unmapped character aborts the tune. Loading
 * clears when the tune ends or aborts, which lets the chat listener accept the next tune.
 */
package fr.daltebex;

import java.util.List;

import org.bukkit.Instrument;
import org.bukkit.Note;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class PianoPlayer {
	
	private Player player;
	private boolean playing;
	private boolean loading;
	
	public PianoPlayer(Player player) {
		this.player = player;
	}
	
	public void playPiano(List<String> notes) {
		loading = true;
		new BukkitRunnable() {
			int n = 0;
			boolean skip = false;
			
			public void run() {
				// "|" is a pause: nothing is played for this tick
				if(notes.get(n).equalsIgnoreCase("|"))
					skip = true;
				if(!skip) {
					if(Notes.getNotes(notes.get(n)) != null) {
						player.playNote(player.getLocation(), Instrument.PIANO, new Note(Notes.getNotes(notes.get(n)).getNote()));
						
						for(Entity ent : player.getNearbyEntities(10, 10, 10)) {
							if(ent instanceof Player) {		
								((Player) ent).playNote(ent.getLocation(), Instrument.PIANO, new Note(Notes.getNotes(notes.get(n)).getNote()));
							}
						}
					} else {
						// Not a single note: play each character as a chord
						for(String note : notes.get(n).split("")) {
							// One unmapped character stops the whole tune, although earlier
							// characters of this chord have already sounded.
							if(Notes.getNotes(note) == null) {
								player.sendMessage("§cYour music contains unplayable notes.");
								loading = false;
								this.cancel();
								
								return;
							}
							
							player.playNote(player.getLocation(), Instrument.PIANO, new Note(Notes.getNotes(note).getNote()));
							
							for(Entity ent : player.getNearbyEntities(10, 10, 10)) {
								if(ent instanceof Player)
									((Player) ent).playNote(ent.getLocation(), Instrument.PIANO, new Note(Notes.getNotes(note).getNote()));
							}
						}
					}
				}
				
				n++;
				skip = false;
				
				// Also stops when loading was cleared from outside, for example through
				// setLoading(false).
				if(n >= notes.size() || !loading) {
					loading = false;
					player.sendMessage("§6Music played !");
					this.cancel();
				}
			}
		}.runTaskTimer(Piano.getPiano(), 0L, 5L);
	}
	
	public boolean isPlaying() {
		return playing;
	}
	
	public void setPlaying(boolean playing) {
		this.playing = playing;
	}
	
	public boolean isLoading() {
		return loading;
	}
	
	public void setLoading(boolean loading) {
		this.loading = loading;
	}
	
	public Player getPlayer() {
		return player;
	}

}
