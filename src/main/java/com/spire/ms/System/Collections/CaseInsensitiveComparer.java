package com.spire.ms.System.Collections;

import java.util.Comparator;
import java.util.Locale;

/**
 * Compares two objects, comparing strings without regard to case (in the invariant culture) and
 * other objects by their natural order; null comes first. The static lookups return the
 * library's hidden strings as they are: they stay hidden.
 */
public class CaseInsensitiveComparer implements Comparator<Object> {
    private static final CaseInsensitiveComparer DEFAULT_INVARIANT = new CaseInsensitiveComparer();

    public static CaseInsensitiveComparer getDefaultInvariant() {
        return DEFAULT_INVARIANT;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        if (a instanceof String && b instanceof String) {
            return ((String) a).toLowerCase(Locale.ROOT).compareTo(((String) b).toLowerCase(Locale.ROOT));
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String eQ(String text) {
        return text;
    }
}
