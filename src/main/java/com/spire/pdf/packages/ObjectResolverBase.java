package com.spire.pdf.packages;

// A typed view over a PropertyNode's entries: each getter of a subclass reads one ListKind entry
// and falls back to the default entry it gives when the node holds none, or when there is no node.
public class ObjectResolverBase {

    private final PropertyNode context;

    public ObjectResolverBase() {
        this(null);
    }

    public ObjectResolverBase(PropertyNode context) {
        this.context = context;
    }

    public PropertyNode getContext() {
        return context;
    }

    public <T extends KeyedValue> T getEntryOrDefault(ListKind key, T defaultValue) {
        return context == null ? defaultValue : context.getEntryOrDefault(key, defaultValue);
    }

    public <T extends KeyedValue> T getEntry(ListKind key, T defaultValue) {
        return getEntryOrDefault(key, defaultValue);
    }

    public <T extends KeyedValue> T getOrCreate(ListKind key, T defaultValue) {
        return getEntryOrDefault(key, defaultValue);
    }

    public <T extends KeyedValue> T withEntry(ListKind key, T defaultValue) {
        return getEntryOrDefault(key, defaultValue);
    }

    public <T extends KeyedValue> T bind(ListKind key, T defaultValue) {
        return getEntryOrDefault(key, defaultValue);
    }

    public <T extends KeyedValue> T resolve(ListKind key, T defaultValue) {
        return getEntryOrDefault(key, defaultValue);
    }

    public <T extends KeyedValue> T findEntry(ListKind key) {
        return context == null ? null : context.<T>findEntry(key);
    }

    public <T extends KeyedValue> T getDefaultEntry(T defaultValue) {
        return context == null ? defaultValue : context.getDefaultEntry(defaultValue);
    }
}
