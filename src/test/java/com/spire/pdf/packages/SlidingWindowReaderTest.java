package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A path flattened to lines (GeneralPath.getFlatPathIterator): curves are halved until each piece
 * lies within the tolerance of its chord, each piece at most the limit deep, as
 * java.awt.geom.FlatteningPathIterator does.
 */
public class SlidingWindowReaderTest {

    private static GeneralPath path() {
        GeneralPath path = new GeneralPath();
        path.moveTo(0, 0);
        path.curveTo(0, 500, 1000, 500, 1000, 0);
        path.quadTo(500, -700, 0, 0);
        path.closePath();
        path.moveTo(5, 5);
        path.lineTo(7, 9);
        return path;
    }

    private static List<String> expected(double tolerance) {
        Path2D.Float path = new Path2D.Float();
        path.moveTo(0, 0);
        path.curveTo(0, 500, 1000, 500, 1000, 0);
        path.quadTo(500, -700, 0, 0);
        path.closePath();
        path.moveTo(5, 5);
        path.lineTo(7, 9);
        List<String> segments = new ArrayList<String>();
        for (PathIterator it = new FlatteningPathIterator(path.getPathIterator(null), tolerance, 16);
                !it.isDone(); it.next()) {
            float[] coords = new float[6];
            int type = it.currentSegment(coords);
            segments.add(type == PathIterator.SEG_CLOSE ? "close" : type + " " + coords[0] + " " + coords[1]);
        }
        return segments;
    }

    private static List<String> flattened(NumericSink it) {
        List<String> segments = new ArrayList<String>();
        while (!it.isClosed()) {
            float[] coords = new float[6];
            int type = it.writeFloats(coords);
            segments.add(type == 4 ? "close" : type + " " + coords[0] + " " + coords[1]);
            it.reset();
        }
        return segments;
    }

    @Test
    public void flattensCurvesWithinTheToleranceAsTheJdkDoes() {
        for (double tolerance : new double[] {4, 1, 0.05}) {
            List<String> expected = expected(tolerance);
            assertEquals("tolerance " + tolerance, expected, flattened(path().getFlatPathIterator(null, tolerance)));
        }
        // at 0.05 the curves take hundreds of pieces, far more than sixteen halvings in all
        assertEquals(304, expected(0.05).size());
    }
}
