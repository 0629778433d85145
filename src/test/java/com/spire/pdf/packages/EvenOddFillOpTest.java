package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Area;
import java.awt.geom.Path2D;
import org.junit.Test;

/**
 * Areas of paths filled by the even-odd rule (a clip or fill with W* or f*), against
 * java.awt.geom.Area of the same path: every outline crossed takes a point in or out, whichever
 * way it runs, so a nested outline cuts a hole and the core of a self-crossing star is left out.
 */
public class EvenOddFillOpTest {

    private static void assertSameRegion(String what, float[][] outlines, boolean closeLast) {
        GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
        Path2D.Double expected = new Path2D.Double(Path2D.WIND_EVEN_ODD);
        for (int o = 0; o < outlines.length; o++) {
            float[] points = outlines[o];
            path.moveTo(points[0], points[1]);
            expected.moveTo(points[0], points[1]);
            for (int i = 2; i < points.length; i += 2) {
                path.lineTo(points[i], points[i + 1]);
                expected.lineTo(points[i], points[i + 1]);
            }
            if (closeLast || o < outlines.length - 1) {
                path.closePath();
                expected.closePath();
            }
        }
        PathShape2 area = new PathShape2(path);
        Area oracle = new Area(expected);
        for (double y = 0.5; y < 100; y++) {
            for (double x = 0.5; x < 120; x++) {
                assertEquals(what + " at " + x + "," + y, oracle.contains(x, y), area.containsPoint(x, y));
            }
        }
    }

    @Test
    public void nestedOutlinesCutHolesWhicheverWayTheyRun() {
        float[] outer = {10, 10, 90, 10, 90, 90, 10, 90};
        assertSameRegion("same way", new float[][] {outer, {30, 30, 70, 30, 70, 70, 30, 70}}, true);
        assertSameRegion("overlapping, the other way",
                new float[][] {outer, {40, 40, 40, 95, 110, 95, 110, 40}}, true);
    }

    @Test
    public void aSelfCrossingStarLeavesItsCoreOutAndAnOpenOutlineIsClosed() {
        float[] star = new float[10];
        for (int i = 0; i < 5; i++) {
            double angle = Math.toRadians(-90 + 144 * i);
            star[2 * i] = (float) (60 + 40 * Math.cos(angle));
            star[2 * i + 1] = (float) (50 + 40 * Math.sin(angle));
        }
        assertSameRegion("star", new float[][] {star}, true);
        assertSameRegion("open star", new float[][] {star}, false);
    }
}
