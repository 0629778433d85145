package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers of the content renderer: joining, trimming a given character from one end,
 * splitting on a character, and null-safe comparisons.
 */
public final class Oec {
    private Oec() {
    }

    /** The two strings one after the other; a null one counts as empty. */
    public static String IsG(String first, String second) {
        return (first == null ? "" : first) + (second == null ? "" : second);
    }

    /** The items with the separator between them. */
    public static String asG(String separator, String[] items) {
        return String.join(separator == null ? "" : separator, items);
    }

    /** The text without the given character where it repeats at its start. */
    public static String TqG(String text, char trimmed) {
        int start = 0;
        while (start < text.length() && text.charAt(start) == trimmed) {
            start++;
        }
        return text.substring(start);
    }

    /** The text without the given character where it repeats at its end. */
    public static String vrG(String text, char trimmed) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == trimmed) {
            end--;
        }
        return text.substring(0, end);
    }

    /** The text without white space at either end. */
    public static String msG(String text) {
        return text.trim();
    }

    /** The parts of the text between the separators, empty ones included. */
    public static String[] LLa(String text, char separator) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == separator) {
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(text.substring(start));
        return parts.toArray(new String[0]);
    }

    /** Whether the two strings are equal, two nulls included. */
    public static boolean QBC(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Whether the two strings are equal under the given comparison: odd kinds ignore case.
     */
    public static boolean MQG(String first, String second, short comparison) {
        if (first == null || second == null) {
            return first == second;
        }
        return (comparison & 1) != 0 ? first.equalsIgnoreCase(second) : first.equals(second);
    }

    /** Whether the text is null or empty. */
    public static boolean rtb(String text) {
        return text == null || text.isEmpty();
    }
}
