package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.geom.AffineTransform;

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

    private static void assertMatrix(AffineTransform expected, GraphicsState2 actual) {
        assertArrayEquals(new float[] {(float) expected.getScaleX(), (float) expected.getShearY(), (float) expected.getShearX(),
                (float) expected.getScaleY(), (float) expected.getTranslateX(), (float) expected.getTranslateY()},
                new float[] {actual.getA(), actual.getB(), actual.getC(), actual.getD(), actual.getE(), actual.getF()}, 1e-5f);
    }
}
