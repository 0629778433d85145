package com.spire.pdf.exporting.xps.schema;

// The XPS schema's linear gradient brush element; it also holds hidden strings of the library,
// which stay hidden, so each one is handed back as it is.
public class LinearGradientBrush {

    public static String decode(String value) {
        return value;
    }
}
