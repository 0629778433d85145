package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;
import org.junit.Test;

/**
 * The text of a simple font with a Differences array, as PdfTextLayouter.processText hands it to
 * decodeEscapes: a code the array names takes its glyph's character, and an escape left in the
 * string is the character it stands for (ISO 32000-1 7.3.4.2, Table 3: \n LINE FEED, \r CARRIAGE
 * RETURN, \( and \) the parentheses, \\ the backslash). A base encoding named by the font
 * names its codes as the WIN and MAC columns of ISO 32000-1 Annex D.2 give them, the names an
 * embedded program's glyphs are looked up by.
 */
public class PdfFontEncoding2Test {

    @Test
    public void differencesAndEscapesAreDecoded() {
        PdfArray2 differences = new PdfArray2();
        differences.add(new PdfNumber2(65));
        differences.add(new PdfName("B"));
        PdfDictionary5 encoding = new PdfDictionary5();
        encoding.put("Differences", differences);
        PdfDictionary5 font = new PdfDictionary5();
        font.put("Encoding", encoding);
        PdfFontEncoding2 fontEncoding = new PdfFontEncoding2("Type1", font, encoding, "Helvetica", new Hashtable<String, CMapParser>());

        assertEquals("xB", fontEncoding.decodeEscapes("xA"));
        assertEquals("one\ntwo\rthree", fontEncoding.decodeEscapes("one\\ntwo\\rthree"));
        assertEquals("f(x) \\ 2", fontEncoding.decodeEscapes("f\\(x\\) \\\\ 2"));
    }

    @Test
    public void baseEncodingsNameTheirCodesAsAnnexDDoes() {
        Object[][] win = {{0x27, "quotesingle"}, {0x60, "grave"}, {0x80, "Euro"}, {0x8A, "Scaron"}, {0x93, "quotedblleft"},
                {0x95, "bullet"}, {0xA0, "space"}, {0xA4, "currency"}, {0xAD, "hyphen"}, {0xD8, "Oslash"}, {0xDF, "germandbls"},
                {0xE4, "adieresis"}, {0xFF, "ydieresis"}};
        EncodingMap4 winAnsi = encoding("WinAnsiEncoding").glyphEncoding;
        for (Object[] entry : win) {
            assertEquals(entry[1], winAnsi.getName((Integer) entry[0]));
        }
        Object[][] mac = {{0x27, "quotesingle"}, {0x60, "grave"}, {0x8A, "adieresis"}, {0xA5, "bullet"}, {0xA7, "germandbls"},
                {0xAF, "Oslash"}, {0xCA, "space"}, {0xD2, "quotedblleft"}, {0xD8, "ydieresis"}, {0xDB, "currency"},
                {0xDE, "fi"}, {0xF5, "dotlessi"}, {0xFF, "caron"}};
        int[] macRoman = encoding("MacRomanEncoding").getEncodingTable();
        for (Object[] entry : mac) {
            assertEquals(entry[1], FontEncodingTable.getNameOfCode(macRoman[(Integer) entry[0]]));
        }
    }

    // WinAnsiEncoding's unused codes above 040 are the bullet as well (Annex D.2, Table D.2, note 6), as a
    // writer may set one at 0177; the bullet's own code stays 0225
    @Test
    public void unusedWinAnsiCodesAreTheBullet() {
        EncodingMap4 winAnsi = encoding("WinAnsiEncoding").glyphEncoding;
        assertEquals("bullet", winAnsi.getName(0x7F));
        assertEquals("bullet", winAnsi.getName(0x81));
        assertEquals(0x95, winAnsi.getCode("bullet"));
    }

    private static PdfFontEncoding2 encoding(String name) {
        return new PdfFontEncoding2("TrueType", null, new PdfName(name), "Arial", new Hashtable<String, CMapParser>());
    }
}
