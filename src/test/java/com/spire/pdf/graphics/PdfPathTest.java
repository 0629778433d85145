package com.spire.pdf.graphics;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import com.spire.pdf.packages.PdfRectangle2;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import org.junit.Test;

/** A path's bounds: the rectangle its points cover, as java.awt.geom.Path2D gives it. */
public class PdfPathTest {

    @Test
    public void theBoundsCoverThePointsAndNothingElse() {
        PdfPath path = new PdfPath();
        path.addRectangle(new RectF(10, 20, 40, 60));
        path.addLine(15, 25, 50, 70);
        Path2D.Float awt = new Path2D.Float();
        awt.append(new Rectangle2D.Float(10, 20, 30, 40), false);
        awt.moveTo(15, 25);
        awt.lineTo(50, 70);
        Rectangle2D expected = awt.getBounds2D();

        RectF box = path.getBoundingBox();
        assertEquals(expected.getMinX(), box.left, 1e-4);
        assertEquals(expected.getMinY(), box.top, 1e-4);
        assertEquals(expected.getMaxX(), box.right, 1e-4);
        assertEquals(expected.getMaxY(), box.bottom, 1e-4);
        PdfRectangle2 bounds = path.getBounds();
        assertEquals(expected.getMinX(), bounds.getX(), 1e-4);
        assertEquals(expected.getMinY(), bounds.getY(), 1e-4);
        assertEquals(expected.getWidth(), bounds.getWidth(), 1e-4);
        assertEquals(expected.getHeight(), bounds.getHeight(), 1e-4);
    }
}
