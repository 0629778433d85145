package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.PathIterator;

import org.junit.Test;

/**
 * What a canvas over a metafile (PdfCanvas2.of) records, played back: an ellipse and a pie are
 * filled as their shapes, with the JDK's shapes as the oracle (a pie's angles turn clockwise on the
 * page, as the sweep of java.awt.geom.Arc2D's negative extent does); a curve is recorded as the
 * points of its flattened path, not of its control polygon.
 */
public class RecordingGraphicsTest {

    private static final int SIZE = 40;

    private static final Brush2 RED = new GuardedValue(PdfColor.fromArgb(255, 255, 0, 0));

    /** Checks each pixel whose centre lies clearly inside or outside the shape against it. */
    private static void assertPlayedAs(EnhancedMetafile metafile, Shape expected) {
        Image image = metafile.toImage();
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                double cx = x + 0.5;
                double cy = y + 0.5;
                boolean inside = expected.contains(cx - 2, cy - 2, 4, 4);
                boolean outside = !expected.intersects(cx - 2, cy - 2, 4, 4);
                if (inside || outside) {
                    assertEquals("pixel " + x + "," + y, inside, (image.getRGB(x, y) >>> 24) != 0);
                }
            }
        }
    }

    private static EnhancedMetafile newMetafile() {
        return new EnhancedMetafile(new PageInfo(SIZE, SIZE), SIZE, SIZE, 96f, 96f);
    }

    @Test
    public void fillEllipseRecordsTheEllipseNotItsBox() {
        EnhancedMetafile metafile = newMetafile();
        PdfCanvas2.of(metafile).fillEllipse(RED, 0, 0, SIZE, SIZE);
        assertPlayedAs(metafile, new Ellipse2D.Double(0, 0, SIZE, SIZE));
    }

    @Test
    public void fillPieRecordsTheFilledWedge() {
        EnhancedMetafile metafile = newMetafile();
        PdfCanvas2.of(metafile).fillPie(RED, 0, 0, SIZE, SIZE, 0, 90);
        assertPlayedAs(metafile, new Arc2D.Double(0, 0, SIZE, SIZE, 0, -90, Arc2D.PIE));
    }

    @Test
    public void drawBezierRecordsTheFlattenedCurve() {
        EnhancedMetafile metafile = newMetafile();
        PdfCanvas2.of(metafile).drawBezier(new StrokePen(PdfColor.fromArgb(255, 0, 0, 255)),
                new Point4(2f, 30f), new Point4(10f, 0f), new Point4(30f, 0f), new Point4(38f, 30f));
        Image image = metafile.toImage();
        // The curve's highest point, from the JDK's flattening of the same cubic.
        CubicCurve2D curve = new CubicCurve2D.Double(2, 30, 10, 0, 30, 0, 38, 30);
        double top = SIZE;
        for (PathIterator it = curve.getPathIterator(null, 0.01); !it.isDone(); it.next()) {
            double[] point = new double[6];
            it.currentSegment(point);
            top = Math.min(top, point[1]);
        }
        boolean drawnAtTop = false;
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                boolean drawn = (image.getRGB(x, y) >>> 24) != 0;
                if (y + 0.5 < top - 1) {
                    assertEquals("pixel " + x + "," + y + " above the curve", false, drawn);
                } else if (y + 0.5 < top + 1.5) {
                    drawnAtTop |= drawn;
                }
            }
        }
        assertTrue(drawnAtTop);
    }
}
