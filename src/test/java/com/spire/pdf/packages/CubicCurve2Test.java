package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.Test;

/**
 * Curves flattened into lines for drawing (a path's getPaintWithAlpha): each cubic and quadratic
 * piece is halved (CubicCurve2.subdivide) until it lies within the tolerance of its chord
 * (CubicCurve2.maxDistanceSqAt), however many pieces a curve takes; the same points as
 * java.awt.geom's flattening path iterator.
 */
public class CubicCurve2Test {

    @Test
    public void curvesFlattenIntoTheSameLinesAsTheJdk() {
        Random random = new Random(2);
        for (int n = 0; n < 100; n++) {
            GeneralPath path = new GeneralPath();
            Path2D.Double twin = new Path2D.Double();
            // large curves need many halvings
            int scale = n % 2 == 0 ? 100 : 2000;
            int x = random.nextInt(scale);
            int y = random.nextInt(scale);
            path.moveTo(x, y);
            twin.moveTo(x, y);
            for (int s = 0; s < 4; s++) {
                int[] c = new int[6];
                for (int i = 0; i < 6; i++) {
                    c[i] = random.nextInt(scale);
                }
                if (random.nextBoolean()) {
                    path.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]);
                    twin.curveTo(c[0], c[1], c[2], c[3], c[4], c[5]);
                } else {
                    path.quadTo(c[0], c[1], c[2], c[3]);
                    twin.quadTo(c[0], c[1], c[2], c[3]);
                }
            }
            path.closePath();
            twin.closePath();
            double flatness = n % 3 == 0 ? 2 : 0.25;

            List<String> expected = new ArrayList<String>();
            double[] d = new double[6];
            for (PathIterator it = twin.getPathIterator(null, flatness); !it.isDone(); it.next()) {
                int type = it.currentSegment(d);
                expected.add(type + " " + (float) d[0] + " " + (float) d[1]);
            }
            List<String> actual = new ArrayList<String>();
            for (NumericSink it = path.getPaintWithAlpha(null, flatness); !it.isClosed(); it.reset()) {
                int type = it.writeDoubles(d);
                actual.add(type + " " + (float) d[0] + " " + (float) d[1]);
            }
            assertEquals("path " + n, expected, actual);
        }
    }
}
