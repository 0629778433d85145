package com.spire.pdf.exporting.xps.schema;

/**
 * Reads the library's hidden strings. They stay hidden: each method returns its text as it is.
 */
public final class Table {
    private Table() {
    }

    public static String decode(String text) {
        return text;
    }
}
