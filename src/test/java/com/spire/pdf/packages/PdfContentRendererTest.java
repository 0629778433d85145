package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The content renderer's operator handlers, each as its case in processOperator calls it: the
 * operator table's keywords are hidden in this build, so the handler is called directly. Which
 * operator a case is comes from PageContext, whose operator table lists the same
 * operators in the same order (its cases name their values: TL, Tw, Tc, Tz, ..., w, ..., M) and sets
 * its text-matrix flag on the same four text-state operators as the renderer's flagFlag.
 */
public class PdfContentRendererTest {

    private final PdfPage2 page = new PdfPage2();
    private GraphicsWrapper wrapper;
    private PdfContentRenderer renderer;

    @Before
    public void drawOnAPage() {
        page.setPageInfo(new PageInfo(100, 100));
        wrapper = new GraphicsWrapper(null, page, false);
        wrapper.setGraphics(PlatformFactory.createFontFileWithMatrix(page, PlatformFactory.createMatrix(OperatorKind.PS)));
        renderer = new PdfContentRenderer(null, null, wrapper, null, false, null);
    }

    private void handle(String handler, String... operands) throws Exception {
        Method method = PdfContentRenderer.class.getDeclaredMethod(handler, String[].class);
        method.setAccessible(true);
        method.invoke(renderer, (Object) operands);
    }

    // q and Q (cases 0 and 1) take no operands
    private void handle(String handler) throws Exception {
        Method method = PdfContentRenderer.class.getDeclaredMethod(handler);
        method.setAccessible(true);
        method.invoke(renderer);
    }

    @Test
    public void numericStateOperatorsSetTheParameterTheyName() throws Exception {
        // ISO 32000-1 Table 57 (w, M) and Table 105 (Tc, Tw, Tz, TL); cases 13-16, 41 and 58
        handle("setMiterLimit", "14");          // case 13: TL
        handle("setTextLeading", "2.5");        // case 14: Tw
        handle("setLineWidth", "0.75");         // case 15: Tc
        handle("setRenderingIntent", "80");     // case 16: Tz
        handle("setWordSpacing", "3");          // case 41: w
        handle("setTextRenderingParam", "4");   // case 58: M
        DrawingSurface text = wrapper.getTextState();
        assertEquals(14.0, text.getTextLeading(), 0.0);
        assertEquals(2.5, text.getWordSpacing(), 0.0);
        assertEquals(0.75, text.getCharacterSpacing(), 0.0);
        assertEquals(80.0, text.getHorizontalScaling(), 0.0);
        assertEquals(3.0, wrapper.getPaintState().getScale(), 0.0);  // the state's line width (getLineWidth answers the fill opacity)
        assertEquals(4.0f, wrapper.getPaintState().getMiterLimit(), 0f);
    }

    @Test
    public void vCurveStartsAtTheCurrentPoint() throws Exception {
        // x2 y2 x3 y3 v: a Bezier curve from the current point to (x3, y3) whose first control point is
        // the current point (ISO 32000-1 Table 59, 8.5.2.2); case 49, between c and y in both tables
        wrapper.moveTo(new float[] {5, 5});
        handle("setTextRect", "10", "20", "30", "5");
        Path2D.Float expected = new Path2D.Float();
        expected.moveTo(5, 5);
        expected.curveTo(5, 5, 10, 20, 30, 5);
        List<Float> coordinates = new ArrayList<>();
        float[] segment = new float[6];
        for (PathIterator it = expected.getPathIterator(null); !it.isDone(); it.next()) {
            int count = it.currentSegment(segment) == PathIterator.SEG_CUBICTO ? 6 : 2;
            for (int i = 0; i < count; i++) {
                coordinates.add(segment[i]);
            }
        }
        List<Float> drawn = new ArrayList<>();
        for (Point4 point : ((PdfPath2) wrapper.getGraphics().getCurrentContent().getPathObject()).getPoints()) {
            drawn.add(point.getX());
            drawn.add(point.getY());
        }
        assertEquals(coordinates, drawn);
    }

