package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import java.util.Random;
import org.junit.Test;

/** The LZWDecode filter (ISO 32000-1, 7.4.4) as PdfStream reads it, and the encoder the TIFF writer uses. */
public class LzwDecoder2Test {

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void decodesAndEncodesTheSpecificationExample() throws Exception {
        // 7.4.4.2: codes 256 45 258 258 65 259 66 257 in 9 bits each
        byte[] plain = bytes(45, 45, 45, 45, 45, 65, 45, 45, 45, 66);
        byte[] coded = bytes(0x80, 0x0B, 0x60, 0x50, 0x22, 0x0C, 0x0C, 0x85, 0x01);
        assertArrayEquals(plain, new LzwDecoder2().decodeBytes(coded));
        assertArrayEquals(coded, new LzwEncoder(8, 77, true).compress(plain));
    }

    @Test
    public void roundTripsThroughEveryCodeWidthAndATableReset() throws Exception {
        // enough codes that the width grows 9 -> 12 bits (one code early) and the table is cleared
        byte[] plain = new byte[40000];
        Random random = new Random(7);
        for (int i = 0; i < plain.length; i++) {
            plain[i] = (byte) (i < 20000 ? random.nextInt(256) : random.nextInt(4));
        }
        byte[] coded = new LzwEncoder(8, 77, true).compress(plain);
        assertArrayEquals(plain, new LzwDecoder2().decodeBytes(coded));
    }

    @Test
    public void rejectsACodeBeyondTheNextFreeOne() throws Exception {
        // codes 256 45 300: 300 is past 258, the only code that may follow unknown
        byte[] coded = bytes(0x80, 0x0B, 0x65, 0x80);
        try {
            new LzwDecoder2().decodeInto(coded, new ByteArrayStream());
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
