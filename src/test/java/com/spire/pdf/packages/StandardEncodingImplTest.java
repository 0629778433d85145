package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import org.junit.Test;

/**
 * A simple font whose encoding is named StandardEncoding reads its codes as the STD column of
 * ISO 32000-1 Annex D.2 names them (the glyph names text extraction turns into characters).
 */
public class StandardEncodingImplTest {

    @Test
    public void namesTheCodesOfTheStandardLatinEncoding() {
        EncodingMap4 encoding = new PdfFontEncoding2("Type1", null, new PdfName("StandardEncoding"), "Times-Roman",
                new Hashtable<String, CMapParser>()).glyphEncoding;
        Object[][] specimen = {
                {0x20, "space"}, {0x27, "quoteright"}, {0x2D, "hyphen"}, {0x41, "A"}, {0x60, "quoteleft"},
                {0x7E, "asciitilde"}, {0xA1, "exclamdown"}, {0xA4, "fraction"}, {0xA6, "florin"},
                {0xA8, "currency"}, {0xA9, "quotesingle"}, {0xAE, "fi"}, {0xAF, "fl"}, {0xB4, "periodcentered"},
                {0xBF, "questiondown"}, {0xC1, "grave"}, {0xCA, "ring"}, {0xCD, "hungarumlaut"}, {0xCF, "caron"},
                {0xD0, "emdash"}, {0xE1, "AE"}, {0xE3, "ordfeminine"}, {0xE8, "Lslash"}, {0xEB, "ordmasculine"},
                {0xF1, "ae"}, {0xF5, "dotlessi"}, {0xFA, "oe"}, {0xFB, "germandbls"}};
        for (Object[] entry : specimen) {
            assertEquals(entry[1], encoding.getName((Integer) entry[0]));
            assertEquals(entry[0], encoding.getCode((String) entry[1]));
        }
        // codes the encoding leaves out: controls, DEL, 0x80-0xA0 and the gaps among the accents
        for (int code : new int[] {0x00, 0x1F, 0x7F, 0x80, 0x9F, 0xA0, 0xB0, 0xB5, 0xBE, 0xC0, 0xC9, 0xCC, 0xE0,
                0xE2, 0xE4, 0xF0, 0xF2, 0xFF}) {
            assertEquals(".notdef", encoding.getName(code));
        }
        // 95 printable ASCII places and 54 above them
        assertEquals(149, encoding.codeToName.size());
    }
}
