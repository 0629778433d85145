package com.spire.pdf.packages;

/**
 * A provider that algorithm entries, key info converters and settings are
 * registered with. The registrars hand their entries to it under several
 * names; each adds the algorithm entry.
 */
public interface InfoWriter {

    void addAlgorithm(String key, String value);

    boolean hasAlgorithm(String type, String oid);

    void addKeyInfoConverter(ObjectIdentifier2 oid, WriteContext keyInfoConverter);

    void setParameter(String entry, Object value);

    /** Stores the entry as it is. */
    Object put(Object key, Object value);

    default void register(String key, String value) {
        addAlgorithm(key, value);
    }

    default void addEntry(String key, String value) {
        addAlgorithm(key, value);
    }

    default void putEntry(String key, String value) {
        addAlgorithm(key, value);
    }

    default void Sc(String key, String value) {
        addAlgorithm(key, value);
    }

    /** Adds the algorithm entry (a provider class answers with its own property table, which gives back the value replaced). */
    default Object setProperty(String key, String value) {
        addAlgorithm(key, value);
        return null;
    }

    default void setValue(String key, String value) {
        addAlgorithm(key, value);
    }

    /** Whether an algorithm of the type is registered under the name; the same as hasAlgorithm. */
    default boolean contains(String type, String name) {
        return hasAlgorithm(type, name);
    }
}
