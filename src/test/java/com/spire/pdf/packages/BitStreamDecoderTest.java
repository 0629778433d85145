package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** EXTEND (ITU-T T.81 F.2.2.1) as the Huffman decoder turns the extra bits of a coefficient into its value. */
public class BitStreamDecoderTest {

    @Test
    public void adjustCodeExtendsByTableF1() {
        assertEquals(0, BitStreamDecoder.adjustCode(0, 0));
        // category n (Table F.1) codes -(2^n - 1) .. -2^(n-1), then 2^(n-1) .. 2^n - 1, in code order
        for (int n = 1; n <= 15; n++) {
            int half = 1 << (n - 1);
            assertEquals("lowest of " + n, -(2 * half - 1), BitStreamDecoder.adjustCode(0, n));
            assertEquals("top negative of " + n, -half, BitStreamDecoder.adjustCode(half - 1, n));
            assertEquals("lowest positive of " + n, half, BitStreamDecoder.adjustCode(half, n));
        }
    }
}
