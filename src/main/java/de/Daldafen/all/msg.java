/*
 * Implements private messaging: args[0] names the online recipient and the remaining arguments
 * form the text. The sender and the recipient each get their own template, from msg.sender and
 * msg.receiver, with [senderplayer], [receiverplayer], [Player] and [msg] filled in.
 */
package de.Daldafen.all;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class msg implements CommandExecutor {


	
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    // With the switch off the method returns false, which makes Bukkit show the command's usage
    // text.
    if (Utils.cfg.getBoolean("msg.true/false")) {
    if (!(sender instanceof Player)) {
      return true;
    }
    Player p = (Player)sender;
    String msg1 = "";
    // Each later argument is prefixed with a space: /msg Bob hi there gives msg1 = " hi there".
    for (int i = 1; i < args.length; i++) {
      msg1 = msg1 + " " + args[i];
    }
    // A name with no text gets the usage hint. With no arguments at all, the check below fails and
    // the same hint is sent at the end.
    if (args.length == 1) {
    
    String noright = Utils.getString("msg.noRight");
    noright = noright.replace("[Player]", p.getName());
    
    
      p.sendMessage(ChatColor.translateAlternateColorCodes('&', noright));
      return true;
    }
    if (args.length >= 1) {
      // Null when no online player matches the given name.
      Player t = Bukkit.getPlayer(args[0]);
      if (t == null) {
        
        String noonline = Utils.getString("msg.noOnline");
        noonline = noonline.replace("[Player]", p.getName());
        
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', noonline));
        return true;
      }

      if (t instanceof Player) {
      
    	  String sender1 = Utils.getString("msg.sender");
    	  sender1 = sender1.replace("[Player]", p.getName());
    	  sender1 = sender1.replace("[senderplayer]", p.getName());
    	  sender1 = sender1.replace("[receiverplayer]", t.getName());
    	  sender1 = sender1.replace("[msg]", msg1);

    	  p.sendMessage(ChatColor.translateAlternateColorCodes('&', sender1));
    	  
    	  String receiver = Utils.getString("msg.receiver");
    	  receiver = receiver.replace("[Player]", p.getName());
    	  receiver = receiver.replace("[senderplayer]", p.getName());
    	  receiver = receiver.replace("[receiverplayer]", t.getName());
    	  receiver = receiver.replace("[msg]", msg1);

    	  t.sendMessage(ChatColor.translateAlternateColorCodes('&', receiver));
    	  
      }
      return true;
    }
    String noright = Utils.getString("msg.noRight");
    noright = noright.replace("[Player]", p.getName());
    
    p.sendMessage(ChatColor.translateAlternateColorCodes('&', noright));
    return true;
    
    }
    return false;
    
  }
}
