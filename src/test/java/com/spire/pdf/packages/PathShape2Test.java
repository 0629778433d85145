package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import org.junit.Test;

/**
 * An area (the clip the path renderer keeps) against rectangles, as java.awt.geom.Area answers;
 * as the library's shapes name the two tests, containsRect tells whether a rectangle meets the
 * area and intersectsRect whether it lies within it. Both start from the area's bounds.
 */
public class PathShape2Test {

    @Test
    public void meetsRectanglesReachingPastItsBoundsAndHoldsThoseWithin() {
        PathShape2 area = new PathShape2(new OvalShape(0f, 0f, 10f, 6f));
        Area expected = new Area(new Ellipse2D.Double(0, 0, 10, 6));
        double[][] rectangles = {
            {4, 2, 2, 2},    // wholly inside
            {-5, 2, 6, 2},   // reaching in from past the left edge of the bounds
            {8.5, 0, 3, 1},  // over the bounds' top right corner, outside the ellipse
            {20, 2, 3, 3}    // away from it
        };
        for (double[] r : rectangles) {
            String at = r[0] + ", " + r[1] + ", " + r[2] + ", " + r[3];
            assertEquals("meets " + at, expected.intersects(r[0], r[1], r[2], r[3]),
                    area.containsRect(r[0], r[1], r[2], r[3]));
            assertEquals("holds " + at, expected.contains(r[0], r[1], r[2], r[3]),
                    area.intersectsRect(r[0], r[1], r[2], r[3]));
        }
    }
}
