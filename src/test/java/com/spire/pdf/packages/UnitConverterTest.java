package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Lengths in the graphics units (0 world, 1 display and 2 pixel at 96 dpi, 3 point = 1/72 inch,
 * 4 inch, 5 document = 1/300 inch, 6 millimetre = 1/25.4 inch) as fonts and bitmaps convert them.
 */
public class UnitConverterTest {

    @Test
    public void anInchConvertsToEveryUnit() {
        float[] inch = {96, 96, 96, 72, 1, 300, 25.4f};
        for (int from = 0; from < inch.length; from++) {
            for (int to = 0; to < inch.length; to++) {
                assertEquals(from + "->" + to, inch[to], UnitConverter.convertUnit(from, to, inch[from]), 1e-3f);
            }
        }
        for (int[] units : new int[][] {{7, 3}, {3, 7}}) {
            try {
                UnitConverter.convertUnit(units[0], units[1], 1);
                fail("unit " + units[0] + " or " + units[1] + " was converted");
            } catch (ArgumentException expected) {
            }
        }
    }

    @Test
    public void aUnitTransformScalesToDevicePixels() {
        AffineMatrix3 identity = new AffineMatrix3();
        double[] m = new double[6];
        UnitConverter.applyUnitTransform(identity, 3, 2).getMatrix(m);      // points, page scale 2
        assertArrayEquals(new double[] {96 / 72.0 * 2, 0, 0, 96 / 72.0 * 2, 0, 0}, m, 1e-9);
        UnitConverter.applyUnitTransform(new AffineMatrix3(1, 0, 0, 1, 5, 7), 6, 1).getMatrix(m);
        double mm = 96 / 25.4;        // the world transform's offsets are millimetres too
        assertArrayEquals(new double[] {mm, 0, 0, mm, 5 * mm, 7 * mm}, m, 1e-4);
        assertSame(identity, UnitConverter.applyUnitTransform(identity, 1, 2));   // display: as it is
        assertSame(identity, UnitConverter.applyUnitTransform(identity, 2, 1));   // pixels at scale 1
    }
}
