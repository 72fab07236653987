/*
 * Plugin entry point. On enable it calls Utils.setupFiles, registers the command executors (some
 * only when their config switch is true) and registers itself as a listener. On v1_8_R3 with the
 * action bar switch on, it also starts a repeating action bar task. The join, quit and
 * command-preprocess handlers read Utils.cfg on every event, so those switches are checked when
 * each event arrives. Join and quit both schedule setScoreboard for all online players one tick
 * later. Join hides the players in v.vanished from a newcomer without the see permission, and quit
 * drops the leaving player from that collection.
 */
package de.Daldafen.all;

import Actionbar.v1_8_R3;

import java.io.File;
import java.util.Calendar;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Main extends JavaPlugin implements Listener {

	public static String link = "§6http://lobbyplugin.example/";
	
	public static Main getPlugin() {
		return plugin;
	}

	private static Main plugin;
	public static File file;
	public static FileConfiguration cfg;
	public static Main instance;
	
	public static Main getInstace() {
		return instance;
	}

	public void onEnable() {
		// Called before any of the Utils.cfg switches below are read.
		Utils.setupFiles();
		
		// gm is always registered, while zeit/uhrzeit and msg/nachricht only get an executor here
		// when their switch is true.
		getCommand("gm").setExecutor(new GameModeCommand());
		
		if(Utils.cfg.getBoolean("Uhrzeit.true/false")) {
			getCommand("zeit").setExecutor(new Zeit());
			getCommand("uhrzeit").setExecutor(new Zeit());
		}
		
		// Each alias gets its own executor instance.
		getCommand("vanish").setExecutor(new v());
		getCommand("v").setExecutor(new v());
		
		if(Utils.cfg.getBoolean("msg.true/false")) {
		getCommand("msg").setExecutor(new msg());
		getCommand("nachricht").setExecutor(new msg());
		}
		
		Bukkit.getConsoleSender().sendMessage("§aDas Plugin wurde geladen");
		// Registration happens before the version check, so the handlers below run on every server
		// version.
		Bukkit.getPluginManager().registerEvents(this, this);

		// v1_8_R1 gets only a warning, v1_8_R3 may get the action bar task, and any other version
		// gets the unsupported notice.
		if (getServerVersion().equalsIgnoreCase("v1_8_R1")) {
			Bukkit.getConsoleSender().sendMessage("§cServerversion ist zu alt um alle Funktionen zu haben! Mehr dazu auf "+ link);
		}else if(getServerVersion().equalsIgnoreCase("v1_8_R3")){
			Bukkit.getConsoleSender().sendMessage("§eServerversion ist mit allen Funktionen kompatibel! Mehr dazu auf "+ link);
		
			// Checked once at enable; changing the switch later neither starts nor stops the task.
			if(Utils.cfg.getBoolean("Actionbar.true/false")) {
			
			// Runs on the main thread at once, then every 20 ticks, about once a second. Each run
			// builds a separate text for every online player.
			Bukkit.getScheduler().scheduleSyncRepeatingTask(this , new Runnable() {

				@Override
				public void run() {
					/*
					 * §0 = Schwarz
					 * §1 = Dunkel Blau
					 * §2 = Dunkel Grün
					 * §3 = Dunkel Aqua
					 * §4 = Dunkel Rot
					 * §5 = Lila
					 * §6 = Gold
					 * §7 = Grau
					 * §8 = Dunkel Grau
					 * §9 = Blau
					 * §a = Hellgrün/Grün
					 * §b = Hellblau
					 * §c = Hellrot
					 * §d = Pencker
					 * §e = Gelb
					 */
					for(Player players : Bukkit.getOnlinePlayers()) {
					// A fresh Calendar per player gives the current local time. The fields are
					// inserted without zero padding, so 9:05:03 shows as 9:5:3.
					Calendar cal = Calendar.getInstance();
			        cal.setTimeInMillis(System.currentTimeMillis());
			        int stunde = cal.get(Calendar.HOUR_OF_DAY);
			        int min = cal.get(Calendar.MINUTE);
			        int sek = cal.get(Calendar.SECOND);
				// Example: "&e[H]:[Min]:[Sek] [Player] [Online]/[MaxPlayer]" at 14:07:30 for Alex
				// with 3 of 20 online becomes a yellow "14:7:30 Alex 3/20".
				String actionbar = Utils.getString("Actionbar.Message");
				actionbar = actionbar.replace("[H]", ""+stunde);
				actionbar = actionbar.replace("[Min]", ""+min);
				actionbar = actionbar.replace("[Sek]", ""+sek);
				actionbar = actionbar.replace("[Player]", players.getName());
				actionbar = actionbar.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
				actionbar = actionbar.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
				// Calls the v1_8_R3 class directly, and this task is only scheduled inside the
				// v1_8_R3 branch.
				v1_8_R3.sendActionBar(players, ChatColor.translateAlternateColorCodes('&', actionbar));
			}
				}
				
			}, 0, 20);
			}
		}else {
			// Only for versions that are neither v1_8_R1 nor v1_8_R3; on v1_8_R3 with the switch
			// off nothing about the action bar is printed.
			Bukkit.getConsoleSender().sendMessage("§6Lobbyzusatz §cDie Actionbar wird noch nicht für diese versionen unterstützt");
		}
		
	}

	public static String getServerVersion() {
		// Drops the first 23 characters of the server class's package name, which is the length of
		// "org.bukkit.craftbukkit.". Example: org.bukkit.craftbukkit.v1_8_R3 yields "v1_8_R3".
		return Bukkit.getServer().getClass().getPackage().getName().substring(23);
	}
	
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§cDas Plugin wurde ausgeschaltet geladen");
	}
	
	@EventHandler(priority=EventPriority.NORMAL)
	   public void onUnknown(PlayerCommandPreprocessEvent e) {
		if(Utils.cfg.getBoolean("ErrorNachricht.true/false")) {
	       // Leaves events that an earlier listener already cancelled alone.
	       if(e.isCancelled()) {
	          return;
	       }
	       Player p = e.getPlayer();
	       // Takes the first word including the slash, e.g. "/spawn" from "/spawn home", and looks
	       // up the help topic under that same string.
	       String msg = e.getMessage().split(" ")[0];
	       HelpTopic topic = Bukkit.getServer().getHelpMap().getHelpTopic(msg);
	       // No help topic means the command counts as unknown. [keinbefehl] becomes the typed
	       // word, and cancelling the event keeps the command from running and the server's own
	       // reply from appearing.
	       if(topic == null) {
	    	   String keinbefehl = Utils.getString("ErrorNachricht.Message");
	    	   keinbefehl = keinbefehl.replace("[keinbefehl]", msg);
	          p.sendMessage(ChatColor.translateAlternateColorCodes('&', keinbefehl));
	          e.setCancelled(true);
	       }
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if(Utils.cfg.getBoolean("Scoreboard.true/false")) {
		// Runs one tick later and rebuilds the sidebar of every online player, not only the
		// newcomer, so the [Online] count is redrawn on every board.
		new BukkitRunnable() {
			
			@Override
			public void run() {	
				for(Player all : Bukkit.getOnlinePlayers()) {
					setScoreboard(all);
				}
			}
		}.runTaskLater(this, 1);
		}
		
		  // Hides each player in v.vanished from the joiner unless the joiner holds
		  // Lobbyzusatz.v.see; the joiner's own visibility to others is not touched here.
		  for (Player vanish : v.vanished) {
		      if(!e.getPlayer().hasPermission("Lobbyzusatz.v.see")) {
		         e.getPlayer().hidePlayer(vanish);
		      }
		  }
		  // setExp takes a fraction from 0 to 1, so 1 fills the experience bar completely next to
		  // the configured level.
		  if(Utils.cfg.getBoolean("Level.true/false")) {
		  int level = Utils.getInt("Level.level");
		  p.setLevel(level);
		  p.setExp(1);
		  }
		  // The texts are sent in the order 1, 2, plain, 3, 4, which differs from their numbering.
		  if(Utils.cfg.getBoolean("Join.Joinnachricht1 true/false")) {
			  String joininfo1 = Utils.getString("Join.Joinnachricht1");
			  joininfo1 = joininfo1.replace("[Player]", p.getName());
			  // The text "false" is removed after the name is inserted, so it also disappears from
			  // inside a player name; "falsey" would show as "y".
			  joininfo1 = joininfo1.replace("false", "");
			  joininfo1 = joininfo1.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
			  joininfo1 = joininfo1.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
			  p.sendMessage(ChatColor.translateAlternateColorCodes('&', joininfo1));
		  }
		  if(Utils.cfg.getBoolean("Join.Joinnachricht2 true/false")) {
			  String joininfo2 = Utils.getString("Join.Joinnachricht2");
			  joininfo2 = joininfo2.replace("[Player]", p.getName());
			  joininfo2 = joininfo2.replace("false", "");
			  joininfo2 = joininfo2.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
			  joininfo2 = joininfo2.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
			  p.sendMessage(ChatColor.translateAlternateColorCodes('&', joininfo2));
		  }
		  if(Utils.cfg.getBoolean("Join.Joinnachricht true/false")) {
			  String joininfo = Utils.getString("Join.Joinnachricht");
			  joininfo = joininfo.replace("[Player]", p.getName());
			  joininfo = joininfo.replace("false", "");
			  joininfo = joininfo.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
			  joininfo = joininfo.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
			  p.sendMessage(ChatColor.translateAlternateColorCodes('&', joininfo));
		  }
		  if(Utils.cfg.getBoolean("Join.Joinnachricht3 true/false")) {
			  String joininfo3 = Utils.getString("Join.Joinnachricht3");
			  joininfo3 = joininfo3.replace("[Player]", p.getName());
			  // Only this message also gives an effect: absorption for 1 tick with amplifier 1,
			  // which is level II.
			  p.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 1, 1));
			  joininfo3 = joininfo3.replace("false", "");
			  joininfo3 = joininfo3.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
			  joininfo3 = joininfo3.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
			  p.sendMessage(ChatColor.translateAlternateColorCodes('&', joininfo3));
		  }
		  // Unlike the other join texts, "false" is not removed here.
		  if(Utils.cfg.getBoolean("Join.Joinnachricht4 true/false")) {
			  String joininfo4 = Utils.getString("Join.Joinnachricht4");
			  joininfo4 = joininfo4.replace("[Player]", p.getName());
			  joininfo4 = joininfo4.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
			  joininfo4 = joininfo4.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
			  p.sendMessage(ChatColor.translateAlternateColorCodes('&', joininfo4));
		  }
		  
		  // Replaces the broadcast join message only when switched on; otherwise the server's
		  // default stays. Only [Player] is filled in.
		  if(Utils.cfg.getBoolean("Join.Joinmessage true/false")) {
			  String joinnachricht = Utils.getString("Join.Joinmessage");
		joinnachricht = joinnachricht.replace("[Player]", p.getName());
		joinnachricht = joinnachricht.replace("false", "");
		e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', joinnachricht));
		  }
		
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
	    if (v.vanished.contains(e.getPlayer())) {
	        v.vanished.remove(e.getPlayer());
	   }
	    Player p = e.getPlayer();
	    // Goes to the player who is leaving, not to the others.
	    p.sendMessage(p.getName() + "§7 hast den Server verlassen");
		if(Utils.cfg.getBoolean("Quit.true/false")) {
	    String quitnachricht = Utils.getString("Quit.Quitmessage");
	    quitnachricht = quitnachricht.replace("[Player]", p.getName());
	    quitnachricht = quitnachricht.replace("false", "");
	    e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', quitnachricht));
		}
	    if(Utils.cfg.getBoolean("Scoreboard.true/false")) {
	    	// Deferred by one tick, then rebuilds the board of every player still online.
	    	new BukkitRunnable() {
				
				@Override
				public void run() {
					for(Player all : Bukkit.getOnlinePlayers()) {
						setScoreboard(all);
					}
				}
			}.runTaskLater(this, 1);
	    }
	}
	
	/**
	 * Builds a completely new scoreboard for one player on each call, so calls from join and quit
	 * replace the board rather than update it.
	 */
	public void setScoreboard (Player p) {
		if(Utils.cfg.getBoolean("Scoreboard.true/false")) {
		ScoreboardManager sm = Bukkit.getScoreboardManager();
		
		   Scoreboard board = sm.getNewScoreboard();
		   // Each player's board is separate, so the objective name "test" only has to be unique
		   // within that board.
		   Objective o = board.registerNewObjective("test", "dummy");
		   o.setDisplaySlot(DisplaySlot.SIDEBAR);
		   /*
		   * §0 = Schwarz
		   * §1 = Dunkel Blau
		   *§2 = Dunkel Grün
		   *§3 = Dunkel Aqua
		   *§4 = Dunkel Rot
		   *§5 = Lila
		   *§6 = Gold
		   *§7 = Grau
		   *§8 = Dunkel Grau
		   *§9 = Blau
		   *§a = Hellgrün/Grün
		   *§b = Hellblau
		   *§c = Hellrot
		   *§d = Pencker
		   *§e = Gelb
	*/
		   String scoreboardheader = Utils.getString("Scoreboard.ScoreboardHeader");
		   // Only colour codes are translated in the header; no placeholders are replaced in it.
		   o.setDisplayName(ChatColor.translateAlternateColorCodes('&', scoreboardheader));
		   
		   String score14 = Utils.getString("Scoreboard.Score14");
		   score14 = score14.replace("[Player]", p.getName());
		   score14 = score14.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
		   score14 = score14.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());

		   // Entries are keyed by their final text, and higher scores sit higher in the sidebar,
		   // so Score14 is the top line. Two lines that end with the same text collapse into one,
		   // and the later, lower score wins; two identical blank lines at 14 and 13 leave one
		   // line at 13.
		   o.getScore(ChatColor.translateAlternateColorCodes('&', score14)).setScore(14);
		   
		   String score13 = Utils.getString("Scoreboard.Score13");
		   score13 = score13.replace("[Player]", p.getName());
		   score13 = score13.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
		   score13 = score13.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
		   o.getScore(ChatColor.translateAlternateColorCodes('&', score13)).setScore(13);//13
		   
		   String score12 = Utils.getString("Scoreboard.Score12");
		   score12 = score12.replace("[Player]", p.getName());
		   score12 = score12.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
		   score12 = score12.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
		   o.getScore(ChatColor.translateAlternateColorCodes('&', score12)).setScore(12);//12
		   
		   String score11 = Utils.getString("Scoreboard.Score11");
		   score11 = score11.replace("[Player]", p.getName());
		   score11 = score11.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
		   score11 = score11.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
		   o.getScore(ChatColor.translateAlternateColorCodes('&', score11)).setScore(11);//11
		   
		   String score10 = Utils.getString("Scoreboard.Score10");
		   score10 = score10.replace("[Player]", p.getName());
		   score10 = score10.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
		   score10 = score10.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
		   o.getScore(ChatColor.translateAlternateColorCodes('&', score10)).setScore(10);//10
		   
		   String score9 = Utils.getString("Scoreboard.Score9");
		   score9 = score9.replace("[Player]", p.getName());
		   score9 = score9.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
		   score9 = score9.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
		   o.getScore(ChatColor.translateAlternateColorCodes('&', score9)).setScore(9);//9
		  
		   String score8 = Utils.getString("Scoreboard.Score8");
		   score8 = score8.replace("[Player]", p.getName());
		   score8 = score8.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
		   score8 = score8.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
		   o.getScore(ChatColor.translateAlternateColorCodes('&', score8)).setScore(8);//8
		   
		   String score7 = Utils.getString("Scoreboard.Score7");
		   score7 = score7.replace("[Player]", p.getName());
		   score7 = score7.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
		   score7 = score7.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
		   o.getScore(ChatColor.translateAlternateColorCodes('&', score7)).setScore(7);//7
		   
		   String score6 = Utils.getString("Scoreboard.Score6");
		   score6 = score6.replace("[Player]", p.getName());
		   score6 = score6.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
		   score6 = score6.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
		   o.getScore(ChatColor.translateAlternateColorCodes('&', score6)).setScore(6);//6
		   
		   String score5 = Utils.getString("Scoreboard.Score5");
		   score5 = score5.replace("[Player]", p.getName());
		   score5 = score5.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
		   score5 = score5.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
		   o.getScore(ChatColor.translateAlternateColorCodes('&', score5)).setScore(5);//5
		   
		   String score4 = Utils.getString("Scoreboard.Score4");
		   score4 = score4.replace("[Player]", p.getName());
		   score4 = score4.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
		   score4 = score4.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
		   o.getScore(ChatColor.translateAlternateColorCodes('&', score4)).setScore(4);//4
		   
		   String score3 = Utils.getString("Scoreboard.Score3");
		   score3 = score3.replace("[Player]", p.getName());
		   score3 = score3.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
		   score3 = score3.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
		   o.getScore(ChatColor.translateAlternateColorCodes('&', score3)).setScore(3);//3
		   

		   String score2 = Utils.getString("Scoreboard.Score2");
		   score2 = score2.replace("[Player]", p.getName());
		   score2 = score2.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
		   score2 = score2.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
		   o.getScore(ChatColor.translateAlternateColorCodes('&', score2)).setScore(2);//2

		   String score1 = Utils.getString("Scoreboard.Score1");
		   score1 = score1.replace("[Player]", p.getName());
		   score1 = score1.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
		   score1 = score1.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
		   o.getScore(ChatColor.translateAlternateColorCodes('&', score1)).setScore(1);//1

		   String score0 = Utils.getString("Scoreboard.Score0");
		   score0 = score0.replace("[Player]", p.getName());
		   score0 = score0.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
		   score0 = score0.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
		   o.getScore(ChatColor.translateAlternateColorCodes('&', score0)).setScore(0);//0

		   // Setting the new board replaces whatever board the player was shown before.
		   p.setScoreboard(board);
		   
		 
	}
	}
}
