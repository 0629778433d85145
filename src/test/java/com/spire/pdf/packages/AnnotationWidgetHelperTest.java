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
        Rectangle3 bounds = new AnnotationWidgetHelper(pageCroppedTo(36, 36, 576, 756)).getBounds();
        assertEquals(720, bounds.getWidth());
        assertEquals(960, bounds.getHeight());
    }

    @Test
    public void aPageTurnedAQuarterIsRenderedAcrossItsHeight() {
        // Rotate turns the page clockwise when shown (Table 30); PageContext.initCanvas turns a
        // quarter-turned page's content so that its height runs across the bitmap
        for (int rotate : new int[] {90, 270}) {
            PdfPageBase page = pageCroppedTo(0, 0, 612, 792);
            page.getPageDictionary().setItem("Rotate", new PdfNumber2(rotate));
            Rectangle3 bounds = new AnnotationWidgetHelper(page).getBounds();
            assertEquals(1056, bounds.getWidth());
            assertEquals(816, bounds.getHeight());
        }
    }

    @Test
    public void aCropBoxGivenByItsOtherCornersKeepsItsLowerLeftCorner() {
        // a rectangle may be given by any two diagonally opposite corners (7.9.5); PageContext.initCanvas
        // takes the box's lower edge as its y plus its height where the height is negative
        PdfRectangle2 crop = new AnnotationWidgetHelper(pageCroppedTo(36, 756, 576, 36)).getCropBox();
        assertEquals(36f, crop.getX(), 0f);
        assertEquals(540f, crop.getWidth(), 0f);
        assertEquals(36f, crop.getY() + crop.getHeight(), 0f);
        assertEquals(720f, Math.abs(crop.getHeight()), 0f);
    }

    private static PdfPageBase pageCroppedTo(int... corners) {
        PdfPageBase page = new PdfNewPage();
        PdfArray2 crop = new PdfArray2();
        for (int value : corners) {
            crop.add(new PdfNumber2(value));
        }
        page.getPageDictionary().setItem("CropBox", crop);
        return page;
    }
}
