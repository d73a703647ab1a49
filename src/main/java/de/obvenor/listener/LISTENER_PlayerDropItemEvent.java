/*
 * Cancels item drops by players who are not in CMD_build's build list, but only while the
 * DropItemEvent config flag is true; when the flag is false or missing, every drop goes through.
 */
package de.obvenor.listener;

import de.obvenor.commands.CMD_build;
import de.obvenor.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class LISTENER_PlayerDropItemEvent implements Listener {

	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		Player p = e.getPlayer();
		
		if(Main.cfg.getBoolean("DropItemEvent")){
			if(!CMD_build.build.contains(p.getName())){
				e.setCancelled(true);
			}
		}
	}
}
