package com.spire.pdf.packages;

/**
 * One entry of a name registry: the id it is known by, the value it stands for and the path it
 * points to, which may lie outside the package.
 */
public class RegistryEntry {
    public final String id;
    public final String value;
    public final String path;

    public RegistryEntry(String id, String value, String path, boolean external) {
        this.id = id;
        this.value = value;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    /** The key the entry is filed under: its id. */
    public String getKey() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
