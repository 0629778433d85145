package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;

/**
 * A stream read from a PDF gives its data through the filters its dictionary names
 * (ISO 32000-1, 7.4), and a FlateDecode stream through the PNG predictor its DecodeParms name,
 * the entry beside it where a filter array has one for each filter.
 */
public class PdfStreamTest {

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    private static byte[] zlib(byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(out)) {
            deflater.write(data);
        }
        return out.toByteArray();
    }

    private static PdfStream stream(PdfObject3 filter, byte[] data) {
        PdfStream stream = new PdfStream();
        stream.setItem("Filter", filter);
        stream.setContent(data);
        return stream;
    }

    /** DecodeParms as a dictionary, or in an array beside a filter array (7.3.8.2). */
    private static PdfStream predicted(int predictor, byte[] rows, boolean inArrays) throws Exception {
        PdfDictionary5 parms = new PdfDictionary5();
        parms.setItem("Predictor", new PdfNumber2(predictor));
        parms.setItem("Colors", new PdfNumber2(3));
        parms.setItem("Columns", new PdfNumber2(2));
        PdfArray2 filters = new PdfArray2();
        filters.add(new PdfName("FlateDecode"));
        PdfArray2 parmsArray = new PdfArray2();
        parmsArray.add(parms);
        PdfStream stream = stream(inArrays ? filters : new PdfName("FlateDecode"), zlib(rows));
        stream.setItem("DecodeParms", inArrays ? parmsArray : parms);
        return stream;
    }

    @Test
    public void filtersDecodeTheirData() {
        byte[] hello = "hello".getBytes(StandardCharsets.US_ASCII);
        byte[] zlibHello = bytes(0x78, 0x9C, 0xCB, 0x48, 0xCD, 0xC9, 0xC9, 0x07, 0x00, 0x06, 0x2C, 0x02, 0x15);
        assertArrayEquals(hello, stream(new PdfName("FlateDecode"), zlibHello).getDecodedBytes());

        // The LZWDecode example of ISO 32000-1, 7.4.4.2: codes 256 45 258 258 65 259 66 257.
        assertArrayEquals("-----A---B".getBytes(StandardCharsets.US_ASCII),
                stream(new PdfName("LZWDecode"), bytes(0x80, 0x0B, 0x60, 0x50, 0x22, 0x0C, 0x0C, 0x85, 0x01)).getDecodedBytes());

        // A filter array is applied in its order.
        StringBuilder hex = new StringBuilder();
        for (byte b : zlibHello) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        PdfArray2 chain = new PdfArray2();
        chain.add(new PdfName("ASCIIHexDecode"));
        chain.add(new PdfName("FlateDecode"));
        assertArrayEquals(hello, stream(chain, hex.append('>').toString().getBytes(StandardCharsets.US_ASCII)).getDecodedBytes());
    }

    @Test
    public void pngPredictorRowsAreUndone() throws Exception {
        // Three colours of 8 bits, two columns: six bytes a row, each after its filter type byte.
        byte[] rows = bytes(
                1, 200, 20, 30, 100, 5, 250, // Sub: each byte plus the one three to its left
                2, 1, 1, 1, 1, 1, 1,         // Up: plus the byte above
                3, 0, 0, 0, 0, 0, 0,         // Average: plus half of left + above, rounded down
                0, 9, 8, 7, 6, 5, 4);        // None
        byte[] pixels = bytes(
                200, 20, 30, 44, 25, 24,
                201, 21, 31, 45, 26, 25,
                100, 10, 15, 72, 18, 20,
                9, 8, 7, 6, 5, 4);
        assertArrayEquals(pixels, predicted(12, rows, false).getDecodedBytes());
        assertArrayEquals(pixels, predicted(12, rows, true).getDecodedBytes());

        // DecodeParms as an indirect object (7.3.10): the dictionary it refers to
        PdfStream indirect = predicted(12, rows, false);
        indirect.setItem("DecodeParms", new PdfReference2(indirect.getEntry("DecodeParms")));
        assertArrayEquals(pixels, indirect.getDecodedBytes());
    }

    @Test
    public void eachFilterOfAChainTakesItsOwnDecodeParms() throws Exception {
        // 7.3.8.2: one DecodeParms entry for each filter, null where a filter takes none
        byte[] rows = bytes(2, 1, 2, 3, 2, 1, 1, 1); // Up, three columns: 1 2 3, then 2 3 4
        StringBuilder hex = new StringBuilder();
        for (byte b : zlib(rows)) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        PdfArray2 chain = new PdfArray2();
        chain.add(new PdfName("ASCIIHexDecode"));
        chain.add(new PdfName("FlateDecode"));
        PdfDictionary5 parms = new PdfDictionary5();
        parms.setItem("Predictor", new PdfNumber2(12));
        parms.setItem("Columns", new PdfNumber2(3));
        PdfArray2 parmsArray = new PdfArray2();
        parmsArray.add(new SecurityState());
        parmsArray.add(parms);
        PdfStream stream = stream(chain, hex.append('>').toString().getBytes(StandardCharsets.US_ASCII));
        stream.setItem("DecodeParms", parmsArray);
        assertArrayEquals(bytes(1, 2, 3, 2, 3, 4), stream.getDecodedBytes());

        // 7.3.10: the filter array given as an indirect object still pairs each filter with its entry
        stream.setItem("Filter", new PdfReference2(chain));
        assertArrayEquals(bytes(1, 2, 3, 2, 3, 4), stream.getDecodedBytes());
        // and an entry of the DecodeParms array given as an indirect object is the dictionary it refers to
        parmsArray.removeAt(1);
        parmsArray.add(new PdfReference2(parms));
        assertArrayEquals(bytes(1, 2, 3, 2, 3, 4), stream.getDecodedBytes());
        // a filter named twice takes the entry at each of its places: [/FlateDecode /FlateDecode]
        chain.removeAt(0);
        chain.insert(0, new PdfName("FlateDecode"));
        stream = stream(chain, zlib(zlib(rows)));
        stream.setItem("DecodeParms", parmsArray);
        assertArrayEquals(bytes(1, 2, 3, 2, 3, 4), stream.getDecodedBytes());

        // Table 8: without a Predictor entry the data are as they were (predictor 1)
        parms.removeEntry("Predictor");
        assertArrayEquals(rows, stream.getDecodedBytes());
    }

    @Test
    public void unsupportedInputIsRefused() throws Exception {
        try {
            stream(new PdfName("JBIG2Decode"), bytes(0)).getDecodedBytes();
            fail("an unknown filter");
        } catch (PdfParseException expected) {
        }
        try {
            predicted(2, bytes(1, 2, 3, 4, 5, 6), false).getDecodedBytes();
            fail("the TIFF predictor");
        } catch (PdfParseException expected) {
        }
        try {
            predicted(12, bytes(5, 1, 2, 3, 4, 5, 6), false).getDecodedBytes();
            fail("a PNG filter type past 4");
        } catch (ArgumentException expected) {
        }
    }

    /**
     * A ToUnicode stream two fonts share (as a writer that merges equal objects leaves it) gives
     * each font its CMap: the first font's CMap reader closes the stream's data, and the second
     * font takes the stream's bytes afresh where that data can no longer be read.
     */
    @Test
    public void aToUnicodeStreamSharedByTwoFontsGivesBothTheirCMap() throws Exception {
        PdfStream toUnicode = new PdfStream();
        toUnicode.setContent("begincmap 1 beginbfchar <41> <0042> endbfchar endcmap".getBytes(StandardCharsets.US_ASCII));
        CMapParser[] maps = new CMapParser[2];
        for (int i = 0; i < 2; i++) {
            PdfDictionary5 font = new PdfDictionary5();
            font.setItem("Subtype", new PdfName("TrueType"));
            font.setItem("BaseFont", new PdfName("Shared"));
            font.setItem("ToUnicode", new PdfReference2(toUnicode));
            maps[i] = PdfFont2.createFont(font, null).getToUnicode();
        }
        assertEquals(maps[0].forwardMap, maps[1].forwardMap);
    }
}
