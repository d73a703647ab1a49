// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

	private static final Server server = new Server();

	public static Server getServer() {
		return server;
	}

	/**
	 * A new sender on each call, unlike Bukkit's single console sender.
	 */
	public static CommandSender getConsoleSender() {
		return new CommandSender();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
}
