package com.spire.pdf.packages;

// The keys of ObjectTable's shared registry of stock brushes and pens. It also holds hidden
// strings of the library, which stay hidden, so each one is handed back as it is.
public enum NameSuffixA {
    TYPE_1,
    TYPE_2,
    TYPE_3,
    TYPE_4,
    TYPE_5,
    TYPE_6,
    TYPE_7,
    TYPE_8,
    TYPE_9,
    TYPE_10,
    TYPE_11;

    public static String decode(String value) {
        return value;
    }
}
