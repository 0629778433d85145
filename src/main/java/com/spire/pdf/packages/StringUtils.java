package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers: null-safe comparison and emptiness, splitting on several separator characters,
 * and the lookup of the library's hidden strings (which stay hidden: it returns its argument as
 * it is).
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String reverse(String text) {
        return text;
    }

    /**
     * Tells whether two strings are equal, two nulls counting as equal.
     */
    public static boolean equalsNullSafe(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Splits a string at each of the given separator characters, keeping empty parts.
     */
    public static String[] splitOnChars(String text, char... separators) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (new String(separators).indexOf(text.charAt(i)) >= 0) {
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(text.substring(start));
        return parts.toArray(new String[0]);
    }
}
