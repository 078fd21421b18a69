// Stand-in for the Bukkit API: see README.md.
// Reading and writing YAML is handed on to snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> root;
    private FileConfiguration defaults;
    private boolean copyDefaults;

    FileConfiguration(Map<String, Object> root) {
        this.root = root;
    }

    public void addDefault(String path, Object value) {
        if (defaults == null) {
            defaults = new FileConfiguration(new LinkedHashMap<>());
        }
        Map<String, Object> section = defaults.root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            section = section(section, keys[i]);
        }
        section.put(keys[keys.length - 1], value);
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    public FileConfiguration options() {
        // Returns this object; Bukkit returns a separate options object.
        return this;
    }

    public void copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
    }

    public int getInt(String path) {
        Object value = get(path);
        // A non-number gives 0 here; Bukkit falls back to the default's number.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public void save(File file) throws IOException {
        if (copyDefaults && defaults != null) {
            copy(defaults.root, root);
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.write(file.toPath(), new Yaml(options).dump(root).getBytes(StandardCharsets.UTF_8));
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> section(Map<String, Object> parent, String key) {
        return (Map<String, Object>) parent.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static void copy(Map<String, Object> from, Map<String, Object> to) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            if (entry.getValue() instanceof Map) {
                copy((Map<String, Object>) entry.getValue(), section(to, entry.getKey()));
            } else {
                to.putIfAbsent(entry.getKey(), entry.getValue());
            }
        }
    }
}
