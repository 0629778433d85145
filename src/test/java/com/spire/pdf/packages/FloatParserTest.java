package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A content stream's number operands (a colour's components, read by PdfPageBase) as
 * FloatParser.tryParseFloat reads them: the real numbers of ISO 32000-1 7.3.3, with a sign, a
 * leading or trailing point, give the JDK's value; text that is no number gives false and 0.
 */
public class FloatParserTest {

    @Test
    public void readsThePdfNumberForms() {
        for (String text : new String[] {"+17", "-98", "0", "34.5", "-3.62", "+123.6", "4.", "-.002", "0.0"}) {
            float[] result = {-1f};
            assertTrue(text, FloatParser.tryParseFloat(text, result));
            assertEquals(text, Float.parseFloat(text), result[0], 0f);
        }
    }

    @Test
    public void textThatIsNoNumberGivesFalseAndZero() {
        for (String text : new String[] {"", "-", "1.2.3", "/DeviceRGB"}) {
            float[] result = {-1f};
            assertFalse(text, FloatParser.tryParseFloat(text, result));
            assertEquals(text, 0f, result[0], 0f);
        }
    }
}
