/*
 * Pairs a fixed key of group, name and version with the metadata values filed under that key.
 */
package com.spire.pdf.packages;

public class MetadataEntry {
    public final Key key;

    /**
     * Not final, so it can be replaced later; the constructor keeps the caller's array itself.
     */
    public MetadataValue[] values;

    public MetadataEntry(Key key, MetadataValue[] values) {
        this.key = key;
        this.values = values;
    }

    public static class Key {
        public final String group;

        public final String name;

        public final String version;

        public Key(String group, String name, String version) {
            this.group = group;
            this.name = name;
            this.version = version;
        }
    }
}
