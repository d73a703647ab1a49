/*
 * On join, one specific player name, matched ignoring case, gets a chat line with the configured
 * prefix and this plugin's version from its description; nobody else gets anything. Colour codes
 * are translated before the version is appended.
 */
package de.obvenor.listener;

import de.obvenor.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LISTENER_PlayerJoinEvent implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		if(p.getName().equalsIgnoreCase("ExampleDev")){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix") + "§aDieser Server nutzt dein BuildSystem :D ➟ Version: ") + Main.getInstance().getDescription().getVersion());
		}
	}
}
