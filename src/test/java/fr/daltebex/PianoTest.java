/*
 * Drives the plugin through the console server of org.bukkit.Bukkit: each test feeds it text
 * lines, ticks the scheduler by hand and compares all captured standard output with the expected
 * text, which run clears before each call.
 */
package fr.daltebex;

import static org.bukkit.Bukkit.handle;
import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.scheduler.BukkitRunnable;
import org.junit.*;

// Each test has its own players, out of earshot of the others'
public class PianoTest {
	
	static ByteArrayOutputStream out = new ByteArrayOutputStream();
	
	@BeforeClass
	public static void start() throws Exception {
		// Set before any handle call, so everything the players and server print lands in out.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		handle("join Pre 99 0 0 piano.use");
		handle("enable");
	}
	
	// Output of the lines, then of the ticks, each marked "."
	static String run(int ticks, String... lines) throws Exception {
		out.reset();
		for(String line : lines)
			handle(line);
		for(; ticks > 0; ticks--) {
			// Each dot precedes its tick, so text after the nth dot came from tick n.
			System.out.print(".");
			BukkitRunnable.tick();
		}
		return out.toString("UTF-8");
	}
	
	@Test
	public void enable() throws Exception {
		assertEquals("[to Pre] §6You enter piano mode.\n", run(0, "Pre /piano"));
	}
	
	@Test
	public void join() throws Exception {
		assertEquals("[to Joe] §6You enter piano mode.\n", run(0, "join Joe 20 0 0 piano.use", "Joe /piano"));
	}
	
	@Test
	public void pianoCommand() throws Exception {
		assertEquals("[to Kim] §cYou don't have enough permissions.\n[to Lee] §6You enter piano mode.\n[to Lee] §6You leave piano mode.\n",
				run(0, "join Kim 40 0 0", "join Lee 40 0 0 piano.use", "Kim /piano", "Lee /piano", "Lee /piano"));
	}
	
	@Test
	public void pianoChatWithPauseNearbyAndDroppedWhileLoading() throws Exception {
		run(0, "join Ann 0 0 0 piano.use", "join Bob 10 0 0", "join Cid 11 0 0", "Ann /piano");
		// c# is key 7 and e is key 10; Bob, 10 away, hears both, Cid at 11 hears neither, and g,
		// sent while loading, never sounds.
		assertEquals("[to Ann] §6Loading (3 notes)..\n.[Ann hears] PIANO 7 at 0.0 0.0 0.0\n[Bob hears] PIANO 7 at 10.0 0.0 0.0\n..........[Ann hears] PIANO 10 at 0.0 0.0 0.0\n"
				+ "[Bob hears] PIANO 10 at 10.0 0.0 0.0\n[to Ann] §6Music played !\n", run(11, "Ann c# | e", "Ann g"));
	}
	
	@Test
	public void chat() throws Exception {
		assertEquals("<Max> c\n", run(0, "join Max 80 0 0 piano.use", "Max c"));
	}
	
	@Test
	public void noteNamesChordAndUnplayable() throws Exception {
		run(0, "join Dan 60 0 0 piano.use", "Dan /piano");
		// Fd sounds keys 23 and 8 in one tick; Notes has no G, hence the unplayable message.
		assertEquals("[to Dan] §6Loading (2 notes)..\n.[Dan hears] PIANO 23 at 60.0 0.0 0.0\n[Dan hears] PIANO 8 at 60.0 0.0 0.0\n"
				+ ".....[to Dan] §cYour music contains unplayable notes.\n", run(6, "Dan Fd G"));
	}

}
