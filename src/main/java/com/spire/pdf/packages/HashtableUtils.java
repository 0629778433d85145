package com.spire.pdf.packages;

import java.util.Hashtable;

/**
 * Copies a table of extensions, so that the copy can be changed without changing the original;
 * no table gives an empty one.
 */
public final class HashtableUtils {
    private HashtableUtils() {
    }

    public static Hashtable copyOf(Hashtable table) {
        return table == null ? new Hashtable() : new Hashtable(table);
    }
}
