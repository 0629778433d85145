package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The PDF RunLengthDecode filter (ISO 32000-1, 7.4.5): a length byte 0..127 copies the next
 * length + 1 bytes, 129..255 repeats the next byte 257 - length times, 128 ends the data.
 */
public class RunLengthDecoder2Test {

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void decodesLiteralAndRepeatRunsUpToTheEndOfData() throws Exception {
        // the PackBits sample of Apple's technical note TN1023, then end-of-data and a byte after it
        byte[] packed = bytes(0xFE, 0xAA, 0x02, 0x80, 0x00, 0x2A, 0xFD, 0xAA, 0x03, 0x80, 0x00, 0x2A, 0x22,
                0xF7, 0xAA, 0x80, 0x55);
        byte[] expected = bytes(0xAA, 0xAA, 0xAA, 0x80, 0x00, 0x2A, 0xAA, 0xAA, 0xAA, 0xAA, 0x80, 0x00, 0x2A, 0x22,
                0xAA, 0xAA, 0xAA, 0xAA, 0xAA, 0xAA, 0xAA, 0xAA, 0xAA, 0xAA);
        assertArrayEquals(expected, RunLengthDecoder2.decode(packed, null));

        // without the end-of-data byte the data ends with the input
        assertArrayEquals(bytes(7, 7, 1, 2), RunLengthDecoder2.decode(bytes(0xFF, 7, 0x01, 1, 2), null));

        // a literal run cut short by the end of the data gives the bytes that are there, no more
        assertArrayEquals(bytes(1, 2, 3), RunLengthDecoder2.decode(bytes(0x01, 1, 2, 0x02, 3), null));
    }

    @Test
    public void encodedImageDataDecodesBackToItself() throws Exception {
        // runs and literals longer than the 128 bytes one length byte holds
        byte[] data = new byte[600];
        for (int i = 300; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        ContentFilter2 filter = ContentFilter2.create(ContentFilterType.RunLength, null);
        assertEquals("RunLengthDecode", filter.getName());
        byte[] encoded = filter.transform(new ByteArrayStream(data)).toByteArray();
        assertEquals((byte) 128, encoded[encoded.length - 1]);
        assertArrayEquals(data, RunLengthDecoder2.decode(encoded, null));
    }
}
