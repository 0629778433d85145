package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.Deflater;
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

    @Test
    public void aPageWithoutItsOwnResourcesTakesItsNearestPageTreeNodesOnes() {
        // Resources is inheritable (Table 30): here from the node above the page's Parent, which has none
        PdfStream image = stream(new PdfDictionary5(), "");
        PdfDictionary5 xObjects = new PdfDictionary5();
        xObjects.setItem("Im1", new PdfReference2(image));
        PdfDictionary5 resources = new PdfDictionary5();
        resources.setItem("XObject", xObjects);
        PdfDictionary5 root = new PdfDictionary5();
        root.setItem("Resources", new PdfReference2(resources));
        PdfDictionary5 pagesNode = new PdfDictionary5();
        pagesNode.setItem("Parent", new PdfReference2(root));
        PdfPageBase page = pageCroppedTo(0, 0, 100, 100);
        page.getPageDictionary().setItem("Parent", new PdfReference2(pagesNode));
        AnnotationWidgetHelper helper = new AnnotationWidgetHelper(page);
        helper.initialize(page, false);

        assertSame(image, helper.getResources().get("Im1"));
    }

    @Test
    public void aPagesContentStreamsAreReadAsOneJoinedAtTokenBoundaries() {
        // /Contents as an indirect array (7.7.3.3, 7.8.2): the streams are one stream, each ending at a
        // token's end; an operator's operands may stand in the stream before it, a stream may be empty
        // or lack a final end-of-line, and one may be FlateDecoded with a PNG predictor (7.4.4.4)
        byte[] text = "0 0 1 rg 5 5 10 10 re f\n".getBytes(StandardCharsets.ISO_8859_1);
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int i = 0; i < text.length; i += 4) {          // Columns 4, each row PNG Up (type 2)
            rows.write(2);
            for (int j = i; j < i + 4; j++) {
                rows.write((j < text.length ? text[j] : ' ') - (j >= 4 && j - 4 < text.length ? text[j - 4] : 0));
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows.toByteArray());
        deflater.finish();
        byte[] packed = new byte[256];
        PdfDictionary5 flate = new PdfDictionary5();
        flate.setItem("Filter", new PdfName("FlateDecode"));
        PdfDictionary5 parameters = new PdfDictionary5();
        parameters.setItem("Predictor", new PdfNumber2(12));
        parameters.setItem("Columns", new PdfNumber2(4));
        flate.setItem("DecodeParms", parameters);
        PdfArray2 contents = new PdfArray2();
        contents.add(new PdfReference2(stream(new PdfDictionary5(), "q 1 0 0 1 10 20")));
        contents.add(stream(new PdfDictionary5(), "cm"));
        contents.add(stream(new PdfDictionary5(), ""));
        contents.add(new PdfReference2(new PdfStream(flate, Arrays.copyOf(packed, deflater.deflate(packed)))));
        contents.add(stream(new PdfDictionary5(), "Q"));
        PdfPageBase page = pageCroppedTo(0, 0, 100, 100);
        page.getPageDictionary().setItem("Contents", new PdfReference2(contents));
        AnnotationWidgetHelper helper = new AnnotationWidgetHelper(page);
        helper.initialize(page, true);

        String[] names = {"q", "cm", "rg", "re", "f", "Q"};
        ItemList5 operators = helper.getContents();
        assertEquals(names.length, operators.count());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], operators.get(i + 1).getName());
        }
        assertArrayEquals(new String[] {"1", "0", "0", "1", "10", "20"}, operators.get(2).getOperands());
        assertArrayEquals(new String[] {"5", "5", "10", "10"}, operators.get(4).getOperands());
    }

    private static PdfStream stream(PdfDictionary5 entries, String content) {
        return new PdfStream(entries, content.getBytes(StandardCharsets.ISO_8859_1));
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
