package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * A set of properties kept by number, as graphics nodes and paths store their settings. Also
 * looks up the library's hidden strings, which stay hidden: each lookup returns its argument as
 * it is.
 */
public class StringDecryptorAlt {
    private final Map<Integer, Object> values = new HashMap<>();

    /**
     * Returns the value stored under a key, or null when none is.
     */
    public Object get(int key) {
        return values.get(key);
    }

    public Object getProperty(int key) {
        return get(key);
    }

    public Object getValue(int key) {
        return get(key);
    }

    /**
     * Stores a value under a key, replacing the one it held.
     */
    public void put(int key, Object value) {
        values.put(key, value);
    }

    public void setValue(int key, Object value) {
        put(key, value);
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
