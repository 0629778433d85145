package com.spire.pdf.packages;

/**
 * Reads the library's hidden strings. They stay hidden: each method returns its text as it is.
 */
public final class XorDeobf3 {
    private XorDeobf3() {
    }

    public static String deobf(String text) {
        return text;
    }
}
