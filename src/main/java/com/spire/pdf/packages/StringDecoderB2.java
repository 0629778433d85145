package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is. An instance is the revocation details a builder makes (SignerBuilder).
 */
public class StringDecoderB2 {
    public StringDecoderB2(ReferencePair details) {
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
