package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Objects read from a PDF file by its reader's parser: a hexadecimal string gives the bytes its
 * digit pairs stand for, white space left out and a last odd digit followed by 0 (ISO 32000-1
 * 7.3.4.3), and a literal string its bytes with its escapes undone, a backslash at the end of a
 * line leaving out both, whether the line ends in CR LF or LF (7.3.4.2, 7.2.3).
 */
public class PdfObjectParserTest {

    /** The object at the start of a file (its cross-reference offset isn't a number, so the reader reads no table). */
    private static PdfObject3 read(String object) throws Exception {
        byte[] file = (object + "\nstartxref\n/none\n%%EOF\n").getBytes("ISO-8859-1");
        ByteArrayStream source = new ByteArrayStream(file);
        ObjectResolver security = new ObjectResolver();
        PdfObjectParser parser = new PdfDocumentReader(source, security).getParser();
        parser.seekTo(0);
        return parser.readObject();
    }

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void hexadecimalStringsGiveTheBytesOfTheirDigits() throws Exception {
        PdfDictionary5 dictionary = (PdfDictionary5) read(
                "<< /T <4E6F762073686D6F7A206B6120706F702E> /W <48 65 6c\n6C 6F> /A <901FA3> /O <901FA> /L (Hello) >>");
        assertEquals("Nov shmoz ka pop.", dictionary.getString("T").getValue());
        assertEquals("Hello", dictionary.getString("W").getValue());
        assertArrayEquals(bytes(0x90, 0x1F, 0xA3), dictionary.getString("A").getBytes());
        assertArrayEquals(bytes(0x90, 0x1F, 0xA0), dictionary.getString("O").getBytes());
        assertEquals("Hello", dictionary.getString("L").getValue());
    }

    @Test
    public void aHexadecimalStringWithAByteOrderMarkIsUtf16() throws Exception {
        PdfArray2 array = (PdfArray2) read("[<FEFF00410308> <>]");
        assertEquals("A\u0308", ((PdfString) array.get(0)).getValue());
        assertEquals("", ((PdfString) array.get(1)).getValue());
    }

    @Test
    public void aBackslashAtALineEndJoinsTheLines() throws Exception {
        // the example of ISO 32000-1 7.3.4.2, its first line ended by CR LF and its second by LF
        PdfString string = (PdfString) read("(These \\\r\ntwo strings \\\nare the same.)");
        assertEquals("These two strings are the same.", string.getValue());
    }
}
