package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;

// Fills a name table from key/value pairs, and its reverse (each value to its key); reads a name
// with a default for names it does not hold. It also holds hidden strings of the library, which
// stay hidden, so each one is handed back as it is.
public final class MessageResources {

    private MessageResources() {
    }

    public static void populate(Object[] pairs, IDictionary entries, IDictionary reverse) {
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            entries.set_Item(pairs[i], pairs[i + 1]);
            reverse.set_Item(pairs[i + 1], pairs[i]);
        }
    }

    public static Object getOrDefault(IDictionary entries, Object key, Object defaultValue) {
        return key != null && entries.contains(key) ? entries.get_Item(key) : defaultValue;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
