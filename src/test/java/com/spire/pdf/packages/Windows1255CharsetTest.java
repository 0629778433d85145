package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.Charset;
import org.junit.Test;

/**
 * Code page 1255 (Hebrew), as CodePageEncoding hands it out by number: every byte the code page
 * defines decodes to the character the JDK's windows-1255 gives and encodes back to that byte.
 */
public class Windows1255CharsetTest {

    @Test
    public void definedBytesMapBothWaysAsTheCodePageFixes() {
        CodePageEncoding cp1255 = CodePageEncoding.forCodePage(1255);
        Charset jdk = Charset.forName("windows-1255");
        int defined = 0;
        for (int b = 0; b < 256; b++) {
            byte[] one = {(byte) b};
            String expected = new String(one, jdk);
            if (expected.charAt(0) == '\uFFFD') {
                continue;                  // a byte the code page leaves undefined
            }
            defined++;
            assertEquals("byte " + b, expected, cp1255.decodeRangeToString(one, 0, 1));
            assertArrayEquals("char " + (int) expected.charAt(0), one, cp1255.encodeString(expected));
        }
        assertEquals(233, defined);
        // euro sign, alef, and a character the code page cannot hold ('?')
        assertArrayEquals(new byte[] {(byte) 0x80, (byte) 0xE0, 0x3F, 0x41},
                cp1255.encodeString("\u20AC\u05D0\u4E00A"));
    }
}
