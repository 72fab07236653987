/*
 * Handles the time command. For a player, and only while Uhrzeit.true/false is enabled, it fills
 * the Uhrzeit.Message template with the current server-local hour, minute and second and sends it
 * colored.
 */
package de.Daldafen.all;

import java.util.Calendar;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Zeit implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if((sender instanceof Player) && Utils.cfg.getBoolean("Uhrzeit.true/false")) {
			 Player p = (Player) sender;
			  

		
		        Calendar cal = Calendar.getInstance();
		        cal.setTimeInMillis(System.currentTimeMillis());
		        int stunde = cal.get(Calendar.HOUR_OF_DAY);
		        int min = cal.get(Calendar.MINUTE);
		        int sek = cal.get(Calendar.SECOND);
		        

			        
			        String zeit = Utils.getString("Uhrzeit.Message");
			        
			        // Numbers are not zero-padded, so 9:05:07 is sent as 9:5:7.
			        zeit = zeit.replace("[H]", stunde + "");
			        zeit = zeit.replace("[Min]", min + "");
			        zeit = zeit.replace("[Sek]", sek + "");
			        
			        p.sendMessage(ChatColor.translateAlternateColorCodes('&', zeit));	        
			  
		    }
		
		// Always returns true, so Bukkit never prints usage. Console senders, or any sender while
		// the switch is off, get no reply.
		return true;
		
	}

}
