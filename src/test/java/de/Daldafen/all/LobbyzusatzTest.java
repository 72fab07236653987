/*
 * Runs the plug-in end to end through CraftServer's console. Each test makes a fresh server
 * folder, which may be seeded with a partial setup.yml, and launches CraftServer's main in a
 * separate JVM on the test class path. It then writes console actions (join, chat, quit, tick,
 * look) one per line and gets back everything printed as one string. Assertions match exact
 * message lines, in which each player's messages carry the bracketed name in front. They also
 * match the state lines that look prints and the contents of setup.yml afterwards.
 */
package de.Daldafen.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

/**
 * Each test starts the stand-in server's console with the plug-in from plugin.yml, in a new folder
 * under target/, types the lines into it and reads what it prints.
 */
public class LobbyzusatzTest {

	/**
	 * The exact line a player gets when a command is refused for lack of a permission, as seen
	 * after the bracketed name.
	 */
	private static final String NO_PERM = "§6DeinServer.de §7§cDu hast dazu keine Rechte!";

	/** A new server folder, with setup.yml holding these lines when any are given. */
	private static Path folder(String... setup) throws Exception {
		// Every call gets a new, uniquely named directory under target/servers, so no test sees
		// another's setup.yml; it becomes the server's working directory, where plugins/ is
		// resolved.
		Path dir = Files.createTempDirectory(Files.createDirectories(Paths.get("target", "servers")), "server");
		// With no lines, no setup.yml exists and the plug-in writes its full defaults; with some
		// lines, keys left out still fall back to the defaults (the gm test still sees level
		// 2019).
		if (setup.length > 0) {
			Files.createDirectories(dir.resolve("plugins/Lobbyzusatz"));
			// The lines are joined with newlines into YAML, so indentation in the arguments
			// decides nesting, e.g. "gm:" then "  '1': ..." gives the key gm.1.
			Files.write(dir.resolve("plugins/Lobbyzusatz/setup.yml"), String.join("\n", setup).getBytes(StandardCharsets.UTF_8));
		}
		return dir;
	}

