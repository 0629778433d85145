package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** Names as a saved document writes them (a dictionary's keys and name values, through PdfContentStream2). */
public class PdfNameTest {

    private static String written(PdfName name) {
        ByteArrayStream out = new ByteArrayStream();
        name.writeTo(new PdfContentStream2(out));
        return new String(out.toArray(), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void delimitersWhiteSpaceAndTheNumberSignAreWrittenAsTwoHexDigits() {
        // ISO 32000-1 7.3.5, Table 4: the written names and the text they stand for
        assertEquals("/Lime#20Green", written(new PdfName("Lime Green")));
        assertEquals("/paired#28#29parentheses", written(new PdfName("paired()parentheses")));
        assertEquals("/The_Key_of_F#23_Minor", written(new PdfName("The_Key_of_F#_Minor")));
    }

    @Test
    public void aCharacterAboveOneByteIsWrittenAsItsUtf8Bytes() {
        assertEquals("/#E5#AE#8B#E4#BD#93", written(new PdfName("\u5b8b\u4f53")));
    }
}
