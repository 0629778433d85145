package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * The page-description graphics state (Layout3) as the content renderer's GraphicsWrapper sets it
 * and the graphics processor reads it when it fills or strokes a path. Line caps and joins are
 * PDF's (0 butt, 1 round, 2 square; 0 miter, 1 round, 2 bevel); the pen's are GDI+'s (cap: 0 flat,
 * 1 square, 2 round; join: 0 miter, 1 bevel, 2 round).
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

    /** The pen of a dashed line stroked after the wrapper's int line setters (J, j) are given. */
    private static CellVisitor strokeDashedLine(int lineCap, int lineJoin) {
        GraphicsWrapper wrapper = newWrapper();
        wrapper.setLineDash(lineCap);
        wrapper.setLineJoin(lineJoin);
        wrapper.setDashPattern(new float[] {3, 2});
        wrapper.moveTo(new float[] {10, 10});
        wrapper.lineTo(new float[] {50, 10});
        wrapper.strokePath();
        PdfContentNode node = ((PdfGraphicsProcessor) wrapper.getGraphics()).currentContainer();
        assertEquals(1, node.getCount());
        return ((DrawItem) node.getItem(0)).getPen();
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

    @Test
    public void strokedPenTakesTheLineCapAndJoinSetOnTheState() {
        CellVisitor round = strokeDashedLine(1, 1);
        assertEquals(2, round.getDashCap());
        assertEquals(2, round.getLineJoin());
        // a round cap reaches past each dash's ends: one unit longer dashes, shorter gaps
        assertArrayEquals(new float[] {4, 1}, round.getDashArray(), 0f);

        CellVisitor butt = strokeDashedLine(0, 2);
        assertEquals(0, butt.getDashCap());
        assertEquals(1, butt.getLineJoin());
        assertArrayEquals(new float[] {3, 2}, butt.getDashArray(), 0f);
    }

    @Test
    public void fillAndStrokeArePaintedInTheColoursSetOnTheState() {
        // the colour operators give the wrapper the non-stroking (fill) and stroking colours (PDF 8.6.8)
        GraphicsWrapper wrapper = newWrapper();
        wrapper.addShadingFill(PdfColor.fromArgb(255, 200, 10, 20));
        wrapper.clipShading(PdfColor.fromArgb(255, 10, 200, 30));
        wrapper.setRect(10, 10, 30, 20);
        wrapper.fillPath();
        wrapper.moveTo(new float[] {10, 10});
        wrapper.lineTo(new float[] {50, 10});
        wrapper.strokePath();
        PdfContentNode node = ((PdfGraphicsProcessor) wrapper.getGraphics()).currentContainer();
        assertEquals(2, node.getCount());
        assertEquals(0xFFC80A14, ((ColoredAnnotation) ((DrawItem) node.getItem(0)).getPaint()).getColor().toArgb());
        assertEquals(0xFF0AC81E, ((ColoredAnnotation) ((DrawItem) node.getItem(1)).getPen().getBrush()).getColor().toArgb());
    }

    @Test
    public void colourSpacesOutlastTheColoursSetInThem() {
        // cs/CS set the current colour spaces and sc/scn set colours in them; a space stays current
        // until the next cs/CS (or G, g, RG, rg, K, k) sets another (PDF 8.6.8, Table 74), so the
        // renderer reads the space again for each later sc/scn
        GraphicsWrapper wrapper = newWrapper();
        PdfColorSpace fillSpace = new PdfColorSpace(ColorSpaceType.RGB);
        PdfColorSpace strokeSpace = new DeviceCmykSpace();
        wrapper.setFillColor(fillSpace);
        wrapper.setStrokeColor(strokeSpace);
        wrapper.addShadingFill(PdfColor.fromArgb(255, 200, 10, 20));
        wrapper.clipShading(PdfColor.fromArgb(255, 10, 200, 30));
        assertSame(fillSpace, wrapper.getFillPattern());
        assertSame(strokeSpace, wrapper.getStrokePattern());
    }

    @Test
    public void restoreBringsBackThePaintInForceAtTheMatchingSave() {
        // q saves the whole graphics state, the current colour (a pattern's paint) with it, and Q
        // makes the saved state current again (PDF 8.4.2, Table 52)
        GraphicsWrapper wrapper = newWrapper();
        PdfCanvas3 canvas = wrapper.getGraphics();
        Brush2 outer = new GuardedValue(PdfColor.fromArgb(255, 200, 10, 20));
        Brush2 inner = new GuardedValue(PdfColor.fromArgb(255, 10, 200, 30));
        canvas.setPaint(outer);
        wrapper.saveState();
        canvas.setPaint(inner);
        wrapper.saveState();
        canvas.setPaint(null);
        wrapper.restoreState();
        assertSame(inner, canvas.getPaint());
        wrapper.restoreState();
        assertSame(outer, canvas.getPaint());
    }
}
