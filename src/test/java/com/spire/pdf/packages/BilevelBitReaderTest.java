/*
 * Reads two pixels, black then white, once from the plain-text tokens "1 0" and once from the byte
 * 0x80, whose top bit is 1 and next bit 0.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** Reads the pixels of a PBM image, binary (P4) or plain text (P1): 1 is black, 0 is white. */
public class BilevelBitReaderTest {

    @Test
    public void plainTextPixelsGiveTheSameColoursAsBinaryBits() throws Exception {
        BilevelBitReader plain = new BilevelBitReader(2, 1, false);
        TokenReader tokens = new TokenReader(new ByteArrayInputStream("1 0\n".getBytes(StandardCharsets.US_ASCII)));
        BilevelBitReader binary = new BilevelBitReader(2, 1, true);
        ByteArrayInputStream bits = new ByteArrayInputStream(new byte[] {(byte) 0x80});

        // A 1 gives opaque black and a 0 opaque white in both forms.
        assertEquals(0xFF000000, plain.readAsciiPixel(tokens));
        assertEquals(0xFFFFFFFF, plain.readAsciiPixel(tokens));
        assertEquals(0xFF000000, binary.readPixel(bits));
        assertEquals(0xFFFFFFFF, binary.readPixel(bits));
    }
}
