package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The arithmetic (MQ) decoder of JBIG2 streams, as the JBIG2 decoder makes it over its bit reader
 * (Owner), checked with the test sequence of ITU-T T.88 Annex H.2: 32 bytes coded in one context.
 */
public class MetricsTable2Test {

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void decodesTheTestSequenceOfAnnexH2() {
        // the coded data ends with FF AC, a marker, past which the decoder is fed 1 bits
        byte[] coded = bytes(0x84, 0xC7, 0x3B, 0xFC, 0xE1, 0xA1, 0x43, 0x04, 0x02, 0x20, 0x00, 0x00, 0x41, 0x0D,
                0xBB, 0x86, 0xF4, 0x31, 0x7F, 0xFF, 0x88, 0xFF, 0x37, 0x47, 0x1A, 0xDB, 0x6A, 0xDF, 0xFF, 0xAC);
        byte[] expected = bytes(0x00, 0x02, 0x00, 0x51, 0x00, 0x00, 0x00, 0xC0, 0x03, 0x52, 0x87, 0x2A, 0xAA, 0xAA,
                0xAA, 0xAA, 0x82, 0xC0, 0x20, 0x00, 0xFC, 0xD7, 0x9E, 0xF6, 0xBF, 0x7F, 0xED, 0x90, 0x4F, 0x46, 0xA3, 0xBF);

        MetricsTable2 decoder = new MetricsTable2(new BitStreamReader(coded));
        decoder.resetGenericContext(0, null);
        decoder.start();
        byte[] decoded = new byte[expected.length];
        for (int i = 0; i < decoded.length; i++) {
            int value = 0;
            for (int bit = 0; bit < 8; bit++) {
                value = (value << 1) | decoder.decodeGenericBit(0);
            }
            decoded[i] = (byte) value;
        }
        assertArrayEquals(expected, decoded);
    }
}
