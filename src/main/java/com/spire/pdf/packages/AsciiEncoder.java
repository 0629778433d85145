package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * The ASCII bytes of text, such as a chunk's four-letter type.
 */
public final class AsciiEncoder {
    private AsciiEncoder() {
    }

    public static byte[] getBytes(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
