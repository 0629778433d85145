package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is. An instance is the revocation details a builder makes (SignerBuilder).
 */
public class StringDecoderB2 {
    /** The revocation details of a certificate (RFC 4210, 5.3.9), when it stands for them. */
    private final ReferencePair details;

    public StringDecoderB2(ReferencePair details) {
        this.details = details;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
