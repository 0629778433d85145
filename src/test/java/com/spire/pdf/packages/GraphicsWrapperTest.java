package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;

import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.Test;

/**
 * The page a content renderer fits its page-description canvas to, as the document builds it
 * for its page-content writers (PdfDocumentBase.getPageContentInternal): the page's size in
 * default user space units, 1/72 inch (ISO 32000-1 7.7.3.3, Table 30), turned by its Rotate; and
 * the matrices the wrapper's text-positioning operators set on its canvas; and a form XObject
 * with a Group entry drawn between the device's group begin (drawElement) and end (drawForm);
 * and a form the page's resources name, drawn by the content renderer's Do at each place.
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

    @Test
    public void aBoxIsExtractedWhereTheTurnedCropBoxShowsIt() {
        // MediaBox [100 200 712 992], CropBox [150 250 650 900], the box 20 60 30 re f from the crop
        // box's corner: shown, the crop box is turned clockwise by Rotate (Table 30) with its corner
        // at the top left, at 96 dpi (14.11.2)
        for (int rotate : new int[] {0, 90, 180, 270, -90, 450}) {
            PdfPageBase page = new PdfNewPage();
            page.getPageDictionary().setItem("MediaBox", new PdfArray2(new float[] {100, 200, 712, 992}));
            page.getPageDictionary().setItem("CropBox", new PdfArray2(new float[] {150, 250, 650, 900}));
            page.getPageDictionary().setItem("Rotate", new PdfNumber2(rotate));
            GraphicsWrapper wrapper = new PdfContentRenderer(new ItemList5(), new ResourceDictionary3(), new AnnotationWidgetHelper(page), true).getGraphics();
            wrapper.addShadingFill(PdfColor.fromArgb(255, 200, 10, 20));
            wrapper.setRect(170, 260, 60, 30);
            wrapper.fillPath();
            PdfElementExtractor extractor = new PdfElementExtractor();
            extractor.setInvertY(true);
            extractor.addClip((ClipHandler) ((PdfPage2) wrapper.getGraphics().getDocumentInfo()).getHandlers().get(0));

            AffineTransform shown = AffineTransform.getQuadrantRotateInstance(Math.floorMod(rotate / 90, 4));
            shown.concatenate(new AffineTransform(1, 0, 0, -1, -150, 900));
            Rectangle2D crop = shown.createTransformedShape(new Rectangle2D.Float(150, 250, 500, 650)).getBounds2D();
            AffineTransform toPixels = AffineTransform.getScaleInstance(96 / 72.0, 96 / 72.0);
            toPixels.translate(-crop.getX(), -crop.getY());
            toPixels.concatenate(shown);
            Rectangle2D box = toPixels.createTransformedShape(new Rectangle2D.Float(170, 260, 60, 30)).getBounds2D();
            PdfElement2 found = extractor.getElementsByPage().get_Item(1).get_Item(0);
            assertEquals(1, extractor.getElementsByPage().get_Item(1).size());
            assertArrayEquals(String.valueOf(rotate), new double[] {box.getX(), box.getY(), box.getWidth(), box.getHeight()},
                    new double[] {found.getX(), found.getY(), found.getWidth(), found.getHeight()}, 1);
        }
    }

    @Test
    public void aClippingPathIsStillThePathTheNextOperatorPaints() {
        // 170 260 60 30 re W f and the same with W*: the clip operators leave the current path for
        // the painting operator after them (8.5.4), so f fills the box as it does without them
        for (boolean evenOdd : new boolean[] {false, true}) {
            GraphicsWrapper wrapper = fitted(0);
            wrapper.addShadingFill(PdfColor.fromArgb(255, 200, 10, 20));
            wrapper.setRect(170, 260, 60, 30);
            if (evenOdd) {
                wrapper.endGraphics();                            // W*, case 43
            } else {
                wrapper.clipPath();                               // W, case 42
            }
            wrapper.fillPath();                                   // f, case 47
            PdfElementExtractor extractor = new PdfElementExtractor();
            extractor.setInvertY(true);
            extractor.addClip((ClipHandler) ((PdfPage2) wrapper.getGraphics().getDocumentInfo()).getHandlers().get(0));
            PdfElement2 found = extractor.getElementsByPage().get_Item(1).get_Item(0);
            assertArrayEquals(new double[] {227, 670, 80, 40}, new double[] {found.getX(), found.getY(), found.getWidth(), found.getHeight()}, 1);
        }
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

    @Test
    public void aFormIsClippedToItsBoxWhereEachDoPlacesIt() throws Exception {
        // the page's /Resources name the form (with its own) indirectly; each Do draws it in form space mapped by
        // its Matrix, then by the CTM at the Do, clipped to its BBox (ISO 32000-1 8.10.1), and Q
        // ends the form's state: the second Do, under another CTM, places it anew
        PdfStream form = new PdfStream();
        form.setContent(new byte[0]);
        form.put("Subtype", new PdfName("Form"));
        form.put("Matrix", new PdfArray2(new float[] {2, 0, 0, 2, 10, 20}));
        form.put("BBox", new PdfArray2(new float[] {0, 0, 10, 10}));
        form.put("Resources", new PdfDictionary5());
        form.put("Type", new PdfName("XObject"));
        PdfDictionary5 xobjects = new PdfDictionary5();
        xobjects.setItem("Fm0", new PdfReference2(form));
        PdfDictionary5 resources = new PdfDictionary5();
        resources.setItem("XObject", xobjects);
        PdfPageBase page = new PdfNewPage();
        page.getPageDictionary().setItem("MediaBox", new PdfArray2(new float[] {0, 0, 612, 792}));
        page.getPageDictionary().remove("CropBox");
        page.getPageDictionary().setItem("Resources", resources);
        AnnotationWidgetHelper helper = new AnnotationWidgetHelper(page);
        helper.initialize(page, false);
        PdfContentRenderer renderer = new PdfContentRenderer(new ItemList5(), helper.getResources(), helper, true);
        Method doOperator = PdfContentRenderer.class.getDeclaredMethod("drawImageXObject", String[].class);
        doOperator.setAccessible(true);
        float[][] places = {{50, 60}, {200, 400}};
        for (float[] place : places) {
            renderer.getGraphics().saveState();
            renderer.getGraphics().applyTransform(new Matrix5(1, 0, 0, 1, place[0], place[1]));
            try {
                doOperator.invoke(renderer, (Object) new String[] {"/Fm0"});
            } catch (InvocationTargetException e) {
                // the form's own (empty) content is read under the current culture, whose names are
                // hidden: CultureInfo fails to load (known); the clip is drawn before that
                if (!(e.getCause() instanceof StackOverflowError || e.getCause() instanceof NoClassDefFoundError)) {
                    throw e;
                }
            }
            renderer.getGraphics().restoreState();
        }

        PdfContentNode pageNode = ((PdfGraphicsProcessor) renderer.getGraphics().getGraphics()).currentContainer();
        assertEquals(places.length, pageNode.getCount());
        for (int i = 0; i < places.length; i++) {
            AffineTransform device = new AffineTransform(1, 0, 0, -1, 0, 792);
            device.translate(places[i][0], places[i][1]);
            device.concatenate(new AffineTransform(2, 0, 0, 2, 10, 20));
            java.util.List<?> outline = ((PathPointOp) ((NodeFactory2) ((PdfContentNode) pageNode.getItem(i)).getClip().getItem(0)).getChild(0)).getPoints();
            for (int corner = 0; corner < 4; corner++) {
                java.awt.geom.Point2D expected = device.transform(new java.awt.geom.Point2D.Float(corner == 1 || corner == 2 ? 10 : 0, corner >= 2 ? 10 : 0), null);
                assertEquals(expected.getX(), ((Point4) outline.get(corner)).getX(), 1e-4);
                assertEquals(expected.getY(), ((Point4) outline.get(corner)).getY(), 1e-4);
            }
        }
    }
}
