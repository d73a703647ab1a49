/*
 * Toggles build mode for whoever runs the build command. A player with the configured permission
 * is added to the shared static build list. Their inventory contents are stored under their name
 * and cleared, and they are switched to creative. Running it again removes them from the list,
 * restores the stored contents and sets survival. The listeners read the same list to decide who
 * may break, place or drop.
 */
package de.obvenor.commands;

import de.obvenor.main.Main;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CMD_build implements CommandExecutor {
	
	/**
	 * Players are keyed by name, and being in this list is what marks a player as building.
	 */
	public static ArrayList<String> build = new ArrayList<>();
	
	/**
	 * Filled when a player enters build mode and read back when they leave; held only in memory
	 * for this executor instance.
	 */
	HashMap<String, ItemStack[]> inventory = new HashMap<>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player p = (Player) sender;
		
		if(cmd.getName().equals("build")){
			if(p.hasPermission(Main.cfg.getString("permisson"))){
				// Any arguments at all are rejected with the configured arguments message.
				if(args.length == 0){
					if(!build.contains(p.getName())){
						build.add(p.getName());
						p.getActivePotionEffects().clear();
						// store the inventory before clearing it so it can be restored later
						inventory.put(p.getName(), p.getInventory().getContents());
						p.getInventory().clear();
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix") + Main.cfg.getString("buildactivated")));
					}else{
						build.remove(p.getName());
						p.getInventory().setContents(inventory.get(p.getName()));
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix") + Main.cfg.getString("builddeaktivated")));
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("arguments")));
				}
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("nopermissions")));
			}
		}
		return false;
	}
}
