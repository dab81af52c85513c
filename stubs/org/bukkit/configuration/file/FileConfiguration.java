// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration {

    private final Map<String, Object> values = new HashMap<>();

    public void set(String path, Object value) { values.put(path, value); }

    /**
     * Only an Integer counts here; Bukkit accepts any Number.
     */
    public int getInt(String path, int def) { return values.get(path) instanceof Integer i ? i : def; }
}
