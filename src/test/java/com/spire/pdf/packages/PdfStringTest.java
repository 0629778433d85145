package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * PDF strings (ISO 32000-1, 7.3.4): a literal string's escapes (Table 3, octal \ddd of one to three digits, a backslash
 * before a line end joins the lines) and the escapes written back; a hexadecimal string's digits
 * two to a byte, white space ignored, an odd last digit followed by 0, FE FF marking UTF-16BE.
 */
public class PdfStringTest {

    private static byte[] latin1(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Test
    public void literalEscapesAreUndoneAndWritten() {
        assertArrayEquals(latin1("a\n\r\t\b\f()\\A\u00ffxz"),
                PdfString.unescapeLiteral("a\\n\\r\\t\\b\\f\\(\\)\\\\\\101\\377x\\\nz"));
        assertArrayEquals(latin1("xz"), PdfString.unescapeLiteral("x\\\r\nz"));
        // an octal escape of one or two digits, ended by a character that is no octal digit
        assertArrayEquals(latin1("\u0000a\n8\u00538"), PdfString.unescapeLiteral("\\0a\\128\\1238"));
        assertArrayEquals(latin1("a\\(\\)\\\\\\r\n"), PdfString.escapeBytes(latin1("a()\\\r\n")));
    }

    @Test
    public void hexDigitsMakeBytes() {
        PdfString hello = new PdfString("48 65\n6c6C 6F7", false);
        assertArrayEquals(latin1("Hellop"), hello.getBytes());
        assertEquals("Hellop", hello.getText());
        assertEquals("H\u00e9", new PdfString("FEFF004800E9", false).getText());
    }
}
