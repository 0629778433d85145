package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/**
 * The GOST R 34.11-94 digest of the key derivations asked for digest type 6, with the CryptoPro
 * parameter set (RFC 4357), against that set's published vectors.
 */
public class DigestSpecCTest {

    private static String gost(String text) {
        DigestSpecC digest = new DigestSpecC();
        byte[] data = text.getBytes(StandardCharsets.US_ASCII);
        digest.update(data, 0, data.length);
        byte[] out = new byte[digest.getDigestSize()];
        assertEquals(32, digest.doFinal(out, 0));
        StringBuilder hex = new StringBuilder();
        for (byte b : out) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }

    @Test
    public void digestsMessagesWithinOneBlock() {
        assertEquals("981e5f3ca30c841487830f84fb433e13ac1101569b9c13584ac483234cd656c0", gost(""));
        assertEquals("b285056dbf18d7392d7677369524dd14747459ed8143997e163b2986f92fd42c", gost("abc"));
    }

    @Test
    public void digestsAMessagePastOneBlock() {
        // 43 bytes: one block stepped in, the rest padded with zeros; the length and the sum step in last
        assertEquals("9004294a361a508c586fe53d1f1b02746765e71b765472786e4770d565830a76",
                gost("The quick brown fox jumps over the lazy dog"));
    }
}
