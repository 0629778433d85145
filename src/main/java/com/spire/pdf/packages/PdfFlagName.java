package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * Makes seed bytes for a random generator; also holds the way back to some hidden strings,
 * which stay hidden: those methods hand back the text they are given, as it is.
 */
public class PdfFlagName {

    private final SecureRandom source = new SecureRandom();

    /** A seed of the given length from the platform's entropy source; fast or not, the same source serves. */
    public byte[] generateSeed(int numBytes, boolean fast) {
        return source.generateSeed(numBytes);
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
