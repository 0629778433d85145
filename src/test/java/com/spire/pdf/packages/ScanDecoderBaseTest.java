package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** EXTEND (ITU-T T.81 F.2.2.1) as the JPEG scan decoders turn the extra bits of a coefficient into its value. */
public class ScanDecoderBaseTest {

    @Test
    public void extendsByTableF1() {
        assertEquals(0, ScanDecoderBase.adjustCode(0, 0));
        // category n (Table F.1) codes -(2^n - 1) .. -2^(n-1), then 2^(n-1) .. 2^n - 1, in code order
        for (int n = 1; n <= 15; n++) {
            int half = 1 << (n - 1);
            assertEquals("lowest of " + n, -(2 * half - 1), ScanDecoderBase.adjustCode(0, n));
            assertEquals("top negative of " + n, -half, ScanDecoderBase.adjustCode(half - 1, n));
            assertEquals("lowest positive of " + n, half, ScanDecoderBase.adjustCode(half, n));
            assertEquals("highest of " + n, 2 * half - 1, ScanDecoderBase.adjustCode(2 * half - 1, n));
        }
    }

    @Test
    public void bitsAskedForPastAMarkerAreZeros() {
        // once a marker ends the entropy-coded data, the bits asked for past it are zeros
        ScanDecoderBase decoder = new HuffmanScanDecoder(new LayoutState2(new ExifSerializer(new ByteArrayStream(new byte[0]))));
        decoder.stream.setPushedBack(0xD0);
        BitState[] bits = {new BitState()};
        bits[0].bits = 1;
        bits[0].count = 1;
        assertTrue(decoder.fillBits(bits, 5));
        assertEquals(ScanDecoderBase.FILL_LIMIT, bits[0].count);
        assertEquals(1 << (ScanDecoderBase.FILL_LIMIT - 1), bits[0].bits);
    }
}
