// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server, in its package for v1_8_R3. Its console loads the plug-in whose plugin.yml is on the
 * class path, then reads one action a line from standard input.
 */
public class CraftServer {

	private static final String HELP = "Lines: join NAME [PERMISSION ...] | chat NAME TEXT | quit NAME | tick N | look NAME | stop";

	public final List<CraftPlayer> players = new ArrayList<CraftPlayer>();
	public final CommandSender console = new CommandSender();
	public final PluginManager pluginManager = new PluginManager();
	public final BukkitScheduler scheduler = new BukkitScheduler();
	public final Map<String, PluginCommand> commands = new TreeMap<String, PluginCommand>(String.CASE_INSENSITIVE_ORDER);
	private final HelpMap helpMap = new HelpMap();
	public int maxPlayers = 20;
	public JavaPlugin plugin;

	public HelpMap getHelpMap() {
		return helpMap;
	}

	/** Creates the plug-in that plugin.yml names, with its commands, and enables it. */
	public void load() throws ReflectiveOperationException {
		// Unlike a real server, which loads plug-in jars found in the plugins folder, this one
		// only creates that folder and takes plugin.yml and the main class from the class path.
		new File("plugins").mkdir();
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (String name : description.commands.keySet()) {
			Map<String, Object> settings = description.commands.get(name);
			commands.put(name, new PluginCommand(name, settings != null && settings.containsKey("usage") ? (String) settings.get("usage") : "/" + name));
			helpMap.topics.put("/" + name, new HelpTopic());
		}
		plugin = (JavaPlugin) Class.forName(description.main).newInstance();
		plugin.description = description;
		plugin.onEnable();
	}

	public void join(String name, List<String> permissions) {
		CraftPlayer player = new CraftPlayer(name, permissions);
		players.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		broadcast(event.getJoinMessage());
	}

	public void quit(CraftPlayer player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player);
		broadcast(event.getQuitMessage());
	}

	private void broadcast(String message) {
		if (message != null && !message.isEmpty()) {
			for (CraftPlayer player : players) {
				player.sendMessage(message);
			}
		}
	}

	/** A line with a leading "/" is a command, named by its first word in any case; any other line is chat. */
	public void chat(CraftPlayer player, String text) {
		if (!text.startsWith("/")) {
			broadcast("<" + player.getName() + "> " + text);
			return;
		}
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			return;
		}
		String[] words = event.getMessage().substring(1).split(" ");
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			player.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException ex) {
			ex.printStackTrace(System.out);
			player.sendMessage("§cAn internal error occurred while attempting to perform this command");
		}
	}

	/**
	 * Unlike the real server's console, each stdin line here is one scripted action. An unknown
	 * action, a missing player or a name that has already joined prints HELP. stop or end of input
	 * disables the plug-in and returns.
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		CraftServer server = new CraftServer();
		Bukkit.server = server;
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			String[] words = line.trim().split(" +", 3);
			String action = words[0];
			CraftPlayer player = (CraftPlayer) Bukkit.getPlayer(words.length > 1 ? words[1] : "");
			if (action.equals("join") && words.length > 1 && player == null) {
				server.join(words[1], words.length > 2 ? Arrays.asList(words[2].split(" +")) : Collections.<String>emptyList());
			} else if (action.equals("chat") && words.length > 2 && player != null) {
				server.chat(player, words[2]);
			} else if (action.equals("quit") && words.length == 2 && player != null) {
				server.quit(player);
			} else if (action.equals("look") && words.length == 2 && player != null) {
				player.look();
			} else if (action.equals("tick") && words.length == 2 && words[1].matches("\\d{1,9}")) {
				server.scheduler.tick(Integer.parseInt(words[1]));
			} else {
				System.out.println(HELP);
			}
		}
		server.plugin.onDisable();
	}
}
