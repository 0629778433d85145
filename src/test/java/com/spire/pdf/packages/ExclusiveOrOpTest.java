package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.Vector;
import org.junit.Test;

/**
 * The exclusive-or of two outlines (the XOR clip combination, as PathShape2.exclusiveOr runs it):
 * inside where exactly one of the two is, as java.awt.geom.Area.exclusiveOr gives it.
 */
public class ExclusiveOrOpTest {

    /** The sides of a rectangle as CurveSegment.addLine makes them; its top and bottom add nothing. */
    private static Vector sides(double left, double top, double right, double bottom) {
        Vector segments = new Vector();
        CurveSegment.addLine(segments, left, top, left, bottom);
        CurveSegment.addLine(segments, right, top, right, bottom);
        return segments;
    }

    /** Whether the point lies in one of the stretches (start, left side, right side) of the outline. */
    private static boolean inside(Vector outline, double x, double y) {
        for (int i = 0; i + 2 < outline.size(); i += 3) {
            CurveSegment left = (CurveSegment) outline.get(i + 1);
            CurveSegment right = (CurveSegment) outline.get(i + 2);
            if (y > left.getTopY() && y < left.getBottomY() && x > left.xAtY(y) && x < right.xAtY(y)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void keepsWhereExactlyOneOfTheTwoOutlinesIs() {
        Vector outline = new ExclusiveOrOp().combine(sides(0, 0, 10, 10), sides(5, 5, 15, 15));
        Area expected = new Area(new Rectangle2D.Double(0, 0, 10, 10));
        expected.exclusiveOr(new Area(new Rectangle2D.Double(5, 5, 10, 10)));
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                assertEquals(x + 0.5 + ", " + (y + 0.5), expected.contains(x + 0.5, y + 0.5),
                        inside(outline, x + 0.5, y + 0.5));
            }
        }
    }
}
