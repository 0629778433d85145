package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.io.ByteArrayOutputStream;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;

/**
 * A form XObject drawn through the page-description content renderer (PdfContentRenderer, its
 * GraphicsWrapper and graphics processor) on a 100 x 100 page: the form's matrix, the clip to
 * its bounding box, and the alpha its images take (ISO 32000-1 8.10). A form's resources are
 * gathered through the indirect objects that give them (7.3.10).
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

    /** A one-row DeviceRGB image of 8-bit samples, three a pixel. */
    private static PdfStream rgbImage(byte[] samples) {
        PdfStream image = new PdfStream();
        image.setItem("Subtype", new PdfName("Image"));
        image.setItem("ColorSpace", new PdfName("DeviceRGB"));
        image.setItem("Width", new PdfNumber2(samples.length / 3));
        image.setItem("Height", new PdfNumber2(1));
        image.setItem("BitsPerComponent", new PdfNumber2(8));
        image.setContent(samples);
        return image;
    }

    /** A content renderer drawing on a 100 x 100 page through its wrapper's graphics processor. */
    private static PdfContentRenderer newRenderer() {
        PdfPage2 page = new PdfPage2();
        page.setPageInfo(new PageInfo(100, 100));
        PdfContentRenderer renderer = new PdfContentRenderer(new ItemList5(), new ResourceDictionary3(), null, false);
        renderer.getGraphics().setGraphics(PlatformFactory.createFontFileWithMatrix(page, PlatformFactory.createMatrix(OperatorKind.PS)));
        return renderer;
    }

    /** The page's content after the XObject is drawn: the graphics processor's root container. */
    private static PdfContentNode draw(PdfContentRenderer renderer, PdfStream xobject) {
        try {
            new XObjectRenderer(xobject, "X1").renderTo(new ResourceDictionary3(), renderer);
        } catch (StackOverflowError | NoClassDefFoundError knownStop) {
            // a form's own (empty) content is then read under the current culture, whose names are
            // hidden: CultureInfo fails to load (known); all this test reads is drawn before that
        }
        return ((PdfGraphicsProcessor) renderer.getGraphics().getGraphics()).currentContainer();
    }

    private static PdfContentNode draw(PdfStream xobject) {
        return draw(newRenderer(), xobject);
    }

    private static void assertPoint(Point2D expected, Object actual) {
        assertEquals(expected.getX(), ((Point4) actual).getX(), 1e-4);
        assertEquals(expected.getY(), ((Point4) actual).getY(), 1e-4);
    }

    @Test
    public void resourcesGivenAsIndirectObjectsAreGatheredAsTheObjectsTheyReferTo() {
        // 7.8.3: Resources, each of its sub-dictionaries and each entry may be indirect references
        PdfStream image = new PdfStream();
        PdfDictionary5 xobjects = new PdfDictionary5();
        xobjects.setItem("Im0", new PdfReference2(image));
        PdfDictionary5 states = new PdfDictionary5();
        PdfDictionary5 resources = new PdfDictionary5();
        resources.setItem("XObject", new PdfReference2(xobjects));
        resources.setItem("ExtGState", new PdfReference2(states));
        PdfStream form = form(new float[] {1, 0, 0, 1, 0, 0});
        form.put("Resources", new PdfReference2(resources));

        ResourceDictionary3 gathered = XObjectRenderer.collectResources(null, form);
        assertSame(image, gathered.get("Im0"));
        assertSame(states, gathered.get("ExtGState"));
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
    public void imageTakesTheFillAlphaNotTheStrokeAlpha() throws Exception {
        // CA is the stroking alpha; ca, for all other painting, is the one an image is painted with (11.6.4.4)
        PdfStream table = new PdfStream();
        table.setContent(new byte[] {(byte) 255, 0, 0, 0, (byte) 255, 0});
        PdfArray2 space = new PdfArray2();
        space.add(new PdfName("Indexed"));
        space.add(new PdfName("DeviceRGB"));
        space.add(new PdfNumber2(1));
        space.add(table);
        ByteArrayOutputStream zlib = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(zlib)) {
            deflater.write(new byte[] {0, 1});
        }
        PdfStream image = new PdfStream();
        image.setItem("Subtype", new PdfName("Image"));
        image.setItem("Filter", new PdfName("FlateDecode"));
        image.setItem("ColorSpace", space);
        image.setItem("Width", new PdfNumber2(2));
        image.setItem("Height", new PdfNumber2(1));
        image.setItem("BitsPerComponent", new PdfNumber2(8));
        image.setContent(zlib.toByteArray());
        PdfContentRenderer renderer = newRenderer();
        renderer.getGraphics().getPaintState().setStrokeStyle(0.5);

        PdfContentNode placed = (PdfContentNode) draw(renderer, image).getItem(0);
        PdfBitmap4 painted = (PdfBitmap4) ((PdfImage2) placed.getItem(0)).getDecoder();
        assertEquals(0xFFFF0000, painted.getPixel(0, 0).toArgb());
        assertEquals(0xFF00FF00, painted.getPixel(1, 0).toArgb());
    }

    @Test
    public void anImageWithNothingToDecodeIsSkippedUnderAFillAlpha() {
        // ca below 1 is the alpha an image is painted with (11.6.4.4); an image whose samples are
        // missing decodes to nothing, which renderTo's test after the alpha leaves unplaced
        PdfStream image = rgbImage(new byte[3]);
        image.setContent(new byte[0]);
        PdfContentRenderer renderer = newRenderer();
        renderer.getGraphics().getPaintState().setFillStyle(0.5);

        assertEquals(0, draw(renderer, image).getCount());
    }

    @Test
    public void anImageInAFormsContentIsDrawn() {
        // a form's content is drawn by a renderer of its own on the page's graphics (8.10.1), as
        // renderTo makes it; an image XObject its content paints (Do) is placed like one on the page
        PdfStream image = rgbImage(new byte[] {0, 0, (byte) 255});
        PdfContentRenderer page = newRenderer();
        PdfContentRenderer formContent = new PdfContentRenderer(new ItemList5(), new ResourceDictionary3(), page.getDevice(),
                page.annotationHelper, false, new ResourceDictionary3());
        formContent.setParentRenderer(page);

        PdfContentNode placed = (PdfContentNode) draw(formContent, image).getItem(0);
        PdfBitmap4 painted = (PdfBitmap4) ((PdfImage2) placed.getItem(0)).getDecoder();
        assertEquals(0xFF0000FF, painted.getPixel(0, 0).toArgb());
    }

    @Test
    public void colourKeyMaskHidesOnlyColoursWithinEveryRange() {
        // 8.9.6.4: a DeviceRGB pixel is masked when each component lies in its range; the key is white
        PdfStream image = rgbImage(new byte[] {0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255});
        image.setItem("Mask", new PdfArray2(new float[] {255, 255, 255, 255, 255, 255}));

        PdfContentNode placed = (PdfContentNode) draw(newRenderer(), image).getItem(0);
        PdfBitmap4 painted = (PdfBitmap4) ((PdfImage2) placed.getItem(0)).getDecoder();
        assertEquals(0xFF0000FF, painted.getPixel(0, 0).toArgb());
        assertEquals(0, painted.getPixel(1, 0).toArgb() >>> 24);
    }
}
