// Stand-in for the Bukkit API: see README.md.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    private YamlConfiguration(Map<String, Object> root) {
        super(root == null ? new LinkedHashMap<>() : root);
    }

    public static YamlConfiguration loadConfiguration(File file) {
        if (!file.exists()) {
            return new YamlConfiguration(null);
        }
        try (InputStream in = Files.newInputStream(file.toPath())) {
            return new YamlConfiguration(new Yaml().load(in));
        } catch (IOException e) {
            // Bukkit logs read failures and returns an empty configuration instead of throwing.
            throw new UncheckedIOException(e);
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        try (Reader in = reader) {
            return new YamlConfiguration(new Yaml().load(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
