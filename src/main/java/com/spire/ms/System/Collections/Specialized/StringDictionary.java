package com.spire.ms.System.Collections.Specialized;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Strings kept by string keys, as the .NET StringDictionary keeps them: keys match without
 * regard to case (they are kept in lower case).
 */
public class StringDictionary {
    private final Map<String, String> items = new LinkedHashMap<String, String>();

    private static String keyOf(String key) {
        return key.toLowerCase(Locale.ROOT);
    }

    /**
     * Returns the value under a key, or null when none is kept.
     */
    public String get_Item(String key) {
        return items.get(keyOf(key));
    }

    /**
     * Stores a value under a key, replacing the one it held.
     */
    public void set_Item(String key, String value) {
        items.put(keyOf(key), value);
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Returns the keys, in lower case, in the order they were first stored.
     */
    public List<String> getKeys() {
        return new ArrayList<String>(items.keySet());
    }
}
