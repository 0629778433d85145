package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** Numbers as a saved document writes them (dictionary values and content operands, through PdfContentStream2). */
public class PdfNumber2Test {

    private static String written(PdfNumber2 number) {
        ByteArrayStream out = new ByteArrayStream();
        number.writeTo(new PdfContentStream2(out));
        return new String(out.toArray(), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void realsAreWrittenInPlainDecimalFormNearZeroAndLarge() {
        // ISO 32000-1 7.3.3: digits with an optional sign and period, never an exponent;
        // each value read back stands within the four decimals the writer keeps
        double[] values = {1e20, 123456.789, -2.5, 0.1f, 1.5e-5, -1e-7, 3e9};
        for (double value : values) {
            String text = written(new PdfNumber2(value));
            assertTrue(text, text.matches("[+-]?\\d+(\\.\\d+)?"));
            assertTrue(text, new BigDecimal(value).subtract(new BigDecimal(text)).abs().compareTo(new BigDecimal("0.00005")) <= 0);
        }
        assertEquals("0", written(new PdfNumber2(-1e-7)));
        assertEquals("3000000000", written(new PdfNumber2(3000000000L)));
    }
}
