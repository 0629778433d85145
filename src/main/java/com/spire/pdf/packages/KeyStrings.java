package com.spire.pdf.packages;

/**
 * Holds the way back to hidden strings. They stay hidden: each method hands
 * back the text it is given, as it is. An instance is the paint settings that
 * an element of a drawing is made with: the paint it is filled or stroked with.
 */
public class KeyStrings {
    private DefaultRule defaultRule;

    public KeyStrings() {
    }

    /** The paint the element is drawn with; none where it is not painted. */
    public DefaultRule getDefaultRule() {
        return this.defaultRule;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decryptString(String value) {
        return value;
    }
}
