// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package org.bukkit.help;

import java.util.Map;
import java.util.TreeMap;

/** A topic for each registered command, under its name with "/" in any case. */
public class HelpMap {

	public final Map<String, HelpTopic> topics = new TreeMap<String, HelpTopic>(String.CASE_INSENSITIVE_ORDER);

	public HelpTopic getHelpTopic(String topicName) {
		return topics.get(topicName);
	}
}
