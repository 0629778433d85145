package com.spire.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.RectF;
import android.util.SizeF;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfReference2;
import org.junit.Test;

/**
 * A page's default layer as a caller sets its index: a negative index puts a new layer first and
 * makes it the default, an index past the last layer adds one at the end and makes that the default.
 * A page's media box, and its crop box (which defaults to the media box), are inherited from its page
 * tree node. So is its rotation, which the renderers read as quarter turns clockwise.
 */
public class PdfPageBaseTest {

    @Test
    public void aPageWithoutItsOwnCropBoxTakesItsPagesNodesOne() {
        // Table 30: CropBox is inheritable too
        PdfPageBase page = pageUnder(box(0, 0, 612, 792), box(0, 0, 300, 400));

        RectF crop = page.getCropBox();
        assertEquals(300f, crop.width(), 0f);
        assertEquals(400f, crop.height(), 0f);
        assertEquals(612f, page.getMediaBox().width(), 0f);
    }

    @Test
    public void anInheritedMediaBoxGivenAsAnIndirectObjectIsTheArrayItRefersTo() {
        // 7.3.10: a dictionary's value may be an indirect reference to the object
        PdfDictionary5 pagesNode = new PdfDictionary5();
        pagesNode.setItem("MediaBox", new PdfReference2(box(0, 0, 300, 400)));
        PdfPageBase page = new PdfNewPage();
        page.getPageDictionary().remove("MediaBox");
        page.getPageDictionary().remove("CropBox");
        page.getPageDictionary().setItem("Parent", pagesNode);

        assertEquals(300f, page.getMediaBox().width(), 0f);
        assertEquals(400f, page.getCropBox().height(), 0f);
    }

    @Test
    public void aPagesRotationIsInheritedAndTakenAsQuarterTurnsClockwise() {
        // ISO 32000-1 Table 30: Rotate is inheritable, a multiple of 90 degrees clockwise, default 0
        PdfDictionary5 pagesNode = new PdfDictionary5();
        pagesNode.setItem("Rotate", new PdfNumber2(180));
        PdfPageBase page = new PdfNewPage();
        page.getPageDictionary().remove("Rotate");
        page.getPageDictionary().setItem("Parent", pagesNode);
        assertEquals(PdfPageRotateAngle.Rotate_Angle_180, page.getRotation());

        page.getPageDictionary().setItem("Rotate", new PdfNumber2(-90));
        assertEquals(PdfPageRotateAngle.Rotate_Angle_270, page.getRotation());
        page.getPageDictionary().setItem("Rotate", new PdfNumber2(450));
        assertEquals(PdfPageRotateAngle.Rotate_Angle_90, page.getRotation());

        page.setRotation(PdfPageRotateAngle.Rotate_Angle_270);
        assertEquals(270, ((PdfNumber2) page.getPageDictionary().getItem("Rotate")).intValue());
        assertEquals(PdfPageRotateAngle.Rotate_Angle_270, page.getRotation());
    }

    @Test
    public void aPageAddedToASectionStandsUnderTheSectionsPageTreeNode() {
        // Table 30: a page's Parent (required) is the page tree node whose Kids hold it, whose
        // MediaBox the page inherits (7.7.3.4); a section is that node for its new pages
        PdfSection section = new PdfSection(null, new PdfPageSettings(new SizeF(300, 400)));
        PdfNewPage page = new PdfNewPage();
        section.addPageWithRegistration(page, false);

        assertSame(section.getElement(), ((PdfReference2) page.getPageDictionary().getItem("Parent")).getObject());
        assertEquals(400f, page.getMediaBox().height(), 0f);
    }

    @Test
    public void aSectionsPageSizeIsItsOwn() {
        PdfPageSettings settings = new PdfPageSettings(new SizeF(300, 400));
        new PdfSection(null, settings).getPageSettings().setWidth(500);

        assertEquals(300f, settings.getWidth(), 0f);
    }

    /** A new page whose own dictionary holds no boxes, under a page tree node holding the given ones. */
    private static PdfPageBase pageUnder(PdfArray2 mediaBox, PdfArray2 cropBox) {
        PdfDictionary5 pagesNode = new PdfDictionary5();
        pagesNode.setItem("MediaBox", mediaBox);
        if (cropBox != null) {
            pagesNode.setItem("CropBox", cropBox);
        }
        PdfPageBase page = new PdfNewPage();
        page.getPageDictionary().remove("MediaBox");
        page.getPageDictionary().remove("CropBox");
        page.getPageDictionary().setItem("Parent", pagesNode);
        return page;
    }

    private static PdfArray2 box(int... corners) {
        PdfArray2 array = new PdfArray2();
        for (int value : corners) {
            array.add(new PdfNumber2(value));
        }
        return array;
    }
}