	private static String start(Path dir, String... lines) throws Exception {
		// stderr is merged into the captured text so that stack traces end up inside the assertion
		// messages.
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"org.bukkit.craftbukkit.v1_8_R3.CraftServer").directory(dir.toFile()).redirectErrorStream(true).start();
		try (Writer in = new OutputStreamWriter(server.getOutputStream(), StandardCharsets.UTF_8)) {
			// A final stop is always appended, which ends the console loop and makes the server
			// disable the plug-in; closing the writer gives end of input.
			in.write(String.join("\n", lines) + "\nstop\n");
		}
		try (BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8))) {
			// The suffix makes every printed line, the last one included, end with a newline,
			// which the endsWith checks depend on.
			String printed = out.lines().collect(Collectors.joining("\n", "", "\n"));
			// The whole output is the failure message, so a non-zero exit shows what the server
			// printed.
			assertEquals(printed, 0, server.waitFor());
			return printed;
		}
	}

	private static String setup(Path dir) throws Exception {
		return new String(Files.readAllBytes(dir.resolve("plugins/Lobbyzusatz/setup.yml")), StandardCharsets.UTF_8);
	}

	private static int count(String text, String part) {
		// The limit -1 keeps trailing empty pieces, so a match at the very end still counts, and
		// quoting makes "[" literal: count("abab", "ab") splits into three empty strings and gives
		// 2.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void enablingWritesEveryDefaultAndTheHeader() throws Exception {
		Path dir = folder();
		String out = start(dir);
		assertTrue(out, out.startsWith("§aDas Plugin wurde geladen\n§eServerversion ist mit allen Funktionen kompatibel!"));
		assertTrue(out, out.endsWith("§cDas Plugin wurde ausgeschaltet geladen\n"));
		String setup = setup(dir);
		assertTrue(setup.startsWith("# Hallo das Plugin ist von ExampleDev [Player] steht für Spieler name"));
		Map<String, Map<String, Object>> sections = new Yaml().load(setup);
		// Sums the entries of every top-level section; this assumes each top-level value is itself
		// a map.
		assertEquals(52, sections.values().stream().mapToInt(Map::size).sum());
		assertEquals("&c---___---", sections.get("Join").get("Joinnachricht4"));
		assertEquals(2019, sections.get("Level").get("level"));
	}

	@Test
	public void anEditedSetupIsUsedOnTheNextStart() throws Exception {
		Path dir = folder();
		start(dir);
		Path file = dir.resolve("plugins/Lobbyzusatz/setup.yml");
		// The second replace turns off the true/false key that directly follows the line ending in
		// [msg]', i.e. the msg switch.
		String edited = setup(dir).replace("Du bist jetzt im Gamemode 1", "[Player] ist kreativ")
				.replace("[msg]'\n  true/false: true", "[msg]'\n  true/false: false");
		Files.write(file, edited.getBytes(StandardCharsets.UTF_8));
		String out = start(dir, "join Alex Lobbyzusatz.gmuse Lobbyzusatz.gm1", "join Bob", "chat Alex /gm 1", "chat Alex /msg Bob hallo");
		assertTrue(out, out.contains("[Alex] §7Alex ist kreativ\n"));
		// With the msg switch off, the text "hallo" is never delivered or echoed anywhere.
		assertFalse(out, out.contains("hallo"));
		// The second start must leave the hand-edited file exactly as written.
		assertEquals(edited, setup(dir));
	}

	@Test
	public void gmSetsTheModeWithItsPermission() throws Exception {
		String out = start(folder("gm:", "  '1': '&a[Player] [Online]/[MaxPlayer]'"),
				"join Alex Lobbyzusatz.gmuse Lobbyzusatz.gm0 Lobbyzusatz.gm1 Lobbyzusatz.gm2 Lobbyzusatz.gm3",
				"chat Alex /gm 1", "look Alex", "chat Alex /gm 2", "look Alex", "chat Alex /gm 3", "look Alex", "chat Alex /gm 0", "look Alex",
				"join Bob Lobbyzusatz.gm1", "chat Bob /gm 1", "join Carl Lobbyzusatz.gmuse Lobbyzusatz.gm1", "chat Carl /gm 2",
				"chat Alex /gm", "chat Alex /gm 1 2", "chat Alex /gm 7", "chat Alex /gm kreativ", "look Alex");
		// The seeded gm.1 text has its & codes translated and the placeholders filled in: [Player]
		// becomes Alex, [Online] becomes 1 and [MaxPlayer] becomes 20.
		assertTrue(out, out.contains("[Alex] §aAlex 1/20\nAlex: CREATIVE,"));
		assertTrue(out, out.contains("[Alex] §7Du bist jetzt im Gamemode 2\nAlex: ADVENTURE,"));
		assertTrue(out, out.contains("[Alex] §7Du bist jetzt im Gamemode 3\nAlex: SPECTATOR,"));
		assertTrue(out, out.contains("[Alex] §7Du bist jetzt im Gamemode 0\nAlex: SURVIVAL,"));
		// Bob lacks Lobbyzusatz.gmuse, and Carl has gmuse and gm1 but asks for mode 2, so both are
		// refused.
		assertTrue(out, out.contains("[Bob] " + NO_PERM + "\n"));
		assertTrue(out, out.contains("[Carl] " + NO_PERM + "\n"));
		// Of the four malformed /gm lines, only one usage line appears after Carl's refusal, and
		// Alex's mode stays SURVIVAL; the rest of the look line shows the join defaults.
		assertTrue(out, out.endsWith("[Carl] " + NO_PERM + "\n[Alex] /gm <0|1|2|3>\nAlex: SURVIVAL, level 2019, exp 1.0, effects [ABSORPTION 1 for 1 ticks], cannot see []\n"
				+ "§cDas Plugin wurde ausgeschaltet geladen\n"));
	}

	@Test
	public void zeitAndUhrzeitTellTheClockUnpadded() throws Exception {
		String out = start(folder(), "join Alex", "chat Alex /zeit", "chat Alex /uhrzeit");
		// ([1-9]?\d) rejects a leading zero such as 05, so each field must be unpadded; two finds
		// mean both /zeit and /uhrzeit answered.
		Matcher clock = Pattern.compile("\\[Alex\\] §6Die Uhrzeit ist ([1-9]?\\d):([1-9]?\\d):([1-9]?\\d)\n").matcher(out);
		assertTrue(out, clock.find() && clock.find());
		assertFalse(out, out.contains("[Alex] /"));
		// With the Uhrzeit switch off, neither command prints the time nor falls through to the
		// error message.
		out = start(folder("Uhrzeit:", "  true/false: false"), "join Alex", "chat Alex /zeit", "chat Alex /uhrzeit");
		assertFalse(out, out.contains("Uhrzeit"));
		assertFalse(out, out.contains("error nachricht"));
	}

	@Test
	public void vanishHidesFromThoseWithoutVanishSee() throws Exception {
		String out = start(folder(), "join Alex Lobbyzusatz.v", "join Bob", "join Carl Lobbyzusatz.v.see",
				"chat Alex /vanish", "look Bob", "look Carl", "chat Alex /v x", "look Bob", "chat Alex /v", "look Bob", "chat Bob /v");
		// The match is contiguous, so /v x prints nothing and changes nothing: Bob still cannot
		// see Alex until the bare /v.
		assertTrue(out, out.contains("[Alex] §7Dich sieht jetzt keiner\nBob: SURVIVAL, level 2019, exp 1.0, effects [ABSORPTION 1 for 1 ticks], cannot see [Alex]\n"
				+ "Carl: SURVIVAL, level 2019, exp 1.0, effects [ABSORPTION 1 for 1 ticks], cannot see []\n"
				+ "Bob: SURVIVAL, level 2019, exp 1.0, effects [ABSORPTION 1 for 1 ticks], cannot see [Alex]\n"
				+ "[Alex] §7Dich sieht jetzt jeder\nBob: SURVIVAL, level 2019, exp 1.0, effects [ABSORPTION 1 for 1 ticks], cannot see []\n"
				+ "[Bob] " + NO_PERM + "\n"));
	}

	@Test
	public void msgSendsToTheNamedPlayer() throws Exception {
		String out = start(folder(), "join Alex", "join Bob", "chat Alex /nachricht bob hallo du", "chat Alex /msg Bob", "chat Alex /msg",
				"chat Alex /msg Zed hi");
		// /nachricht with lowercase bob still reaches Bob, because player lookup ignores case;
		// /msg with no text and bare /msg both get the usage line.
		assertTrue(out, out.contains("[Alex] §cDu§e ->§a Bob§7  hallo du\n[Bob] §cmir§e ->§a Alex§7  hallo du\n"
				+ "[Alex] §cBenutze /msg <Spieler> <Nachricht>\n[Alex] §cBenutze /msg <Spieler> <Nachricht>\n"
				+ "[Alex] §cDer Spieler ist nicht §aOnline\n"));
	}

	@Test
	public void anUnknownCommandGetsTheErrorMessage() throws Exception {
		String out = start(folder(), "join Alex", "chat Alex /spawn home", "chat Alex /GM 1");
		// Only the first word of the typed line appears in the error message, not the arguments.
		assertTrue(out, out.contains("[Alex] §7Das ist die error nachricht /spawn\n"));
		// Exactly one error message means /GM 1 in capitals is not treated as unknown.
		assertEquals(out, 1, count(out, "error nachricht"));
		assertFalse(out, out.contains("Unknown command"));
		out = start(folder("ErrorNachricht:", "  true/false: false"), "join Alex", "chat Alex /spawn home");
		// With ErrorNachricht off, the server's own unknown-command reply reaches the player.
		assertTrue(out, out.contains("[Alex] Unknown command"));
	}

	@Test
	public void joiningSetsTheLevelAndSendsTheJoinMessages() throws Exception {
		String out = start(folder(), "join Alex Lobbyzusatz.v", "chat Alex /v", "join Bob", "look Bob");
		// Bob gets five join lines with 2/20 filled in; the join message goes to both players, and
		// Bob joins unable to see the already vanished Alex.
		assertTrue(out, out.contains("[Bob] §c---____---\n[Bob] §c Hi Bob  2/20 Online\n[Bob] §cEdit config Bob\n[Bob] §c mach was draus\n"
				+ "[Bob] §c---___---\n[Alex] §6Edit config Bob für Joinnachricht\n[Bob] §6Edit config Bob für Joinnachricht\n"
				+ "Bob: SURVIVAL, level 2019, exp 1.0, effects [ABSORPTION 1 for 1 ticks], cannot see [Alex]\n"));
		out = start(folder("Join:", "  Joinnachricht4 true/false: false", "  Joinmessage true/false: false", "Level:", "  true/false: false"),
				"join Alex", "look Alex");
		// With Joinnachricht4 and Joinmessage off, the closing line is gone and the server's
		// default join text comes through; with Level off, level and exp keep 0 and 0.0.
		assertTrue(out, out.contains("[Alex] §c mach was draus\n[Alex] §eAlex joined the game\nAlex: SURVIVAL, level 0, exp 0.0,"));
	}

	@Test
	public void quittingTellsTheOthersAndLeavesTheVanishList() throws Exception {
		String out = start(folder(), "join Alex Lobbyzusatz.v", "join Bob", "chat Alex /v", "quit Alex", "join Carl", "look Carl");
		// The line to the leaving player comes before the line to those who stay.
		assertTrue(out, out.contains("[Alex] Alex§7 hast den Server verlassen\n[Bob] §6Edit config Alex für Quitnachricht\n"));
		// An empty hidden list for Carl shows that the vanished Alex was dropped on quitting.
		assertTrue(out, out.contains("Carl: SURVIVAL, level 2019, exp 1.0, effects [ABSORPTION 1 for 1 ticks], cannot see []\n"));
	}

	@Test
	public void theSidebarFollowsJoinsAndQuits() throws Exception {
		String out = start(folder(), "join Alex", "join Bob", "look Alex", "tick 1", "look Alex", "quit Bob", "tick 1", "look Alex");
		// Three looks but two sidebars: the look before any tick shows none, so the sidebar
		// appears only once the scheduler has run.
		assertEquals(out, 2, count(out, "Alex sidebar"));
		assertTrue(out, out.contains("Alex sidebar: §cDeinServer.de\n   11\n  §cRang: 10\n  §cKommt 9\n  §b 8\n  §cOnline 7\n  §72/20 6\n  §c 5\n  §bName 4\n"
				+ "  §cAlex 3\n  §d 2\n  §cTeamspeak 1\n  §cdeinserver.de 0\n"));
		// After Bob quits and one more tick, the online line drops to 1/20.
		assertTrue(out, out.contains("  §71/20 6\n  §c 5\n  §bName 4\n  §cAlex 3\n  §d 2\n"));
		out = start(folder("Scoreboard:", "  true/false: false"), "join Alex", "tick 1", "look Alex");
		assertFalse(out, out.contains("sidebar"));
	}

	@Test
	public void theActionBarShowsEverySecond() throws Exception {
		String out = start(folder(), "join Alex", "tick 20", "tick 20");
		// Two runs of 20 ticks give exactly two action bars, i.e. one per 20 ticks.
		assertEquals(out, 2, count(out, "[Alex action bar] §cEdit Config Alex "));
		assertTrue(out, Pattern.compile("\\[Alex action bar\\] §cEdit Config Alex \\d+:\\d+:\\d+\n").matcher(out).find());
		out = start(folder("Actionbar:", "  true/false: false"), "join Alex", "tick 40");
		assertFalse(out, out.contains("action bar"));
	}
}
