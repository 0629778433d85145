package com.spire.pdf.exporting.xps.schema;

// The XPS schema's link target element; it also holds hidden strings of the library, which stay
// hidden, so each one is handed back as it is.
public class LinkTarget {

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
