package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import org.junit.Test;

/**
 * The size in pixels a page is rendered at (the bitmap PdfDocument.saveAsImage draws it on): its
 * crop box, the region the page is shown in (ISO 32000-1 14.11.2), at 96 dpi.
 */
public class AnnotationWidgetHelperTest {

    @Test
    public void aPageIsRenderedAtItsCropBoxsSizeWhereverTheBoxStarts() {
        // CropBox [36 36 576 756]: 540 x 720 points, 720 x 960 pixels at 96 dpi; the renderer
        // (PageContext.initCanvas) moves the box's lower-left corner to the bitmap's
        PdfPageBase page = new PdfNewPage();
        PdfArray2 crop = new PdfArray2();
        for (int value : new int[] {36, 36, 576, 756}) {
            crop.add(new PdfNumber2(value));
        }
        page.getPageDictionary().setItem("CropBox", crop);
        Rectangle3 bounds = new AnnotationWidgetHelper(page).getBounds();
        assertEquals(720, bounds.getWidth());
        assertEquals(960, bounds.getHeight());
    }
}
