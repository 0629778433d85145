package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.util.Random;
import org.junit.Test;

/** The TIFF reader's LZW decoder (TIFF 6.0 section 13: codes high bit first, width grows one code early). */
public class LzwCodecTest {

    private static byte[] decode(byte[] coded, int expectedSize) throws Exception {
        LzwCodec codec = new LzwCodec(8, 77);
        codec.enableEarlyChange();
        return codec.decode(new ByteArrayInputStream(coded), expectedSize);
    }

    @Test
    public void decodesTheSpecimenAndWhatTheTiffWriterEncodes() throws Exception {
        // codes 256 45 258 258 65 259 66 257, 9 bits each
        byte[] coded = {(byte) 0x80, 0x0B, 0x60, 0x50, 0x22, 0x0C, 0x0C, (byte) 0x85, 0x01};
        assertArrayEquals(new byte[] {45, 45, 45, 45, 45, 65, 45, 45, 45, 66}, decode(coded, 10));
        // enough codes for every width from 9 to 12 bits and clear codes in between
        byte[] plain = new byte[30000];
        new Random(11).nextBytes(plain);
        assertArrayEquals(plain, decode(new LzwEncoder(8, 77, true).compress(plain), plain.length));
    }
}
