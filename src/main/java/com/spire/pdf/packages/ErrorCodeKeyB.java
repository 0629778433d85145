package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
// As an object it is also the settings an XML reader was made with, which a reader that takes
// over from another copies.
public class ErrorCodeKeyB {

    private int lineLimit;

    /** The line limit the reader keeps to; 0 for none. */
    public int getLineLimit() {
        return lineLimit;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
