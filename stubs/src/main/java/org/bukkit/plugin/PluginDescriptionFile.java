// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/** The plug-in's name, main class and commands, from its plugin.yml. */
public class PluginDescriptionFile {

	private final String name;
	public final String main;
	public final Set<String> commands;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> map = new Yaml().load(stream);
		name = (String) map.get("name");
		main = (String) map.get("main");
		commands = ((Map<String, Object>) map.get("commands")).keySet();
	}

	public String getName() {
		return name;
	}
}
