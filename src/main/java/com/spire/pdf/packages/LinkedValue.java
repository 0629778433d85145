package com.spire.pdf.packages;

// The value a LinkedNode carries; it also holds hidden strings of the library, which stay hidden,
// so each one is handed back as it is.
public class LinkedValue {

    public static String decode(String value) {
        return value;
    }
}
