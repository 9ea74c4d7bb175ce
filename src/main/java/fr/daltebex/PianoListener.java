/*
 * Registers a PianoPlayer for each joining player and turns chat from players in playing mode into
 * note lists for playPiano.
 */
package fr.daltebex;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PianoListener implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Piano.getPlayers().add(new PianoPlayer(e.getPlayer()));
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		PianoPlayer pp = Piano.getPianoPlayer(p);
		
		if(pp.isPlaying()) {
			// Cancelling hides the notes from public chat, even when a load is running and the
			// message is dropped.
			e.setCancelled(true);
			
			if(!pp.isLoading()) {
				List<String> notes = new ArrayList<>();
				
				// Splitting on single spaces makes "a b  c" yield a, b, an empty string and c, so
				// doubled spaces add empty notes.
				for(String letter : e.getMessage().split(" ")) {
					notes.add(letter);
				}
				
				p.sendMessage("§6Loading (" + notes.size() + " notes)..");
				pp.playPiano(notes);
			}
		}
	}

}
