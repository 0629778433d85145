package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * A set of style bits: of text (bold, italic, underline, or a mix of styles among several
 * elements) or of a path (filled, stroked). One instance stands for each value, so sets compare
 * with ==.
 */
public final class StyleFlags {
    private static final Map<Integer, StyleFlags> VALUES = new HashMap<Integer, StyleFlags>();

    public static final StyleFlags NONE = fromValue(0);
    public static final StyleFlags UNSET = NONE;
    public static final StyleFlags PLAIN = NONE;
    public static final StyleFlags DEFAULT = NONE;
    public static final StyleFlags BOLD = fromValue(1);
    public static final StyleFlags ITALIC = fromValue(2);
    public static final StyleFlags UNDERLINE = fromValue(4);
    public static final StyleFlags MIXED = fromValue(8);
    public static final StyleFlags FILLED = fromValue(1);
    public static final StyleFlags STROKED = fromValue(2);

    private final int value;

    private StyleFlags(int value) {
        this.value = value;
    }

    /**
     * Returns the set with the given bits.
     */
    public static synchronized StyleFlags fromValue(int value) {
        StyleFlags flags = VALUES.get(value);
        if (flags == null) {
            flags = new StyleFlags(value);
            VALUES.put(value, flags);
        }
        return flags;
    }

    public static StyleFlags combine(int bits) {
        return fromValue(bits);
    }

    public int getValue() {
        return value;
    }

    public int getBits() {
        return value;
    }
}
