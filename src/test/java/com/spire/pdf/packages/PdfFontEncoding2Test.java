package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;
import org.junit.Test;

/**
 * The text of a simple font with a Differences array, as PdfTextLayouter.processText hands it to
 * decodeEscapes: a code the array names takes its glyph's character, and an escape left in the
 * string is the character it stands for (ISO 32000-1 7.3.4.2, Table 3: \n LINE FEED, \r CARRIAGE
 * RETURN, \( and \) the parentheses, \\ the backslash).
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
}
