package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/**
 * The Adler-32 checksum that the inflater checks a zlib stream's end against (RFC 1950, 8.2):
 * s1 = 1 + the bytes, s2 = the sum of the s1 values, both modulo 65521, giving s2 * 65536 + s1.
 */
public class Adler32Test {

    @Test
    public void computesTheRfcChecksumAlsoPieceByPieceAndOverLongRuns() {
        byte[] text = "Wikipedia".getBytes(StandardCharsets.US_ASCII);
        assertEquals(0x11E60398L, Adler32.updateAdler32(1L, text, 0, text.length));
        long first = Adler32.updateAdler32(1L, text, 0, 4);
        assertEquals(0x11E60398L, Adler32.updateAdler32(first, text, 4, text.length - 4));

        // 10000 bytes of 0xFF make both sums wrap many times over
        byte[] run = new byte[10000];
        Arrays.fill(run, (byte) 0xFF);
        java.util.zip.Adler32 reference = new java.util.zip.Adler32();
        reference.update(run);
        assertEquals(reference.getValue(), Adler32.updateAdler32(1L, run, 0, run.length));
    }

    @Test
    public void noBufferGivesTheStartValue() {
        assertEquals(1L, Adler32.updateAdler32(0x11E60398L, null, 0, 0));
    }
}
