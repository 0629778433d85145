package com.spire.pdf.packages;

/**
 * An entry of a name table: a name and the value it stands for, and whether it is one of the
 * standard entries. Also looks up the library's hidden strings, which stay hidden: each lookup
 * returns its argument as it is.
 */
public class StringLookupE {
    private final String value;
    private final String name;
    private final boolean standard;

    public StringLookupE(String value, String name, boolean standard) {
        this.value = value;
        this.name = name;
        this.standard = standard;
    }

    public String getName() {
        return name;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String getString(String text) {
        return text;
    }

    public static String eQ(String text) {
        return text;
    }
}
