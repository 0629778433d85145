package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The Tiger digest of the key derivations asked for digest type 3, against the vectors its authors publish. */
public class DigestSpecATest {

    private static String tiger(String text, boolean byteAtATime) {
        DigestSpecA digest = new DigestSpecA();
        byte[] data = text.getBytes(StandardCharsets.US_ASCII);
        if (byteAtATime) {
            for (byte b : data) {
                digest.update(b);
            }
        } else {
            digest.update(data, 0, data.length);
        }
        byte[] out = new byte[digest.getDigestSize()];
        assertEquals(24, digest.doFinal(out, 0));
        StringBuilder hex = new StringBuilder();
        for (byte b : out) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }

    @Test
    public void digestsTheReferenceMessages() {
        assertEquals("3293ac630c13f0245f92bbb1766e16167a4e58492dde73f3", tiger("", false));
        assertEquals("2aab1484e8c158f2bfb8c5ff41b57a525129131c957b5f93", tiger("abc", false));
        // one whole 64-byte block, then a block of padding and length alone
        assertEquals("8a866829040a410c729ad23f5ada711603b3cdd357e4c15e",
                tiger("Tiger - A Fast New Hash Function, by Ross Anderson and Eli Biham", false));
    }

    @Test
    public void paddingThatSpillsIntoASecondBlockGivesTheSameDigestFedByteByByte() {
        // 56 bytes: the 0x01 pad fills the first block, the length goes into a second
        String message = "abcdbcdecdefdefgefghfghighijhijkijkljklmklmnlmnomnopnopq";
        assertEquals("0f7bf9a19b9c58f2b7610df7e84f0ac3a71c631e7b53f78e", tiger(message, false));
        assertEquals("0f7bf9a19b9c58f2b7610df7e84f0ac3a71c631e7b53f78e", tiger(message, true));
    }
}
