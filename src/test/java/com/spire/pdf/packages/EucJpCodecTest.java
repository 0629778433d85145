package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.charset.Charset;
import org.junit.Test;

/**
 * EUC-JP: ASCII in one byte, half-width katakana as SS2 (0x8E) and a byte, JIS X 0208 as two
 * bytes from 0xA1 up (the row and cell with the high bit set).
 */
public class EucJpCodecTest {

    private static final String TEXT = "A\uFF71\u65E5\u672C"; // A, half-width katakana a, "Nihon"
    private static final byte[] BYTES = {0x41, (byte) 0x8E, (byte) 0xB1,
            (byte) 0xC6, (byte) 0xFC, (byte) 0xCB, (byte) 0xDC};

    @Test
    public void encodesAndDecodesTheThreeByteKinds() {
        EucJpCodec codec = new EucJpCodec();
        char[] chars = TEXT.toCharArray();
        assertArrayEquals(BYTES, codec.encodeAll(chars));
        assertEquals(TEXT, new String(codec.decodeAll(BYTES)));
        assertEquals(7, codec.countBytes(chars, 0, chars.length));
        assertEquals(4, codec.countChars(BYTES, 0, BYTES.length));
        assertEquals("\u65E5", new String(codec.decodeToChars(BYTES, 3, 2)));
    }

    @Test
    public void leadByteWaitsForItsTrailAcrossCalls() {
        ByteCharDecoder decoder = new EucJpCodec().asEncoderStream();
        char[] out = new char[4];
        assertEquals(0, decoder.getCharsNoFlush(BYTES, 3, 1, out, 0));
        assertEquals(1, decoder.getCharsNoFlush(BYTES, 4, 1, out, 0));
        assertEquals('\u65E5', out[0]);
        assertEquals(0, decoder.getCharCountNoFlush(BYTES, 5, 1));
        assertEquals(1, decoder.getCharCountNoFlush(BYTES, 6, 1));
    }

    @Test
    public void countsAsManyCharactersAsTheBytesDecodeTo() {
        EucJpCodec codec = new EucJpCodec();
        // a two-byte character followed by single bytes, and single bytes around one
        for (String text : new String[] {"\u65E5AB", "AB\u65E5C", "\uFF71xy\u672Cz"}) {
            byte[] bytes = text.getBytes(Charset.forName("EUC-JP"));
            assertEquals(text.length(), codec.countChars(bytes, 0, bytes.length));
            assertEquals(text, new String(codec.decodeAll(bytes)));
        }
    }

    @Test
    public void rangesOutsideTheArrayAreRefused() {
        EucJpCodec codec = new EucJpCodec();
        try {
            codec.decodeToChars(BYTES, 5, 3);
            fail("a range past the end was decoded");
        } catch (CalendarException expected) {
        }
        try {
            codec.encodeRangeToBytes(TEXT.toCharArray(), -1, 1);
            fail("a negative offset was encoded");
        } catch (CalendarException expected) {
        }
        try {
            codec.decodeAll(null);
            fail("null bytes were decoded");
        } catch (NullValueException expected) {
        }
    }
}
