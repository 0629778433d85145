/*
 * Checks CodePageEncoding against fixed byte sequences: the single-byte pages through their upper
 * half and '?' replacement, the Unicode encodings through their byte order and preambles, and the
 * lookups that must throw.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The code page encodings text goes through: Windows-1252 (PDF's WinAnsi), code page 437 (zip
 * entry names), UTF-8 (XML parts), UTF-16 (PDF text strings) and UTF-32, each with the byte
 * layout its standard fixes, looked up by number and by name.
 */
public class CodePageEncodingTest {

    /**
     * Package-visible so CompositeGlyphTest can import it; the narrowing cast keeps the low eight
     * bits, so unsigned literals such as 0xE9 can be written as they appear in a byte table.
     */
    static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    /**
     * Always decodes the whole array from offset 0.
     */
    private static String decode(CodePageEncoding encoding, int... values) {
        return encoding.decodeRangeToString(bytes(values), 0, values.length);
    }

    @Test
    public void singleByteCodePagesMapTheirUpperHalf() {
        CodePageEncoding cp1252 = CodePageEncoding.forCodePage(1252);
        assertArrayEquals(bytes(0x80, 0x61, 0xE9), cp1252.encodeString("\u20ACa\u00E9"));
        assertEquals("\u20AC\u201CA", decode(cp1252, 0x80, 0x93, 0x41));
        CodePageEncoding cp437 = CodePageEncoding.forCodePage(437);
        // Code page 437 maps the same byte 0x80 to a different character than Windows-1252 does,
        // so the lookup must return distinct tables.
        assertEquals("\u00C7\u00DFA", decode(cp437, 0x80, 0xE1, 0x41));
        assertArrayEquals(bytes(0x80, 0xE1), cp437.encodeString("\u00C7\u00DF"));
        // what a code page cannot hold becomes '?'
        assertArrayEquals(bytes(0xE9, 0x3F), CodePageEncoding.forCodePage(28591).encodeString("\u00E9\u20AC"));
        assertArrayEquals(bytes(0x3F, 0x41), CodePageEncoding.asciiEncoding().encodeString("\u00E9A"));
        assertEquals(1252, CodePageEncoding.forName("windows-1252").getCodePage());
    }

    @Test
    public void unicodeEncodingsLayOutCodeUnitsAndMarks() {
        CodePageEncoding utf8 = CodePageEncoding.forName("utf-8");
        assertEquals(65001, utf8.getCodePage());
        // U+20AC takes three UTF-8 bytes, and the surrogate pair for U+1F600 must become one
        // four-byte sequence, not two three-byte ones.
        assertArrayEquals(bytes(0xE2, 0x82, 0xAC, 0xF0, 0x9F, 0x98, 0x80), utf8.encodeString("\u20AC\uD83D\uDE00"));
        assertEquals("\u20AC", decode(utf8, 0xE2, 0x82, 0xAC));
        // The count is 3 for U+20AC plus 1 for 'a', and it includes no preamble.
        assertEquals(4, CodePageEncoding.utf8NoBom().countBytesOfString("\u20ACa"));
        assertArrayEquals(bytes(0xEF, 0xBB, 0xBF), CodePageEncoding.utf8Bom().createPreamble());
        assertArrayEquals(new byte[0], CodePageEncoding.utf8NoBom().createPreamble());

        // Code page 1201 is big-endian UTF-16, so 'A' is written as 00 41; 1200 below reverses
        // each pair.
        assertArrayEquals(bytes(0x00, 0x41, 0x20, 0xAC), CodePageEncoding.forCodePage(1201).encodeString("A\u20AC"));
        assertArrayEquals(bytes(0xFE, 0xFF), CodePageEncoding.utf16BE().createPreamble());
        assertArrayEquals(bytes(0x41, 0x00, 0xAC, 0x20), CodePageEncoding.forCodePage(1200).encodeString("A\u20AC"));
        assertArrayEquals(bytes(0xFF, 0xFE), CodePageEncoding.utf16LE().createPreamble());
        // UTF-32 joins a surrogate pair into one code point
        assertArrayEquals(bytes(0x41, 0, 0, 0, 0x00, 0xF6, 0x01, 0x00),
                CodePageEncoding.forCodePage(12000).encodeString("A\uD83D\uDE00"));
        // Code page 12001 is the big-endian form of the UTF-32 layout shown above.
        assertArrayEquals(bytes(0, 0, 0, 0x41), CodePageEncoding.forCodePage(12001).encodeString("A"));

        // The byte 0x80 decodes through Windows-1252 to U+20AC, which is then re-encoded as UTF-8.
        assertArrayEquals(bytes(0xE2, 0x82, 0xAC),
                CodePageEncoding.transcode(CodePageEncoding.forCodePage(1252), utf8, bytes(0x80)));
    }

    @Test
    public void badCodePagesAndShortBuffersAreRefused() {
        try {
            CodePageEncoding.forCodePage(65536);
            fail("code page 65536 was found");
        } catch (CalendarException expected) {
        }
        try {
            CodePageEncoding.forCodePage(1);       // CP_OEMCP: a system setting, not a code page
            fail("code page 1 was found");
        } catch (ArgumentException expected) {
        }
        try {
            // One char is to be encoded into a two-byte window, but U+20AC needs three bytes, so
            // the call must throw rather than write a partial sequence.
            CodePageEncoding.utf8NoBom().encodeLimited("\u20AC".toCharArray(), 0, 1, new byte[2], 0, 2);
            fail("three bytes were put into two");
        } catch (ArgumentException expected) {
        }
    }
}
