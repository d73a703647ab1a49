/*
 * Cancels every block placement by a player whose name is not in CMD_build's shared build list, so
 * only players in build mode can place blocks.
 */
package de.obvenor.listener;

import de.obvenor.commands.CMD_build;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class LISTENER_BlockPlaceEvent implements Listener {
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e){
		Player p = e.getPlayer();
		if(!CMD_build.build.contains(p.getName())){
			e.setCancelled(true);
		}
	}
}
