/*
 * Tests GeneralPath's fill rules, point and rectangle tests, current point and error cases against
 * Path2D.Float. randomPath builds the same random path in a GeneralPath and a Path2D twin, sharing
 * each random draw. polygon builds hand-made open outlines for the fixed cases. One random source
 * with a fixed seed runs through the whole class, so every run tests the same paths and points.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.geom.Path2D;
import java.util.Arrays;
import java.util.Random;
import org.junit.Test;

/**
 * A drawing path's fill (ISO 32000-1 8.5.3.3: non-zero and even-odd rules, open subpaths closed),
 * rectangle tests and current point, as the renderers use them, against java.awt.geom.Path2D.
 */
public class GeneralPathTest {

    /**
     * The fixed seed makes every run draw the same paths and test points.
     */
    private final Random random = new Random(7);

    /** The same random path (lines, quadratic and cubic curves, subpaths, the last left open) in both. */
    private GeneralPath randomPath(int rule, Path2D.Float twin) {
        GeneralPath path = new GeneralPath(rule);
        // The GeneralPath rule constant is mapped to Path2D's, so both shapes fill by the same
        // rule.
        twin.setWindingRule(rule == GeneralPath.WIND_EVEN_ODD ? Path2D.WIND_EVEN_ODD : Path2D.WIND_NON_ZERO);
        int[] c = new int[6];
        // The start point is kept in c[4] and c[5] so that the twin gets the same values without a
        // second draw.
        path.moveTo(c[4] = random.nextInt(100), c[5] = random.nextInt(100));
        twin.moveTo(c[4], c[5]);
        for (int s = 3 + random.nextInt(6); s > 0; s--) {
            // Six fresh coordinates are drawn for each segment; a line uses the first two and a
            // quadratic the first four.
            Arrays.setAll(c, i -> random.nextInt(100));
            switch (random.nextInt(3)) {
                case 0: path.lineTo(c[0], c[1]); twin.lineTo(c[0], c[1]); break;
                case 1: path.quadTo(c[0], c[1], c[2], c[3]); twin.quadTo(c[0], c[1], c[2], c[3]); break;
                default: path.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]); twin.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]);
            }
            // About one segment in four closes its subpath and starts a new one at the first two
            // coordinates, swapped.
            if (random.nextInt(4) == 0) {
                path.closePath(); twin.closePath();
                path.moveTo(c[1], c[0]); twin.moveTo(c[1], c[0]);
            }
        }
        return path;
    }

    /** An open polygon: filled as if closed. */
    private static GeneralPath polygon(int rule, float... xy) {
        // The path is never closed, so the fill tests rely on the open subpath being closed
        // implicitly.
        GeneralPath path = new GeneralPath(rule);
        path.moveTo(xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            path.lineTo(xy[i], xy[i + 1]);
        }
        return path;
    }

    @Test
    public void theFillRuleDecidesWhichPointsAreInside() {
        for (int rule : new int[] {GeneralPath.WIND_NON_ZERO, GeneralPath.WIND_EVEN_ODD}) {
            // a pentagram: its centre is wound twice, inside by non-zero, outside by even-odd
            GeneralPath star = polygon(rule, 50, 0, 79, 90, 2, 34, 98, 34, 21, 90);
            // The centre lies inside two overlapping triangles of the star, so it has winding
            // number 2, which is nonzero but even.
            assertEquals(rule == GeneralPath.WIND_NON_ZERO, star.containsPoint(50, 50));
            assertTrue(star.containsPoint(50, 10));
            assertFalse(star.containsPoint(5, 80));
            // the open triangle is closed by a level edge
            GeneralPath open = polygon(rule, 0, 10, 5, 0, 10, 10);
            // (5, 5) lies between the two drawn sides, so it is inside only because of the closing
            // edge.
            assertTrue(open.containsPoint(5, 5));
            assertFalse(open.containsPoint(5, -5));
        }
    }

    @Test
    public void randomPathsAgreeWithJava2D() {
        for (int n = 0; n < 100; n++) {
            Path2D.Float twin = new Path2D.Float();
            // n % 2 gives the rule values 0 and 1 in turn.
            GeneralPath path = randomPath(n % 2, twin);
            for (int p = 0; p < 100; p++) {
                // The fractional offsets keep the test points off the integer grid that every
                // vertex lies on.
                double x = random.nextInt(100) + 0.37, y = random.nextInt(100) + 0.61;
                double w = 1 + random.nextInt(30), h = 1 + random.nextInt(30);
                assertEquals(twin.contains(x, y), path.containsPoint(x, y));
                assertEquals(twin.intersects(x, y, w, h), path.containsRect(x, y, w, h));
                assertEquals(twin.contains(x, y, w, h), path.intersectsRect(x, y, w, h));
            }
        }
    }

    @Test
    public void theCurrentPointAfterACloseIsTheSubpathsStart() {
        GeneralPath path = polygon(GeneralPath.WIND_NON_ZERO, 1, 2, 3, 4);
        path.closePath();
        path.moveTo(9, 9);
        path.moveTo(5, 6);                                   // a second move replaces the first
        path.quadTo(7, 8, 9, 10);
        path.curveTo(11, 12, 13, 14, 15, 16);
        path.lineTo(17, 18);
        // After lineTo the current point is the end of that line, y 18.
        assertEquals(18, path.getCurrentPoint().getY(), 0);
        path.closePath();
        // closePath moves the current point back to (5, 6), the start of the last subpath, not to
        // the earlier (9, 9).
        assertEquals(5, path.getCurrentPoint().getX(), 0);
        assertEquals(6, path.getCurrentPoint().getY(), 0);
        try {
            // A fresh path has no current point, so a line from it must fail with
            // PathStateException.
            new GeneralPath().lineTo(1, 1);
            fail("a line with no start point");
        } catch (PathStateException expected) {
        }
        try {
            // A rule number the path doesn't know, 2 here, must be refused rather than kept.
            path.setWindingRule(2);
            fail("no such winding rule");
        } catch (IllegalArgumentException expected) {
        }
    }
}
