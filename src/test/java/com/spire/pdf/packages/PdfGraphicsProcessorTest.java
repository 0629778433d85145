package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import org.junit.Test;

public class PdfGraphicsProcessorTest {

    /**
     * A stroke keeps the page's line cap (ISO 32000-1 8.4.3.3, Table 54: 0 butt, 1 round,
     * 2 projecting square) on the pen at both ends, so the pen's writer gives the same cap back;
     * the cap is no dash offset.
     */
    @Test
    public void strokeKeepsTheLineCapOnThePen() {
        for (int cap = 0; cap <= 2; cap++) {
            PdfPage2 page = new PdfPage2();
            page.setPageInfo(new PageInfo(100, 100));
            PdfGraphicsProcessor processor = new PdfGraphicsProcessor(page, PlatformFactory.createMatrix(OperatorKind.PS));
            ((Layout3) processor.getGraphicsState()).setLineDash(cap);
            processor.paintWithState(new PathShape());

            PdfContentNode node = processor.currentContainer();
            CellVisitor pen = ((DrawItem) node.getItem(node.getCount() - 1)).getPen();
            assertEquals("cap " + cap, cap, DashPatterns.getLineJoinStyle(pen));
            assertEquals("cap " + cap, pen.getStartCap(), pen.getEndCap());
            assertEquals("cap " + cap, 0f, pen.getDashOffset(), 0f);
        }
    }

    /**
     * A stroke's pen is as wide as the line width (w) in user space mapped through the current
     * transformation matrix (ISO 32000-1 8.4.3.2): w 3 under cm [0 2 -2 0 5 0], a quarter turn at
     * twice the size, strokes 6 wide, the length java.awt.geom maps a width of 3 to.
     */
    @Test
    public void strokeWidthIsTheLineWidthThroughTheCurrentMatrix() {
        PdfPage2 page = new PdfPage2();
        page.setPageInfo(new PageInfo(100, 100));
        GraphicsWrapper wrapper = new GraphicsWrapper(null, page, false);
        PdfGraphicsProcessor processor = new PdfGraphicsProcessor(page, PlatformFactory.createMatrix(OperatorKind.PS));
        wrapper.setGraphics(processor);
        wrapper.applyTransform(new Matrix5(0, 2, -2, 0, 5, 0));
        wrapper.setLineWidth(3);
        wrapper.moveTo(new float[] {10, 10});
        wrapper.lineTo(new float[] {50, 10});
        wrapper.strokePath();

        PdfContentNode node = processor.currentContainer();
        assertEquals(1, node.getCount());
        Point2D width = new AffineTransform(0, 2, -2, 0, 5, 0).deltaTransform(new Point2D.Double(3, 0), null);
        assertEquals(width.distance(0, 0), ((DrawItem) node.getItem(0)).getPen().getWidth(), 1e-4);
    }

    /**
     * The content renderer's cm (GraphicsWrapper.applyTransform) concatenates the operand matrix
     * before the current transformation matrix, CTM' = M x CTM (ISO 32000-1 8.3.4, 8.4.4), and
     * Q gives back the matrix q saved.
     */
    @Test
    public void cmConcatenatesBeforeTheCurrentMatrixAndQRestoresIt() {
        PdfPage2 page = new PdfPage2();
        page.setPageInfo(new PageInfo(100, 100));
        GraphicsWrapper wrapper = new GraphicsWrapper(null, page, false);
        wrapper.setGraphics(new PdfGraphicsProcessor(page, PlatformFactory.createMatrix(OperatorKind.PS)));
        AffineTransform expected = new AffineTransform();

        wrapper.applyTransform(new Matrix5(1, 0, 0, 1, 10, 20));
        expected.concatenate(new AffineTransform(1, 0, 0, 1, 10, 20));
        wrapper.saveState();
        wrapper.applyTransform(new Matrix5(0, 2, -2, 0, 5, 0));
        AffineTransform saved = new AffineTransform(expected);
        expected.concatenate(new AffineTransform(0, 2, -2, 0, 5, 0));
        assertMatrix(expected, wrapper.getPaintState().getTransform());

        wrapper.restoreState();
        assertMatrix(saved, wrapper.getPaintState().getTransform());
    }

    /**
     * A Q without its q (more Q than q, as real files give) has no saved state to restore: the
     * state in force stays, and what follows is drawn with it (readers restore what was saved and go on).
     */
    @Test
    public void aQWithoutItsQKeepsTheStateInForce() {
        PdfPage2 page = new PdfPage2();
        page.setPageInfo(new PageInfo(100, 100));
        PdfGraphicsProcessor processor = new PdfGraphicsProcessor(page, PlatformFactory.createMatrix(OperatorKind.PS));
        GraphicsWrapper wrapper = new GraphicsWrapper(null, page, false);
        wrapper.setGraphics(processor);
        wrapper.saveState();                                      // q 1 0 0 1 10 20 cm Q Q 3 w 10 10 m 50 10 l S
        wrapper.applyTransform(new Matrix5(1, 0, 0, 1, 10, 20));
        wrapper.restoreState();
        wrapper.restoreState();
        wrapper.setLineWidth(3);
        wrapper.moveTo(new float[] {10, 10});
        wrapper.lineTo(new float[] {50, 10});
        wrapper.strokePath();

        assertMatrix(new AffineTransform(), wrapper.getPaintState().getTransform());
        PdfContentNode node = processor.currentContainer();
        assertEquals(1, node.getCount());
        assertEquals(3, ((DrawItem) node.getItem(0)).getPen().getWidth(), 1e-4);
    }

    private static void assertMatrix(AffineTransform expected, GraphicsState2 actual) {
        assertArrayEquals(new float[] {(float) expected.getScaleX(), (float) expected.getShearY(), (float) expected.getShearX(),
                (float) expected.getScaleY(), (float) expected.getTranslateX(), (float) expected.getTranslateY()},
                new float[] {actual.getA(), actual.getB(), actual.getC(), actual.getD(), actual.getE(), actual.getF()}, 1e-5f);
    }
}
