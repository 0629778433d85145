/*
 * Checks that bytes become Base64 text and back as java.util.Base64 does, with mode 0 giving one
 * unbroken line and mode 1 adding line breaks, and that out-of-range or null input throws the
 * library's own exceptions.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Random;
import org.junit.Test;

/**
 * Bytes to Base64 text and back (RFC 4648 section 4; with line breaks, RFC 2045's lines of 76
 * characters ended by CR LF, none after the last), as the library's conversions write them,
 * against java.util.Base64.
 */
public class DataConverterTest {

    @Test
    public void bytesBecomeBase64TextWithOrWithoutLineBreaks() {
        Random random = new Random(3);
        // The counts 0 to 3 cover every padding case; 57 bytes fill exactly one 76-character line,
        // 58 spill one group onto a second line, and 114 fill two lines with no break after the
        // last.
        for (int n : new int[] {0, 1, 2, 3, 56, 57, 58, 114, 200}) {
            byte[] bytes = new byte[n];
            random.nextBytes(bytes);
            String plain = java.util.Base64.getEncoder().encodeToString(bytes);
            assertEquals(plain, DataConverter.encodeBytesDefault(bytes, 0));
            assertEquals("line-broken, " + n + " bytes",
                    java.util.Base64.getMimeEncoder().encodeToString(bytes), DataConverter.encodeBytesDefault(bytes, 1));
            assertArrayEquals(bytes, DataConverter.toBytes(plain));
        }
        byte[] text = "foobar".getBytes();
        // Offset 1 and length 3 take "oob" out of "foobar", which encodes to "b29i".
        assertEquals("b29i", DataConverter.encodeBase64(text, 1, 3));
        // Bytes 3 and 4 are "ba"; two bytes leave one padding character.
        assertEquals("YmE=", DataConverter.encodeBytesWithMode(text, 3, 2, 0));
    }

    @Test
    public void rangesOutsideTheBytesAreRefused() {
        byte[] bytes = new byte[4];
        try {
            // Offset 2 plus length 3 reaches past the four-byte array.
            DataConverter.encodeBase64(bytes, 2, 3);
            fail("three bytes read from two");
        } catch (CalendarException expected) {
        }
        try {
            DataConverter.encodeBytesWithMode(bytes, -1, 2, 1);
            fail("a negative offset was taken");
        } catch (CalendarException expected) {
        }
        try {
            DataConverter.encodeBytesDefault(null, 0);
            fail("no bytes were encoded");
        } catch (NullValueException expected) {
        }
    }
}
