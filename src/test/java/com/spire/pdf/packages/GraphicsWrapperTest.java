package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;

import org.junit.Test;

/**
 * The page a content renderer fits its page-description canvas to, as the document builds it
 * for its page-content writers (PdfDocumentBase.getPageContentInternal): the page's size in
 * default user space units, 1/72 inch (ISO 32000-1 7.7.3.3, Table 30), turned by its Rotate.
 */
public class GraphicsWrapperTest {

    /** The size of the page the renderer of a 612 x 792 page turned by the given angle draws on. */
    private static float[] fittedPage(int rotate) {
        PdfPageBase page = new PdfNewPage();
        page.getPageDictionary().setItem("MediaBox", new PdfArray2(new float[] {0, 0, 612, 792}));
        page.getPageDictionary().remove("CropBox");
        page.getPageDictionary().setItem("Rotate", new PdfNumber2(rotate));
        PdfContentRenderer renderer = new PdfContentRenderer(new ItemList5(), new ResourceDictionary3(),
                new AnnotationWidgetHelper(page), true);
        ClipHandler fitted = (ClipHandler) ((PdfPage2) renderer.getGraphics().getGraphics().getDocumentInfo()).getHandlers().get(0);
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
}
