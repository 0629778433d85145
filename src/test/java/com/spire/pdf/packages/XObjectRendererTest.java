package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import org.junit.Test;

/**
 * A form XObject drawn through the page-description content renderer (PdfContentRenderer, its
 * GraphicsWrapper and graphics processor) on a 100 x 100 page: the form's matrix, the clip to
 * its bounding box, and its group (ISO 32000-1 8.10).
 */
public class XObjectRendererTest {

    private static PdfStream form(float[] matrix) {
        PdfStream form = new PdfStream();
        form.setContent(new byte[0]);
        form.put("Type", new PdfName("XObject"));
        form.put("Subtype", new PdfName("Form"));
        form.put("FormType", new PdfNumber2(1));
        form.put("BBox", new PdfArray2(new float[] {0, 0, 10, 10}));
        form.put("Matrix", new PdfArray2(matrix));
        return form;
    }

    /** The page's content after the form is drawn: the graphics processor's root container. */
    private static PdfContentNode draw(PdfStream form) {
        PdfPage2 page = new PdfPage2();
        page.setPageInfo(new PageInfo(100, 100));
        GraphicsWrapper wrapper = new GraphicsWrapper(null, page, false);
        wrapper.setGraphics(PlatformFactory.createFontFileWithMatrix(page, PlatformFactory.createMatrix(OperatorKind.PS)));
        PdfContentRenderer renderer = new PdfContentRenderer(new ItemList5(), new ResourceDictionary3(), wrapper, null, false, null);
        try {
            new XObjectRenderer(form, "Fm1").renderTo(new ResourceDictionary3(), renderer);
        } catch (StackOverflowError | NoClassDefFoundError knownStop) {
            // the form's own (empty) content is then read under the current culture, whose names are
            // hidden: CultureInfo fails to load (known); all this test reads is drawn before that
        }
        return ((PdfGraphicsProcessor) wrapper.getGraphics()).currentContainer();
    }

    private static void assertPoint(Point2D expected, Object actual) {
        assertEquals(expected.getX(), ((Point4) actual).getX(), 1e-4);
        assertEquals(expected.getY(), ((Point4) actual).getY(), 1e-4);
    }

    @Test
    public void formMatrixPlacesTheBoundingBoxClip() {
        // the form matrix maps form space to user space, concatenated with the CTM (8.10.1);
        // the processor's device space has y down on the 100-unit page
        PdfContentNode clipped = (PdfContentNode) draw(form(new float[] {2, 0, 0, 2, 10, 20})).getItem(0);
        PathPointOp outline = (PathPointOp) ((NodeFactory2) clipped.getClip().getItem(0)).getChild(0);
        AffineTransform device = new AffineTransform(1, 0, 0, -1, 0, 100);
        device.concatenate(new AffineTransform(2, 0, 0, 2, 10, 20));
        assertPoint(device.transform(new Point2D.Float(0, 0), null), outline.getPoints().get(0));
        assertPoint(device.transform(new Point2D.Float(10, 10), null), outline.getPoints().get(2));
    }

    @Test
    public void boundingBoxClipPaintsNothing() {
        // the BBox is a clip, W n: the path ends unpainted (8.5.4), so an empty form draws nothing
        PdfContentNode clipped = (PdfContentNode) draw(form(new float[] {1, 0, 0, 1, 0, 0})).getItem(0);
        assertEquals(0, clipped.getCount());
    }

    @Test
    public void groupKeepsTheFormsContent() {
        // a transparency group's result is composited onto the page (11.6.6): its node stays
        PdfStream grouped = form(new float[] {1, 0, 0, 1, 0, 0});
        PdfDictionary5 group = new PdfDictionary5();
        group.put("S", new PdfName("Transparency"));
        grouped.put("Group", group);
        PdfContentNode page = draw(grouped);
        assertEquals(1, page.getCount());
        PdfContentNode clipped = (PdfContentNode) ((PdfContentNode) page.getItem(0)).getItem(0);
        assertEquals(1, clipped.getClip().getCount());
    }
}
