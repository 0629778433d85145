package com.spire.pdf.packages;

/**
 * Thrown when a native cipher operation fails. It also hands back this part's
 * hidden strings, which stay hidden.
 */
public class CodecNameB extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
