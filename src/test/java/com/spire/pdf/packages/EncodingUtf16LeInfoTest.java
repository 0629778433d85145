package com.spire.pdf.packages;

import static java.nio.charset.StandardCharsets.UTF_16BE;
import static java.nio.charset.StandardCharsets.UTF_16LE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * UTF-16 as the library takes it (CodePageEncoding.utf16BE and utf16LE): both byte orders code
 * text as the JDK's UTF-16BE and UTF-16LE do, surrogate pairs included, transcode into each other
 * (as PdfStream.readDecodedStream does) and name their byte order marks; an odd last byte and a
 * lone surrogate become U+FFFD.
 */
public class EncodingUtf16LeInfoTest {

    @Test
    public void bothByteOrdersCodeAsTheJdkAndTranscodeIntoEachOther() {
        String text = "Gr\u00fc\u00dfe, \u4e2d\u6587 \ud83d\ude00 end";
        byte[] bigEndian = text.getBytes(UTF_16BE);
        byte[] littleEndian = text.getBytes(UTF_16LE);
        CodePageEncoding be = CodePageEncoding.utf16BE();
        CodePageEncoding le = CodePageEncoding.utf16LE();
        assertArrayEquals(bigEndian, be.encodeString(text));
        assertArrayEquals(littleEndian, le.encodeString(text));
        assertEquals(text, be.decodeString(bigEndian));
        assertEquals(text, le.decodeString(littleEndian));
        assertArrayEquals(bigEndian, CodePageEncoding.transcode(le, be, littleEndian));
        assertArrayEquals(new byte[] {(byte) 0xFE, (byte) 0xFF}, be.createPreamble());
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xFE}, le.createPreamble());
    }

    @Test
    public void anOddLastByteAndALoneSurrogateBecomeTheReplacementCharacter() {
        assertEquals("A\ufffd", CodePageEncoding.utf16BE().decodeString(new byte[] {0, 0x41, 0x42}));
        assertEquals("A\ufffd", CodePageEncoding.utf16LE().decodeString(new byte[] {0x41, 0, 0x42}));
        String lone = "a\udc00b";
        assertArrayEquals(lone.getBytes(UTF_16BE), CodePageEncoding.utf16BE().encodeString(lone));
        byte[] loneBytes = {0, 0x61, (byte) 0xDC, 0, 0, 0x62, (byte) 0xD8, 0x3D, (byte) 0xDE, 0, (byte) 0xD8, 0x3D};
        assertEquals(new String(loneBytes, UTF_16BE), CodePageEncoding.utf16BE().decodeString(loneBytes));
    }
}