    @Test
    public void qSavesTheWholeGraphicsStateAndQGivesItBack() throws Exception {
        // ISO 32000-1 8.4.2 and Table 52: q saves the line width, cap, join, miter limit, dash, colour
        // spaces, colours, alpha and the text state (Tc, Tw, Tz, TL, Tf, Tr, Ts; 9.3.1); what is set
        // before q holds inside it, what is set inside is gone after Q; q/Q nest
        ResourceDictionary3 fonts = new ResourceDictionary3();
        fonts.put("F1", new PdfDictionary5());
        renderer = new PdfContentRenderer(null, fonts, wrapper, null, false, null);
        Method fillSpace = PdfContentRenderer.class.getDeclaredMethod("setFillColorSpace", PdfColorSpace.class);
        fillSpace.setAccessible(true);
        PdfColorSpace rgb = new PdfColorSpace(ColorSpaceType.RGB);
        fillSpace.invoke(renderer, rgb);                                  // case 21: rg
        wrapper.addShadingFill(PdfColor.fromArgb(255, 255, 0, 0));
        handle("setFontAndSize", "/F1", "12");                           // case 10: Tf
        handle("setWordSpacing", "2");                                    // case 41: w
        String before = state();

        handle("saveState");                                              // case 0: q
        assertEquals(before, state());
        fillSpace.invoke(renderer, new DeviceCmykSpace());                // case 29: k
        wrapper.addShadingFill(PdfColor.fromArgb(255, 0, 0, 255));
        wrapper.clipShading(PdfColor.fromArgb(255, 0, 255, 0));
        wrapper.getPaintState().setFillStyle(0.5);                        // /GS1 gs with ca 0.5
        handle("setFontAndSize", "/F1", "24");
        handle("setRenderMode", "2");                                     // case 17: Tr
        handle("setLineWidth", "3");                                      // case 15: Tc
        handle("setTextLeading", "4");                                    // case 14: Tw
        handle("setRenderingIntent", "50");                               // case 16: Tz
        handle("setMiterLimit", "14");                                    // case 13: TL
        handle("setTextRise", "5");                                       // case 59: Ts
        handle("setWordSpacing", "3");
        handle("setCharSpacing", "1");                                    // case 56: J
        handle("setHorizontalScale", "2");                                // case 57: j
        handle("setTextRenderingParam", "4");                             // case 58: M
        handle("setDashArray", "[3 2]", "0");                             // case 33: d
        for (int depth = 1; depth <= 5; depth++) {
            handle("saveState");
            handle("setFontAndSize", "/F1", String.valueOf(24 + depth));
        }
        for (int depth = 4; depth >= 0; depth--) {
            handle("restoreState");                                       // case 1: Q
            assertEquals(24.0 + depth, wrapper.getTextState().getFontSize(), 0.0);
        }
        handle("restoreState");
        assertEquals(before, state());
    }

    // The parameters q saves, as the renderer's graphics and text state hold them.
    private String state() {
        GraphicsState paint = wrapper.getPaintState();
        DrawingSurface text = wrapper.getTextState();
        return "w " + paint.getScale() + " J " + paint.getLineCap() + " j " + paint.getLineJoin() + " M " + paint.getMiterLimit()
                + " d " + java.util.Arrays.toString(paint.getDashArray()) + " cs " + paint.getPattern()
                + " fill " + ((Color3) paint.getFillPaint().getElement()).toArgb() + " stroke " + ((Color3) paint.getStrokePaint().getElement()).toArgb()
                + " ca " + paint.getFillStyle() + " Tf " + text.getFontSize() + " Tr " + text.getRenderingMode()
                + " Tc " + text.getCharacterSpacing() + " Tw " + text.getWordSpacing() + " Tz " + text.getHorizontalScaling()
                + " TL " + text.getTextLeading() + " Ts " + text.getTextRise();
    }
}
