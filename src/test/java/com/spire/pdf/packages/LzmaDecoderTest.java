package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The arithmetic (MQ) decoder of JBIG2 streams (PDF JBIG2Decode): its probability estimation
 * (Qe, NMPS, NLPS and SWITCH of ITU-T T.88 Table E.1), interval renormalisation and byte input
 * with 0xFF bit stuffing and the closing marker, against the coder test sequence of T.88 H.2.
 */
public class LzmaDecoderTest {

    @Test
    public void decodesTheT88TestSequenceInOneContext() {
        java.util.HexFormat hex = java.util.HexFormat.of();
        byte[] coded = hex.parseHex("84C73BFCE1A1430402200000410DBB86F4317FFF88FF37471ADB6ADFFFAC");
        byte[] expected = hex.parseHex("00020051000000C00352872AAAAAAAAA82C02000FCD79EF6BF7FED904F46A3BF");

        LzmaDecoder decoder = new LzmaDecoder(new BitStreamReader(coded));
        decoder.initRangeCoder();
        FixedIntArray context = new FixedIntArray(1);
        byte[] decoded = new byte[expected.length];
        for (int i = 0; i < decoded.length; i++) {
            int value = 0;
            for (int bit = 0; bit < 8; bit++) {
                value = value << 1 | decoder.decodeBit(0, context);
            }
            decoded[i] = (byte) value;
        }
        assertArrayEquals(expected, decoded);
    }
}
