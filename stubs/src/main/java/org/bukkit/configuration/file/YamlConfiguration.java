// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A configuration in a UTF-8 YAML file, whose nested sections are the parts of the dotted paths. */
public class YamlConfiguration extends FileConfiguration {

	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				config.read("", new Yaml().load(in));
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return config;
	}

	private void read(String prefix, Object node) {
		if (node instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
				read(prefix + entry.getKey() + ".", entry.getValue());
			}
		} else if (!prefix.isEmpty()) {
			values.put(prefix.substring(0, prefix.length() - 1), node);
		}
	}

	/** Writes the header as "# " lines, then the values, and with copyDefaults every default they lack. */
	@SuppressWarnings("unchecked")
	public void save(File file) throws IOException {
		Map<String, Object> paths = new LinkedHashMap<String, Object>();
		if (options.copyDefaults) {
			paths.putAll(defaults);
		}
		paths.putAll(values);
		Map<String, Object> tree = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> entry : paths.entrySet()) {
			String[] keys = entry.getKey().split("\\.");
			Map<String, Object> section = tree;
			for (int i = 0; i < keys.length - 1; i++) {
				section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
			}
			section.put(keys[keys.length - 1], entry.getValue());
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			if (options.header != null) {
				out.write("# " + options.header.replace("\n", "\n# ") + "\n");
			}
			out.write(new Yaml(dumper).dump(tree));
		}
	}
}
