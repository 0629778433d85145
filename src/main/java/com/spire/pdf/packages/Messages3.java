package com.spire.pdf.packages;

// The renderer a DocumentContext3 makes for itself, kept with the context it renders. It also
// holds hidden strings of the library, which stay hidden, so each one is handed back as it is.
public class Messages3 {

    private final DocumentContext3 context;

    public Messages3(DocumentContext3 context) {
        this.context = context;
    }

    public static String getString(String value) {
        return value;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
