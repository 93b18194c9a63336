// Stand-in for Bukkit's FileConfiguration: values over defaults, kept as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    final File file;
    final Map<String, Object> values = new LinkedHashMap<>(), defaults = new HashMap<>();
    boolean copyDefaults;

    public FileConfiguration(File file) {
        this.file = file;
        if (file.exists()) try {
            values.putAll(new Yaml().<Map<String, Object>>load(Files.readString(file.toPath())));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void addDefault(String path, Object value) { defaults.put(path, value); }
    public FileConfiguration options() { return this; }
    public void copyDefaults(boolean value) { copyDefaults = value; }
    /**
     * Paths are flat keys here, while Bukkit splits dotted paths into nested sections.
     */
    public void set(String path, Object value) { values.put(path, value); }
    /**
     * A non-number value throws ClassCastException here, while Bukkit falls back to the default
     * instead.
     */
    public double getDouble(String path) { return ((Number) values.getOrDefault(path, defaults.getOrDefault(path, 0))).doubleValue(); }
    public void save() {
        if (copyDefaults) defaults.forEach(values::putIfAbsent);
        file.getParentFile().mkdirs();
        try {
            Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
