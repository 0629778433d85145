package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The page-description graphics state (Layout3) as the content renderer's GraphicsWrapper sets it
 * and the graphics processor reads it when it fills or strokes a path.
 */
public class Layout3Test {

    private static GraphicsWrapper newWrapper() {
        PdfPage2 page = new PdfPage2();
        page.setPageInfo(new PageInfo(100, 100));
        GraphicsWrapper wrapper = new GraphicsWrapper(null, page, false);
        wrapper.setGraphics(PlatformFactory.createFontFileWithMatrix(page, PlatformFactory.createMatrix(OperatorKind.PS)));
        return wrapper;
    }

    private static int alphaOf(GStateData paint) {
        return ((ColoredAnnotation) paint).getColor().alpha();
    }

    /** The alpha (0-255) of a black rectangle filled after the given line width and fill opacity. */
    private static int filledAlpha(float lineWidth, double fillOpacity) {
        GraphicsWrapper wrapper = newWrapper();
        wrapper.setLineWidth(lineWidth);
        wrapper.getPaintState().setFillStyle(fillOpacity);
        wrapper.setRect(10, 10, 30, 20);
        wrapper.fillPath();
        PdfContentNode node = ((PdfGraphicsProcessor) wrapper.getGraphics()).currentContainer();
        assertEquals(1, node.getCount());
        return alphaOf(((DrawItem) node.getItem(0)).getPaint());
    }

    private static int strokedAlpha(double strokeOpacity, double fillOpacity) {
        GraphicsWrapper wrapper = newWrapper();
        wrapper.getPaintState().setStrokeStyle(strokeOpacity);
        wrapper.getPaintState().setFillStyle(fillOpacity);
        wrapper.moveTo(new float[] {10, 10});
        wrapper.lineTo(new float[] {50, 10});
        wrapper.strokePath();
        PdfContentNode node = ((PdfGraphicsProcessor) wrapper.getGraphics()).currentContainer();
        assertEquals(1, node.getCount());
        return alphaOf(((DrawItem) node.getItem(0)).getPen().getBrush());
    }

    @Test
    public void fillIsPaintedWithTheFillOpacityWhateverTheLineWidth() {
        // the line width is a stroke's (PDF 8.4.3.2); fills take the non-stroking alpha ca (11.6.4.4)
        assertEquals(255, filledAlpha(0.5f, 1.0));
        assertEquals(255, filledAlpha(2.0f, 1.0));
        assertEquals(0.5 * 255, filledAlpha(1.0f, 0.5), 1.0);
    }

    @Test
    public void strokeIsPaintedWithTheStrokeOpacityAlone() {
        // CA is the stroking alpha, ca the non-stroking one (PDF 11.6.4.4)
        assertEquals(255, strokedAlpha(1.0, 0.5));
        assertEquals(0.5 * 255, strokedAlpha(0.5, 1.0), 1.0);
    }
}
