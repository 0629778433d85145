package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import org.junit.Test;

/**
 * The CCITTFaxDecode filter (PDF 32000-1 7.4.6) on one-dimensional rows (K 0): modified Huffman
 * run codes of ITU-T T.4 (tables 2 and 3), white first, an optional end of line before a row,
 * Columns 1728 when the image gives no width, and black pixels 0 unless BlackIs1 is true.
 */
public class CcittFaxDecoderTest {

    /** The bits ('0'/'1', spaces ignored) packed from the highest bit, the last byte padded with 0. */
    private static byte[] bits(String text) {
        String digits = text.replace(" ", "");
        byte[] bytes = new byte[(digits.length() + 7) / 8];
        for (int i = 0; i < digits.length(); i++) {
            if (digits.charAt(i) == '1') {
                bytes[i / 8] |= (byte) (0x80 >> (i % 8));
            }
        }
        return bytes;
    }

    private static PdfDictionary5 image(int width, int height, PdfObject3 decodeParms) {
        PdfDictionary5 dictionary = new PdfDictionary5();
        if (width > 0) {
            dictionary.put("Width", new PdfNumber2(width));
        }
        dictionary.put("Height", new PdfNumber2(height));
        if (decodeParms != null) {
            dictionary.put("DecodeParms", decodeParms);
        }
        return dictionary;
    }

    private static byte[] hex(String digits) {
        return java.util.HexFormat.of().parseHex(digits);
    }

    @Test
    public void decodesModifiedHuffmanRowsWithMakeUpCodesAndEndOfLine() throws Exception {
        // EOL, white 4 black 4; then white 8 (the row ends on its width, no black run follows)
        byte[] data = bits("000000000001 1011 011 10011");
        assertArrayEquals(hex("f0ff"), CcittFaxDecoder.decodeBytes(image(8, 2, null), data));

        // no Width: a T.4 row of 1728; white 1664 + 36 (make-up, terminating), black 28
        byte[] row = CcittFaxDecoder.decodeBytes(image(0, 1, null), bits("011000 00010101 000011001100"));
        byte[] expected = new byte[216];
        Arrays.fill(expected, 0, 212, (byte) 0xFF);
        expected[212] = (byte) 0xF0;
        assertArrayEquals(expected, row);
    }

    @Test
    public void readsColumnsAndBlackIs1FromEachFormOfDecodeParms() throws Exception {
        byte[] data = bits("0111 11 0111 010 1000 00111"); // white 2 black 2 white 2 black 1 white 3; white 10
        byte[] blackIs1 = hex("32000000");

        PdfDictionary5 parms = new PdfDictionary5();
        parms.put("Columns", new PdfNumber2(10));
        parms.put("BlackIs1", new PdfBoolean(true));
        assertArrayEquals(blackIs1, CcittFaxDecoder.decodeBytes(image(8, 2, parms), data));

        PdfArray2 array = new PdfArray2();
        array.add(parms);
        assertArrayEquals(blackIs1, CcittFaxDecoder.decodeBytes(image(8, 2, array), data));

        PdfString text = new PdfString("<< /Columns 10\n/BlackIs1 true >>");
        assertArrayEquals(blackIs1, CcittFaxDecoder.decodeBytes(image(8, 2, text), data));

        parms.put("BlackIs1", new PdfBoolean(false));
        assertArrayEquals(hex("cdffffff"), CcittFaxDecoder.decodeBytes(image(8, 2, parms), data));
    }

    @Test
    public void rowsThatOnlyReadByteAlignedAreReadAgainAlignedAndBadSizesAreRefused() throws Exception {
        // white 4 black 4, then white 8 starting on the next byte
        byte[] data = bits("1011 011 0 10011");
        assertArrayEquals(hex("f0ff"), CcittFaxDecoder.decodeBytes(image(8, 2, null), data));
        // white 1 black 1 white 6; white 6 black 2: read unaligned the second row gives white 1 black 4
        // before it fails, and none of those black pixels stays
        byte[] aligned = bits("000111 010 1110 000 1110 11 00");
        assertArrayEquals(hex("bffc"), CcittFaxDecoder.decodeBytes(image(8, 2, null), aligned));

        PdfDictionary5 parms = new PdfDictionary5();
        parms.put("Columns", new PdfNumber2(-8));
        try {
            CcittFaxDecoder.decodeBytes(image(8, 2, parms), data);
            fail("negative Columns were taken");
        } catch (IllegalArgumentException expected) {
            assertEquals("Invalid Columns or Rows decode parameter", expected.getMessage());
        }
    }
}
