package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Rounding as the library's layout arithmetic does it, to .NET's Math rules: MidpointRounding
 * ToEven (0) takes a midpoint to the even neighbour, AwayFromZero (1) away from zero; Truncate
 * and Ceiling go towards zero and up.
 */
public class PdfMathTest {

    @Test
    public void midpointsRoundByTheirMode() {
        double[] values = {2.5, 3.5, -2.5, -3.5, 0.5, -0.5, 2.4999, -1.6};
        double[] toEven = {2, 4, -2, -4, 0, -0.0, 2, -2};
        double[] awayFromZero = {3, 4, -3, -4, 1, -1, 2, -2};
        double[] truncated = {2, 3, -2, -3, 0, -0.0, 2, -1};
        double[] ceiling = {3, 4, -2, -3, 1, -0.0, 3, -1};
        for (int i = 0; i < values.length; i++) {
            double value = values[i];
            assertEquals("to even " + value, toEven[i], PdfMath.PDFRound(value, 0, (short) 0), 0);
            assertEquals("away from zero " + value, awayFromZero[i], PdfMath.PDFRound(value, 0, (short) 1), 0);
            assertEquals("truncate " + value, truncated[i], PdfMath.truncate(value), 0);
            assertEquals("ceiling " + value, ceiling[i], PdfMath.ceil(value), 0);
        }
        assertEquals(Double.NaN, PdfMath.PDFRound(Double.NaN, 0, (short) 0), 0);
    }

    @Test
    public void anUnknownRoundingModeIsRefused() {
        try {
            PdfMath.PDFRound(1.5, 0, (short) 2);
            fail("mode 2");
        } catch (ArgumentException expected) {
        }
        try {
            PdfMath.roundToScale(1.5, 16);
            fail("16 decimals");
        } catch (ArgumentException expected) {
        }
    }
}
