package com.spire.pdf.packages;

/**
 * A named configuration: its name, the loader that reads its entries, and the configuration it
 * falls back to (null for none).
 */
public class ConfigBase {
    private final String name;
    private final DefaultLoader loader;
    private final ConfigBase parent;

    public ConfigBase(String name, DefaultLoader loader, ConfigBase parent) {
        this.name = name;
        this.loader = loader;
        this.parent = parent;
    }
}
