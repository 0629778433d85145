package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The ASCIIHexDecode filter as a stream's data is decoded (PDF 32000-1, 7.4.2): pairs of hex
 * digits in either case, white space skipped, '>' ends the data, a lone last digit is followed
 * by 0; any other character is an error, and the filter then gives no bytes.
 */
public class AsciiHexFilterTest {

    private static byte[] decode(String text) {
        PdfFilter filter = new AsciiHexFilter();
        return filter.decodeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    @Test
    public void decodesDigitPairsUpToTheEndMarker() {
        assertArrayEquals("Hello".getBytes(StandardCharsets.ISO_8859_1), decode("48 65\r\n6C6c\t6F>"));
        assertArrayEquals(new byte[] {(byte) 0xAB, 0x70}, decode("aB7>41"));
        assertArrayEquals(new byte[] {(byte) 0xFF}, decode("FF"));
    }

    @Test
    public void aCharacterThatIsNoDigitGivesNoBytes() {
        assertArrayEquals(new byte[0], decode("48G5>"));
    }
}
