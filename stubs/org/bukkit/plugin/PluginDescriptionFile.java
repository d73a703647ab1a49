// Bukkit API stand-in.
package org.bukkit.plugin;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> yaml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));

	public String getName() {
		return (String) yaml.get("name");
	}

	public String getMain() {
		return (String) yaml.get("main");
	}

	public String getVersion() {
		return yaml.get("version").toString();
	}

	/**
	 * Reads only the author key; Bukkit also merges an authors list.
	 */
	public List<String> getAuthors() {
		return Collections.singletonList((String) yaml.get("author"));
	}

	public Map<?, ?> getCommands() {
		return (Map<?, ?>) yaml.get("commands");
	}
}
