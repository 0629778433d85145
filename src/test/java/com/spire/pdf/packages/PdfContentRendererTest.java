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
 * operator a case is comes from the first commit's PageContext, whose operator table lists the same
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
}
