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

    @Test
    public void lineInNestedGroupsIsPlacedByTheInnerMatrixFirst() {
        PdfPage2 page = new PdfPage2();
        page.setPageInfo(new PageInfo(400, 100));
        GraphicsWrapper wrapper = new GraphicsWrapper(null, page, false);
        wrapper.setGraphics(PlatformFactory.createFontFileWithMatrix(page, PlatformFactory.createMatrix(OperatorKind.PS)));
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
}
