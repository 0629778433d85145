package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import org.junit.Test;

/**
 * The Word layout takes a page's thin lines (table rules) from the path list, each in the page's
 * top-down space: a line drawn inside nested groups is placed by the inner group's matrix first,
 * then by the outer one's, as PDF nests its transforms. The oracle is java.awt.geom.
 */
public class TransformStackRendererTest {

    /** A wrapper drawing on the 400 x 100 page through its graphics processor. */
    private static GraphicsWrapper drawingOn(PdfPage2 page) {
        page.setPageInfo(new PageInfo(400, 100));
        GraphicsWrapper wrapper = new GraphicsWrapper(null, page, false);
        wrapper.setGraphics(PlatformFactory.createFontFileWithMatrix(page, PlatformFactory.createMatrix(OperatorKind.PS)));
        return wrapper;
    }

    @Test
    public void lineInNestedGroupsIsPlacedByTheInnerMatrixFirst() {
        PdfPage2 page = new PdfPage2();
        GraphicsWrapper wrapper = drawingOn(page);
        wrapper.moveTo(new float[] {0, 0});
        wrapper.getGraphics().getCurrentContent().lineTo(10, 0);
        wrapper.strokePath();
        PdfContentNode inner = (PdfContentNode) ((ClipHandler) page.getClipList().get(0)).get(0);
        inner.setExtraData(new AffineMatrix8(2, 0, 0, 1, 0, 0));
        PdfContentNode outer = new PdfContentNode();
        outer.setExtraData(new AffineMatrix8(1, 0, 0, 1, 100, 20));
        outer.addChild(inner);
        ClipHandler nested = new ClipHandler(400, 100);
        nested.addItem(outer);

        java.util.List<?> rules = WordGroupList.newPathList(nested).getClipList().getItems();
        assertEquals(1, rules.size());
        RectF2 rule = ((ComponentSet) rules.get(0)).getSecondary();
        AffineTransform placed = new AffineTransform(1, 0, 0, -1, 0, 100);
        placed.concatenate(new AffineTransform(1, 0, 0, 1, 100, 20));
        placed.concatenate(new AffineTransform(2, 0, 0, 1, 0, 0));
        Rectangle2D expected = placed.createTransformedShape(new Line2D.Float(0, 0, 10, 0)).getBounds2D();
        assertEquals(expected.getX(), rule.getX(), 0.01);
        assertEquals(expected.getY(), rule.getY(), 0.01);
        assertEquals(expected.getWidth(), rule.getWidth(), 0.01);
    }

    @Test
    public void aRuleIsCutToTheClipItCrosses() {
        // q 1 0 0 1 100 10 cm 10 10 30 30 re W n 0 20 m 100 20 l S Q 0 50 m 100 50 l S, as a form's
        // BBox clips its content (8.10.1): the rule keeps only what lies inside the clip (8.5.4),
        // and the clip ends with its state, so the next rule is whole
        PdfPage2 page = new PdfPage2();
        GraphicsWrapper wrapper = drawingOn(page);
        wrapper.saveState();
        wrapper.applyTransform(new Matrix5(1, 0, 0, 1, 100, 10));
        wrapper.setRect(10, 10, 30, 30);
        wrapper.clipPath();
        wrapper.resetState();
        wrapper.moveTo(new float[] {0, 20});
        wrapper.getGraphics().getCurrentContent().lineTo(100, 20);
        wrapper.strokePath();
        wrapper.restoreState();
        wrapper.moveTo(new float[] {0, 50});
        wrapper.getGraphics().getCurrentContent().lineTo(100, 50);
        wrapper.strokePath();

        java.util.List<?> rules = WordGroupList.newPathList((ClipHandler) page.getClipList().get(0)).getClipList().getItems();
        assertEquals(2, rules.size());
        AffineTransform placed = new AffineTransform(1, 0, 0, -1, 0, 100);
        placed.translate(100, 10);
        Rectangle2D clip = placed.createTransformedShape(new Rectangle2D.Float(10, 10, 30, 30)).getBounds2D();
        Rectangle2D line = placed.createTransformedShape(new Line2D.Float(0, 20, 100, 20)).getBounds2D();
        RectF2 cut = ((ComponentSet) rules.get(0)).getSecondary();
        assertEquals(clip.getX(), cut.getX(), 0.01);
        assertEquals(line.getY(), cut.getY(), 0.01);
        assertEquals(clip.getWidth(), cut.getWidth(), 0.01);
        RectF2 whole = ((ComponentSet) rules.get(1)).getSecondary();
        assertEquals(0, whole.getX(), 0.01);
        assertEquals(50, whole.getY(), 0.01);
        assertEquals(100, whole.getWidth(), 0.01);
    }

    @Test
    public void aFillWithNoPathLeavesTheRuleAfterIt() {
        // pdfmake writes "0 0 0 scn f" with no path before each text run: the page's path list
        // goes on past that fill, and the rule drawn after it is taken whole
        PdfPage2 page = new PdfPage2();
        GraphicsWrapper wrapper = drawingOn(page);
        wrapper.fillPath();
        wrapper.moveTo(new float[] {0, 50});
        wrapper.getGraphics().getCurrentContent().lineTo(100, 50);
        wrapper.strokePath();

        java.util.List<?> rules = WordGroupList.newPathList((ClipHandler) page.getClipList().get(0)).getClipList().getItems();
        RectF2 rule = ((ComponentSet) rules.get(rules.size() - 1)).getSecondary();
        assertEquals(0, rule.getX(), 0.01);
        assertEquals(50, rule.getY(), 0.01);
        assertEquals(100, rule.getWidth(), 0.01);
    }
}
