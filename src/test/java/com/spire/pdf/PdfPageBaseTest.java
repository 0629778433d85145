package com.spire.pdf;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfNumber2;
import org.junit.Test;

/**
 * A page's default layer as a caller sets its index: a negative index puts a new layer first and
 * makes it the default, an index past the last layer adds one at the end and makes that the default.
 * A page's media box, and the crop box that defaults to it, are inherited from its page tree node.
 */
public class PdfPageBaseTest {

    @Test
    public void settingTheDefaultLayerIndexAddsTheLayerItNames() {
        PdfPageBase page = new PdfNewPage();
        page.setDefaultLayerIndex(-1);
        assertEquals(0, page.getDefaultLayerIndex());
        assertEquals(1, page.getPageLayers().getCount());

        page.setDefaultLayerIndex(5);
        assertEquals(1, page.getDefaultLayerIndex());

        page.setDefaultLayerIndex(-1);
        assertEquals(0, page.getDefaultLayerIndex());
        assertEquals(3, page.getPageLayers().getCount());
    }

    @Test
    public void aPageWithoutItsOwnMediaBoxTakesItsPagesNodesOne() {
        // ISO 32000-1 7.7.3.4 and Table 30: MediaBox is inheritable, CropBox defaults to it
        PdfArray2 letter = new PdfArray2();
        for (int value : new int[] {0, 0, 612, 792}) {
            letter.add(new PdfNumber2(value));
        }
        PdfDictionary5 pagesNode = new PdfDictionary5();
        pagesNode.setItem("MediaBox", letter);
        PdfPageBase page = new PdfNewPage();
        page.getPageDictionary().remove("MediaBox");
        page.getPageDictionary().setItem("Parent", pagesNode);

        RectF media = page.getMediaBox();
        assertEquals(612f, media.width(), 0f);
        assertEquals(792f, media.height(), 0f);
        RectF crop = page.getCropBox();
        assertEquals(612f, crop.width(), 0f);
        assertEquals(792f, crop.height(), 0f);
    }
}
