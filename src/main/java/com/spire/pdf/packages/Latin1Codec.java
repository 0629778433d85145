package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * Turns text into its ISO-8859-1 bytes, one a character.
 */
public final class Latin1Codec {
    private Latin1Codec() {
    }

    public static byte[] toLatin1Bytes(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }
}
