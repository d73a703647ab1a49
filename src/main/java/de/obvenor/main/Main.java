/*
 * Plugin entry point: the server calls onLoad, then onEnable, then onDisable, and each prints a
 * framed status block to the console. onEnable first fills the static instance and config fields,
 * and only then does init register the build command and four listeners. This order matters
 * because those classes read Main.cfg and Main.getInstance() while handling commands and events.
 * After that it runs an update check and disables the plugin if the check throws.
 */
package de.obvenor.main;

import de.obvenor.commands.CMD_build;
import de.obvenor.listener.LISTENER_BlockBreakEvent;
import de.obvenor.listener.LISTENER_BlockPlaceEvent;
import de.obvenor.listener.LISTENER_PlayerDropItemEvent;
import de.obvenor.listener.LISTENER_PlayerJoinEvent;
import de.obvenor.updatechecker.UpdateChecker;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Set in onEnable to config.yml inside the plugin's data folder.
	 */
	public static File file;
	/**
	 * Shared configuration that supplies messages, the permission name and the drop flag to the
	 * command and listeners; it stays null until onEnable runs.
	 */
	public static FileConfiguration cfg;

	/**
	 * Passed to UpdateChecker in onEnable to identify this plugin for the update lookup.
	 */
	private final int pluginid = 62200;

	/**
	 * Set at the start of onEnable and returned by getInstance, so it is null before the plugin is
	 * enabled.
	 */
	public static Main instance;

	@Override
	public void onLoad() {

		// The elapsed time printed below covers only the console messages sent before that line.
		long startMillis = System.currentTimeMillis();

		Bukkit.getConsoleSender().sendMessage("§8========== [ §aBuildSystem §8] ==========");
		Bukkit.getConsoleSender().sendMessage("§7");
		Bukkit.getConsoleSender().sendMessage("§7Version§8: §a1.4");
		Bukkit.getConsoleSender().sendMessage("§7");
		Bukkit.getConsoleSender().sendMessage("§7Plugin-State§8: §a§lLOADING");
		Bukkit.getConsoleSender().sendMessage("§7");
		Bukkit.getConsoleSender().sendMessage("§7Plugin von: §e" + getDescription().getAuthors().toString().replace("[", "").replace("]", ""));
		Bukkit.getConsoleSender().sendMessage("§7");
		Bukkit.getConsoleSender().sendMessage("§7Das Plugin wurde in §e" + (System.currentTimeMillis() - startMillis) + "ms §7geladen");
		Bukkit.getConsoleSender().sendMessage("§7");
		Bukkit.getConsoleSender().sendMessage("§8========== [ §aBuildSystem §8] ==========");

	}

	@Override
	public void onEnable() {

		long startMillis = System.currentTimeMillis();

		// Assigned first so the UpdateChecker below and the join listener see a non-null instance.
		instance = this;

		// Copies the bundled config.yml into the data folder only when no file exists there, so
		// getConfig then loads the server's own copy.
		saveDefaultConfig();
		file = new File(getDataFolder(), "config.yml");
		cfg = getConfig();

		// Runs after cfg is assigned, because the command and the listeners read Main.cfg when
		// they fire.
		init();

		Bukkit.getConsoleSender().sendMessage("§8========== [ §aBuildSystem §8] ==========");
		Bukkit.getConsoleSender().sendMessage("§7");
		Bukkit.getConsoleSender().sendMessage("§7Lade Minecraft-Version...");
		Bukkit.getConsoleSender().sendMessage("§aErfolgreich geladen...");
		Bukkit.getConsoleSender().sendMessage("§7");
		Bukkit.getConsoleSender().sendMessage("§7Version§8: §a1.4");
		Bukkit.getConsoleSender().sendMessage("§7");
		Bukkit.getConsoleSender().sendMessage("§7Plugin-State§8: §a§lENABLED");
		Bukkit.getConsoleSender().sendMessage("§7");
		Bukkit.getConsoleSender().sendMessage("§7Plugin von: §e" + getDescription().getAuthors().toString().replace("[", "").replace("]", ""));
		Bukkit.getConsoleSender().sendMessage("§7");
		Bukkit.getConsoleSender().sendMessage("§7Das Plugin wurde in §e" + (System.currentTimeMillis() - startMillis) + "ms §7gestartet");
		Bukkit.getConsoleSender().sendMessage("§7");

		
		// Any exception from building or running the checker ends in disablePlugin, so a failed
		// lookup turns the whole plugin off instead of only skipping the notice.
		try {
			
			Bukkit.getConsoleSender().sendMessage("§7Suche nach Updates...");
			Bukkit.getConsoleSender().sendMessage("§7");
			
			final UpdateChecker updater = new UpdateChecker(instance, pluginid);
			if (updater.checkForUpdates()) {
				Bukkit.getConsoleSender().sendMessage("§7Ein Update wurde gefunden!");
				Bukkit.getConsoleSender().sendMessage("§7");
				Bukkit.getConsoleSender().sendMessage("§7Bitte lade dir die neuste Version des Plugins auf SpigotMC herunter!");
				Bukkit.getConsoleSender().sendMessage("§7");
			} else {
				Bukkit.getConsoleSender().sendMessage("§7Momentan gibt es kein Update, du bist auf dem neusten Stand :D");
			}
		} catch (Exception e) {
			Bukkit.getConsoleSender().sendMessage("§7Update-Prüfung konnte nicht fortgesetzt werden, Plugin wird deaktiviert!");
			Bukkit.getPluginManager().disablePlugin(this);
		}

		// Printed in both branches, so the frame is closed even after the plugin has been
		// disabled.
		Bukkit.getConsoleSender().sendMessage("§8========== [ §aBuildSystem §8] ==========");

	}

	@Override
	public void onDisable() {

		// As in onLoad, the measured time covers only the messages printed before the total line.
		long stoppMillis = System.currentTimeMillis();

		Bukkit.getConsoleSender().sendMessage("§8========== [ §aBuildSystem §8] ==========");
		Bukkit.getConsoleSender().sendMessage("§7");
		Bukkit.getConsoleSender().sendMessage("§7Version§8: §a1.4");
		Bukkit.getConsoleSender().sendMessage("§7");
		Bukkit.getConsoleSender().sendMessage("§7Plugin-State§8: §c§lDISABLED");
		Bukkit.getConsoleSender().sendMessage("§7");
		Bukkit.getConsoleSender().sendMessage("§7Plugin von: §e" + getDescription().getAuthors().toString().replace("[", "").replace("]", ""));
		Bukkit.getConsoleSender().sendMessage("§7");
		Bukkit.getConsoleSender().sendMessage("§7Das Plugin wurde in §e" + (System.currentTimeMillis() - stoppMillis) + "ms §7gestoppt");
		Bukkit.getConsoleSender().sendMessage("§7");
		Bukkit.getConsoleSender().sendMessage("§8========== [ §aBuildSystem §8] ==========");

	}

	private void init() {

		// A single CMD_build instance serves every use of the command, so its saved-inventory map
		// is shared across all players.
		getCommand("build").setExecutor(new CMD_build());

		// Three of these four listeners check CMD_build.build; the join listener reads only the
		// config and the plugin instance.
		getServer().getPluginManager().registerEvents(new LISTENER_BlockBreakEvent(), this);
		getServer().getPluginManager().registerEvents(new LISTENER_BlockPlaceEvent(), this);
		getServer().getPluginManager().registerEvents(new LISTENER_PlayerJoinEvent(), this);
		getServer().getPluginManager().registerEvents(new LISTENER_PlayerDropItemEvent(), this);
		
	}

	/**
	 * Returns null if onEnable has not run yet.
	 */
	public static Main getInstance() {
		return instance;
	}
}
