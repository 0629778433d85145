/*
 * Checks that reading through the encoding detector returns every byte of the wrapped stream,
 * including any it looked at to detect the encoding.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.Test;

/** Reads give the bytes kept from the detection head, then those of the wrapped stream. */
public class ByteStreamBufferedDetectorTest {

    @Test
    public void aReadPastTheEndCountsEveryByteOfTheHead() {
        byte[] text = {'a', 'b', 'c'};
        ByteStreamBufferedDetector detector =
                new ByteStreamBufferedDetector(new InputStreamAdapter(new ByteArrayInputStream(text)));
        byte[] out = new byte[10];
        // A request for 10 bytes from a 3-byte stream must report 3.
        int count = detector.read(out, 0, out.length);
        assertEquals(3, count);
        assertArrayEquals(text, Arrays.copyOf(out, count));
    }

    @Test
    public void textStartingWithAThreeByteCharacterOtherThanTheMarkKeepsAllItsBytes() {
        // a fullwidth left parenthesis, then A
        byte[] text = {(byte) 0xEF, (byte) 0xBC, (byte) 0x88, 'A'};
        // EF BC 88 begins like the UTF-8 byte order mark EF BB BF but differs at its second byte,
        // so no byte may be dropped as a mark.
        ByteStreamBufferedDetector detector =
                new ByteStreamBufferedDetector(new InputStreamAdapter(new ByteArrayInputStream(text)));
        byte[] out = new byte[10];
        int count = detector.read(out, 0, out.length);
        assertArrayEquals(text, Arrays.copyOf(out, count));
    }
}
