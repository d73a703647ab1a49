/*
 * Reads the first line served for a Spigot resource id and reports an update whenever it differs
 * from the plugin's version, even when older; the updatechecker.url system property replaces the
 * URL.
 */
package de.obvenor.updatechecker;

import java.net.URL;
import java.util.Scanner;

import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

	private final JavaPlugin plugin;
	private final int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	public boolean checkForUpdates() throws Exception {
		URL url = new URL(System.getProperty("updatechecker.url", "https://api.spigotmc.org/legacy/update.php?resource=" + resourceId));
		try (Scanner scanner = new Scanner(url.openStream())) {
			return !scanner.nextLine().equals(plugin.getDescription().getVersion());
		}
	}
}
