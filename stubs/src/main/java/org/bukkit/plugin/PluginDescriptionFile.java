// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** The plug-in's name, main class and commands (each with its settings, or null), from its plugin.yml. */
public class PluginDescriptionFile {

	private final String name;
	public final String main;
	public final Map<String, Map<String, Object>> commands;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> map = new Yaml().load(stream);
		name = (String) map.get("name");
		main = (String) map.get("main");
		commands = (Map<String, Map<String, Object>>) map.get("commands");
	}

	public String getName() {
		return name;
	}
}
