package com.spire.pdf.packages;

/**
 * A decoding policy that puts the given text in place of each run of bytes a code page cannot
 * decode (an empty text drops them).
 */
public class ReplacementFallback extends ByteSource6.Replacement {
    public ReplacementFallback(String replacement) {
        super(replacement);
    }
}
