package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.geom.AffineTransform;
import org.junit.Test;

/**
 * A soft mask's Matte, as PdfImage3 and XObjectRenderer read it (toByteArray) and take an image's
 * colour back from its preblending (applyMatte). ISO 32000-1 11.6.5.3: the Matte entry holds colour
 * components of the parent image's colour space (0 to 1 for DeviceRGB and DeviceGray), and a
 * preblended colour is c' = m + alpha * (c - m). And the matrices a content stream's cm operator
 * and the page renderer combine (multiply: the first applied, then the second; invert), as
 * java.awt.geom.AffineTransform gives them.
 */
public class ConformanceChecksTest {

    /** The 0-255 sample of c preblended with the matte m at alpha a (all 0 to 1). */
    private static int preblended(double c, double m, double a) {
        return (int) Math.round(255 * (m + a * (c - m)));
    }

    private static void assertUnblends(float[] matte, double a, double[] rgb) throws Exception {
        byte[] m = ConformanceChecks.toByteArray(new PdfArray2(matte));
        double[] mm = matte.length == 1 ? new double[] {matte[0], matte[0], matte[0]}
                : new double[] {matte[0], matte[1], matte[2]};
        Rgb8Pixel pixel = new Rgb8Pixel().fromArgb((int) Math.round(255 * a), preblended(rgb[0], mm[0], a),
                preblended(rgb[1], mm[1], a), preblended(rgb[2], mm[2], a));
        Rgb8Pixel back = ConformanceChecks.applyMatte(pixel, m);
        assertEquals(255 * rgb[0], back.getRed() & 255, 2.5);
        assertEquals(255 * rgb[1], back.getGreen() & 255, 2.5);
        assertEquals(255 * rgb[2], back.getBlue() & 255, 2.5);
    }

    @Test
    public void aColourPreblendedWithTheMatteIsTakenBack() throws Exception {
        assertUnblends(new float[] {1, 1, 1}, 0.5, new double[] {0, 0.5, 1});
        assertUnblends(new float[] {0, 0, 0}, 0.6, new double[] {0.2, 0.4, 0.6});
        assertUnblends(new float[] {0.5f}, 0.75, new double[] {0.1, 0.9, 0.5});
    }

    private static void assertSameMatrix(AffineTransform expected, Matrix5 actual) {
        double[] e = new double[6];
        expected.getMatrix(e);
        float[] m = actual.getElements();
        double[] a = {m[0], m[1], m[2], m[3], actual.getOffsetX(), actual.getOffsetY()};
        for (int i = 0; i < 6; i++) {
            assertEquals(e[i], a[i], 1e-3 * Math.max(1, Math.abs(e[i])));
        }
    }

    @Test
    public void matricesMultiplyAndInvertAsAffineTransformsDo() throws Exception {
        double[] first = {2, 0.5, -1, 3, 10, -20};
        double[] second = {0, -1, 1, 0, 0, 792};
        Matrix5 m1 = new Matrix5(first[0], first[1], first[2], first[3], first[4], first[5]);
        Matrix5 m2 = new Matrix5(second[0], second[1], second[2], second[3], second[4], second[5]);
        AffineTransform t1 = new AffineTransform(first);
        AffineTransform both = new AffineTransform(second);
        both.concatenate(t1);
        assertSameMatrix(both, ConformanceChecks.multiply(m1, m2));
        assertSameMatrix(t1.createInverse(), ConformanceChecks.invert(m1));
    }
}
