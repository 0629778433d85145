/*
 * Tests that HeaderWriter encodes text into the ByteArrayStream under it and writes the UTF-8 byte
 * order mark at most once. The first test writes a long string, flushes, writes a slice of a char
 * array and a single char, then closes. It then checks that closing also closes the stream and
 * that the bytes are one preamble followed by all the text. It also covers an encoding without a
 * preamble and a stream that already holds bytes. The second test checks the argument errors and
 * that writing after close throws.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/**
 * The text writer under the XML parts of a written document: text is encoded through its
 * buffers in order, and the encoding's preamble (the UTF-8 byte order mark) goes out once,
 * before the first bytes, and not onto a stream that already holds some.
 */
public class HeaderWriterTest {

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void textGoesOutWholeAfterOnePreamble() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 120; i++) {
            // The pattern is exactly 13 chars long, so i % 13 repeats it, mixing one-byte ASCII,
            // two-byte é and three-byte 中 in UTF-8.
            text.append("<w:t>\u00e9\u4e2d</w:t>".charAt(i % 13));
        }
        String longText = text.toString() + text + text + text + text;   // past the 256-char buffer
        ByteArrayStream part = new ByteArrayStream();
        // Nothing written yet and the encoding has a preamble, so the BOM is expected before the
        // first bytes.
        HeaderWriter writer = new HeaderWriter(part, CodePageEncoding.utf8Bom(), 1);
        writer.write(longText);
        writer.flush();
        writer.write("xyz\u00e9\u4e2dq".toCharArray(), 1, 4);
        writer.write('!');
        writer.close();
        assertFalse(part.isOpen());
        assertArrayEquals(utf8("\uFEFF" + longText + "yz\u00e9\u4e2d!"), part.toArray());

        part = new ByteArrayStream();
        writer = new HeaderWriter(part, CodePageEncoding.utf8NoBom());
        writer.write(longText);
        writer.close();
        assertArrayEquals(utf8(longText), part.toArray());

        part = new ByteArrayStream();
        // Once the stream holds a byte, the writer must not put a preamble in the middle of
        // existing content.
        part.write(new byte[] {'<'}, 0, 1);
        writer = new HeaderWriter(part, CodePageEncoding.utf8Bom());
        writer.write("a/>");
        writer.close();
        assertArrayEquals(utf8("<a/>"), part.toArray());
    }

    @Test
    public void refusesRangesOutsideTheCharactersAndWritesAfterClosing() {
        HeaderWriter writer = new HeaderWriter(new ByteArrayStream(), CodePageEncoding.utf8Bom());
        char[] chars = "abc".toCharArray();
        // The first two ranges have a negative offset or count; {2, 2} ends at 4, past the three
        // chars.
        int[][] ranges = {{-1, 1}, {0, -1}, {2, 2}};
        for (int[] range : ranges) {
            try {
                writer.write(chars, range[0], range[1]);
                fail("range " + range[0] + ", " + range[1]);
            } catch (ArgumentException expected) {
                // Only the range past the end throws exactly ArgumentException; the negative
                // values throw a subclass of it.
                assertEquals(range[0] == 2, expected.getClass() == ArgumentException.class);
            }
        }
        try {
            writer.write(null, 0, 0);
            fail("no characters");
        } catch (NullValueException expected) {
        }
        writer.close();
        try {
            writer.write("a");
            fail("written after closing");
        } catch (ObjectDisposedException expected) {
        }
    }
}
