package com.spire.pdf.exporting.xps.schema;

/**
 * A relationship of an XPS package part: the part it points to. Also looks up the library's
 * hidden strings, which stay hidden: each lookup returns its argument as it is.
 */
public class Relationship {
    public String Target;

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
