// Stand-in for a Minecraft server: runs plugin.yml's plugin with console lines.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Bukkit's Server has no main; this one loads plugin.yml's main class, then treats each
	 * console line as "name action args", printing that player afterwards, until "stop" or end of
	 * input disables the plugin.
	 */
	public static void main(String[] args) throws Exception {
		PluginManager pm = Bukkit.getPluginManager();
		JavaPlugin plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile().getMain()).newInstance();
		plugin.onLoad();
		pm.enabled = plugin;
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		String line;
		while (in.hasNextLine() && !(line = in.nextLine()).equals("stop")) {
			String[] words = line.split(" ");
			Player p = players.get(words[0]);
			if (p == null) {
				players.put(words[0], p = new Player(words[0]));
				PlayerJoinEvent join = new PlayerJoinEvent();
				join.setPlayer(p);
				pm.callEvent(join);
			}
			String action = words.length > 1 ? words[1] : "";
			Event event = action.equals("break") ? new BlockBreakEvent() : action.equals("place") ? new BlockPlaceEvent() : action.equals("drop") ? new PlayerDropItemEvent() : null;
			if (event != null) {
				event.setPlayer(p);
				System.out.println(action + (pm.callEvent(event) ? " cancelled" : " allowed"));
			} else if (action.equals("quit")) {
				players.remove(words[0]);
			} else if (action.equals("op")) {
				p.setOp(true);
			} else if (action.equals("give")) {
				p.getInventory().addItem(new ItemStack(words[2]));
			} else if (action.startsWith("/")) {
				Command command = pm.enabled == null ? null : plugin.getCommand(action.substring(1));
				if (command == null) {
					System.out.println("Unknown command.");
				} else {
					command.execute(p, action.substring(1), Arrays.copyOfRange(words, 2, words.length));
				}
			}
			System.out.println(p);
		}
		pm.disablePlugin(plugin);
	}
}
