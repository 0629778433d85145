package com.spire.pdf.packages;

/**
 * Holds the fields of a single entry
 */
public class ConfigEntry {
    public String name;
    public String valueA;
    public String valueB;
    public boolean enabled;
    public int index;
    public boolean required;
    public String valueC;

    private ConfigEntry() {}

    public ConfigEntry(ConfigSource source) {
        this();
    }
}
