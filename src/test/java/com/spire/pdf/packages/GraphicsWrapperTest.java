package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;

import java.awt.geom.AffineTransform;

import org.junit.Test;

/**
 * The page a content renderer fits its page-description canvas to, as the document builds it
 * for its page-content writers (PdfDocumentBase.getPageContentInternal): the page's size in
 * default user space units, 1/72 inch (ISO 32000-1 7.7.3.3, Table 30), turned by its Rotate; and
 * the matrices the wrapper's text-positioning operators set on its canvas; and a form XObject
 * with a Group entry drawn between the device's group begin (drawElement) and end (drawForm).
 */
public class GraphicsWrapperTest {

    /** The wrapper a content renderer of a 612 x 792 page turned by the given angle draws through. */
    private static GraphicsWrapper fitted(int rotate) {
        PdfPageBase page = new PdfNewPage();
        page.getPageDictionary().setItem("MediaBox", new PdfArray2(new float[] {0, 0, 612, 792}));
        page.getPageDictionary().remove("CropBox");
        page.getPageDictionary().setItem("Rotate", new PdfNumber2(rotate));
        return new PdfContentRenderer(new ItemList5(), new ResourceDictionary3(), new AnnotationWidgetHelper(page), true).getGraphics();
    }

    /** The size of the page that wrapper draws on. */
    private static float[] fittedPage(int rotate) {
        ClipHandler fitted = (ClipHandler) ((PdfPage2) fitted(rotate).getGraphics().getDocumentInfo()).getHandlers().get(0);
        return new float[] {fitted.getWidth(), fitted.getHeight()};
    }

    @Test
    public void pageIsFittedInPoints() {
        assertEquals(612f, fittedPage(0)[0], 0f);
        assertEquals(792f, fittedPage(0)[1], 0f);
        // a quarter turn lays the page on its side
        assertEquals(792f, fittedPage(90)[0], 0f);
        assertEquals(612f, fittedPage(90)[1], 0f);
    }

    private static void assertMatrix(AffineTransform expected, GraphicsState2 actual) {
        double[] elements = new double[6];
        expected.getMatrix(elements);
        assertArrayEquals(elements, new double[] {actual.getA(), actual.getB(), actual.getC(), actual.getD(), actual.getE(), actual.getF()}, 1e-5);
    }

    @Test
    public void textPositioningMovesTheLineMatrix() {
        // Tm sets Tm and Tlm; Td moves the line by [1 0 0 1 tx ty] x Tlm; TD also sets the leading
        // to -ty; T* moves by (0, -leading) (9.4.2)
        GraphicsWrapper wrapper = fitted(0);
        wrapper.concatMatrix(new float[] {2, 0, 0, 2, 100, 200});
        wrapper.lineTo(new float[] {10, 5});
        AffineTransform line = new AffineTransform(2, 0, 0, 2, 100, 200);
        line.translate(10, 5);
        assertMatrix(line, wrapper.getTextState().getTextMatrix());
        assertMatrix(line, wrapper.getTextState().getLineMatrix());

        wrapper.translateText(new float[] {1, -3});
        line.translate(1, -3);
        assertEquals(3, wrapper.getTextState().getTextLeading(), 0);
        assertMatrix(line, wrapper.getTextState().getLineMatrix());

        wrapper.moveToNextLine();
        line.translate(0, -3);
        assertMatrix(line, wrapper.getTextState().getTextMatrix());
    }

    @Test
    public void whatATransparencyGroupDrawsReachesThePage() {
        // a transparency group's content is composited onto its backdrop (PDF 11.6.6, 11.4.7);
        // ending the group hands what it drew to the page
        PdfPage2 page = new PdfPage2();
        page.setPageInfo(new PageInfo(100, 100));
        GraphicsWrapper wrapper = new GraphicsWrapper(null, page, false);
        wrapper.setGraphics(PlatformFactory.createFontFileWithMatrix(page, PlatformFactory.createMatrix(OperatorKind.PS)));
        PdfGraphicsProcessor processor = (PdfGraphicsProcessor) wrapper.getGraphics();
        PdfContentNode pageNode = processor.currentContainer();
        StateOperation group = new ParserOptions(processor, false, false, null);

        wrapper.drawElement(group);
        wrapper.setRect(10, 10, 30, 20);
        wrapper.fillPath();
        wrapper.drawForm(group);

        assertSame(pageNode, processor.currentContainer());
        assertEquals(1, pageNode.getCount());
        PdfContentNode groupNode = (PdfContentNode) pageNode.getItem(0);
        assertEquals(1, groupNode.getCount());
        assertEquals(DrawItem.class, groupNode.getItem(0).getClass());
    }
}
