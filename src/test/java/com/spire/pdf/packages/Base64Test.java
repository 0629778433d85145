package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Base64 decoding as the library's conversions read it (RFC 4648, 4): four characters give
 * three bytes, '=' pads the last group, characters outside the alphabet (line breaks) are skipped.
 */
public class Base64Test {

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    public void decodesTheRfcVectorsAndSkipsLineBreaks() {
        assertArrayEquals(ascii("f"), Base64.decode("Zg=="));
        assertArrayEquals(ascii("fo"), Base64.decode("Zm8="));
        assertArrayEquals(ascii("foobar"), Base64.decode("Zm9vYmFy"));
        assertArrayEquals(ascii("fooba"), Base64.decode("Zm9v\r\nYmE="));
        assertArrayEquals(new byte[] {(byte) 0xFB, (byte) 0xFF, 0}, Base64.decode("+/8A"));
        assertArrayEquals(new byte[0], Base64.decode(""));
    }

    @Test
    public void theCodecEncodesAndDecodesAsTheJdkDoes() {
        byte[] data = new byte[256];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        for (int length : new int[] {254, 255, 256}) {
            byte[] part = java.util.Arrays.copyOf(data, length);
            String text = java.util.Base64.getEncoder().encodeToString(part);
            assertArrayEquals(ascii(text), Base64.encode(part));
            assertArrayEquals(part, Base64.decodeToBytes(ascii(text)));
        }
    }

    @Test
    public void aTextThatIsNoWholeNumberOfGroupsDecodesToNull() {
        assertNull(Base64.decode("Zm9vY"));
    }
}
