package com.spire.pdf.packages;

/**
 * Holds the way back to hidden strings. They stay hidden: each method hands
 * back the text it is given, as it is. An instance is a keyword value of a shape list.
 */
public class ItemMessages {

    /** The keyword value 'normal', as a shape list (ShapeBuilder) starts with it. */
    public static final ItemMessages Normal = new ItemMessages(0);

    private final int value;

    private ItemMessages(int value) {
        this.value = value;
    }

    /** The keyword's value: 0 for 'normal'. */
    public int getValue() {
        return this.value;
    }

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
