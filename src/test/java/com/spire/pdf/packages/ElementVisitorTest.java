package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import org.junit.Test;

/**
 * An image on a page is drawn as a group that holds the image's unit square under the transform
 * in force (PdfGraphicsProcessor.applyState). The visitors that measure or rewrite a page take the
 * group under its content-node events: its bounds are the square under its own transform
 * (java.awt.geom as the oracle), and the transform is dropped again when the group is left.
 */
public class ElementVisitorTest {

    @Test
    public void eachImageGroupIsMeasuredUnderItsOwnTransform() {
        PdfPage2 page = new PdfPage2();
        page.setPageInfo(new PageInfo(200, 200));
        PdfGraphicsProcessor processor = new PdfGraphicsProcessor(page, PlatformFactory.createMatrix(OperatorKind.PS));
        double[][] transforms = {{40, 0, 0, -30, 10, 100}, {20, 0, 0, 10, 120, 150}};
        Rectangle2D expected = null;
        for (double[] m : transforms) {
            processor.getGraphicsState().getTransform().setTransform(
                    (float) m[0], (float) m[1], (float) m[2], (float) m[3], (float) m[4], (float) m[5]);
            processor.applyState(new PdfBitmap3(new PdfImage2(new Point4(0, 0), new SizeVector(1, 1), new byte[1])));
            Rectangle2D square = new AffineTransform(m).createTransformedShape(new Rectangle2D.Double(0, 0, 1, 1)).getBounds2D();
            expected = expected == null ? square : expected.createUnion(square);
        }

        PdfRectangle2 bounds = new ContentStateTracker().computeMatrix((ClipHandler) page.getClipList().get(0));

        assertEquals(expected.getX(), bounds.getX(), 1e-4);
        assertEquals(expected.getY(), bounds.getY(), 1e-4);
        assertEquals(expected.getWidth(), bounds.getWidth(), 1e-4);
        assertEquals(expected.getHeight(), bounds.getHeight(), 1e-4);
    }
}
