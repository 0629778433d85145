package com.spire.pdf.packages;

/**
 * Holds the way back to hidden strings. They stay hidden: each method hands
 * back the text it is given, as it is. An instance is a keyword value of a shape list.
 */
public class ItemMessages {

    /** The keyword value 'normal', as a shape list (ShapeBuilder) starts with it. */
    public static final ItemMessages Normal = new ItemMessages();

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }
}
