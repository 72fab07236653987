/*
 * Holds shared configuration state: the setup.yml file in the plugin's folder, its loaded
 * YamlConfiguration and prefix strings derived from it. setupFiles must run first: it creates the
 * folder and the file, registers defaults, copies in missing keys and calls saveFile, which writes
 * the file and rebuilds PREFIX and NO_PERM. The getters read straight from cfg.
 */
package de.Daldafen.all;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

public class Utils {

	/**
	 * These paths are resolved when the class initializes, so the first use of Utils needs the
	 * Main plugin to be loaded already.
	 */
	private static File folder = new File("plugins/" + Utils.getPluginDescription().getName() + "/");
	private static File file = new File("plugins/" + Utils.getPluginDescription().getName() + "/setup.yml");

	/**
	 * Loaded once at class initialization. If setup.yml is missing, this gives an empty
	 * configuration that setupFiles then fills.
	 */
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	/**
	 * Set only in saveFile, so until then they are null and sendConsole would print "null" before
	 * each message.
	 */
	public static String PREFIX;
	public static String NO_PERM;
	public static String NOT_PLAYER;

	public static ArrayList<UUID> isFlying = new ArrayList<UUID>();

	/**
	 * I/O errors are only printed. The cached prefixes are then rebuilt from the current values.
	 */
	public static void saveFile() {
		try {
			cfg.save(file);
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		// The trailing §7 turns the text that follows gray: a prefix of &6DeinServer.de becomes
		// §6DeinServer.de §7, and NO_PERM appends the colored no-permission text to it.
		PREFIX = getColoredString("Messages.Prefix") + " §7";
		NO_PERM = PREFIX + getColoredString("Messages.NoPerm");
	}

	@SuppressWarnings("deprecation")
	public static void setupFiles() {
		if (!folder.exists()) { // Ordner erstellen.
			folder.mkdir();
		}

		if (!file.exists()) { // File erstellen.
			try {
				file.createNewFile();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		// The header lists the placeholder tokens that message templates use, for people reading
		// setup.yml.
		cfg.options().header(
				"Hallo das Plugin ist von ExampleDev [Player] steht für Spieler name[Online] steht für wie viele Online sind[MaxPlayer] steht für wie viele maximal auf den Server [H] steht für Stunden [Min] steht für Minuten [Sek] steht ür Sekunden Wie viel Uhr es ist geht nur in der Actionbar und bei /zeit oder bei /uhrzeit[keinbefehl] ist nur für den errorbefehl das ist der falsche befehl"); 

		// Together with copyDefaults(true), these values are written only for keys the file lacks;
		// values already in setup.yml are kept.
		cfg.addDefault("Messages.Prefix", "&6DeinServer.de");

		cfg.addDefault("Messages.NoPerm", "&cDu hast dazu keine Rechte!");

		cfg.addDefault("Uhrzeit.Message", "&6Die Uhrzeit ist [H]:[Min]:[Sek]");
		// Keys ending in true/false are switches that the command classes read with getBoolean, as
		// Zeit and msg do.
		cfg.addDefault("Uhrzeit.true/false", true);

		cfg.addDefault("Actionbar.Message", "&cEdit Config [Player] [H]:[Min]:[Sek]");
		cfg.addDefault("Actionbar.true/false", true);

		cfg.addDefault("ErrorNachricht.Message", "&7Das ist die error nachricht [keinbefehl]");
		cfg.addDefault("ErrorNachricht.true/false", true);

		cfg.addDefault("Level.level", 2019);
		cfg.addDefault("Level.true/false", true);

		cfg.addDefault("vanish.see", "&7Dich sieht jetzt jeder");
		cfg.addDefault("vanish.nosee", "&7Dich sieht jetzt keiner");

		cfg.addDefault("gm.0", "&7Du bist jetzt im Gamemode 0");
		cfg.addDefault("gm.1", "&7Du bist jetzt im Gamemode 1");
		cfg.addDefault("gm.2", "&7Du bist jetzt im Gamemode 2");
		cfg.addDefault("gm.3", "&7Du bist jetzt im Gamemode 3");

		cfg.addDefault("Join.Joinnachricht1", "&c---____---");
		cfg.addDefault("Join.Joinnachricht1 true/false", true);
		
		cfg.addDefault("Join.Joinnachricht2", "&c Hi [Player]  [Online]/[MaxPlayer] Online");
		cfg.addDefault("Join.Joinnachricht2 true/false", true);

		cfg.addDefault("Join.Joinnachricht", "&cEdit config [Player]");
		cfg.addDefault("Join.Joinnachricht true/false", true);

		cfg.addDefault("Join.Joinnachricht3", "&c mach was draus");
		cfg.addDefault("Join.Joinnachricht3 true/false", true);

		cfg.addDefault("Join.Joinnachricht4", "&c---___---");
		cfg.addDefault("Join.Joinnachricht4 true/false", true);
		
		cfg.addDefault("Join.Joinmessage", "&6Edit config [Player] für Joinnachricht");
		cfg.addDefault("Join.Joinmessage true/false", true);

		cfg.addDefault("Quit.Quitmessage", "&6Edit config [Player] für Quitnachricht");
		cfg.addDefault("Quit.true/false", true);

		cfg.addDefault("Scoreboard.ScoreboardHeader", "&cDeinServer.de");
		cfg.addDefault("Scoreboard.Score14", "");
		cfg.addDefault("Scoreboard.Score13", "");
		cfg.addDefault("Scoreboard.Score12", "");
		cfg.addDefault("Scoreboard.Score11", "");
		cfg.addDefault("Scoreboard.Score10", "&cRang:");
		cfg.addDefault("Scoreboard.Score9", "&cKommt");
		cfg.addDefault("Scoreboard.Score8", "&b");
		cfg.addDefault("Scoreboard.Score7", "&cOnline");
		cfg.addDefault("Scoreboard.Score6", "&7[Online]/[MaxPlayer]");
		cfg.addDefault("Scoreboard.Score5", "&c");
		cfg.addDefault("Scoreboard.Score4", "&bName");
		cfg.addDefault("Scoreboard.Score3", "&c[Player]");
		cfg.addDefault("Scoreboard.Score2", "&d");
		cfg.addDefault("Scoreboard.Score1", "&cTeamspeak");
		cfg.addDefault("Scoreboard.Score0", "&cdeinserver.de");
		cfg.addDefault("Scoreboard.true/false", true);
		
		cfg.addDefault("msg.noRight", "&cBenutze /msg <Spieler> <Nachricht>");
		cfg.addDefault("msg.noOnline", "&cDer Spieler ist nicht &aOnline");
		cfg.addDefault("msg.sender", "&cDu&e ->&a [receiverplayer]&7 [msg]");
		cfg.addDefault("msg.receiver", "&cmir&e ->&a [senderplayer]&7 [msg]");
		cfg.addDefault("msg.true/false", true);

		cfg.options().copyDefaults(true);

		saveFile();
	}

	/**
	 * Looks up the running Main instance, so it works only after the server has loaded the plugin.
	 */
	public static PluginDescriptionFile getPluginDescription() {
		return Main.getPlugin(Main.class).getDescription();
	}

	public static String getString(String path) {
		return cfg.getString(path);
	}

	/**
	 * Turns & codes into the section-sign codes that Minecraft renders, so &6 becomes §6.
	 */
	public static String getColoredString(String path) {
		return ChatColor.translateAlternateColorCodes('&', cfg.getString(path));
	}

	public static String translateColorCodes(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	public static void sendConsole(String msg) {
		Bukkit.getConsoleSender().sendMessage(PREFIX + msg);
	}

	public static boolean isPluginInstalled(String name) {
		if (Bukkit.getPluginManager().getPlugin(name) != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reads the public ping field of the server-internal handle by reflection, so it depends on
	 * the server implementation. Any failure is printed and yields -1.
	 */
	public static int getPing(Player p) {
		try {
			Object playerHandle = p.getClass().getMethod("getHandle").invoke(p);

			return (int) playerHandle.getClass().getField("ping").get(playerHandle);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static int getInt(String string) {
		return cfg.getInt(string);
	}

}
