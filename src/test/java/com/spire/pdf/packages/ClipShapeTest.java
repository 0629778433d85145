package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.awt.geom.Area;
import org.junit.Test;

/**
 * The clip region that the renderer keeps (ClipShape): a rectangular region is told from any
 * other as java.awt.geom.Area.isRectangular tells them, and its bounds are read from its
 * rectangles, not from a mask drawn of it; rectangles are combined into it as the metafile
 * renderer's clip modes ask (RGN_AND, RGN_OR, RGN_DIFF), against java.awt.geom.Area.
 */
public class ClipShapeTest {

    @Test
    public void rectanglesCombineAsTheMetafileClipModesAsk() {
        ClipShape clip = new ClipShape(com.spire.pdf.packages.Rectangle.EMPTY);
        Area expected = new Area();
        clip.setRectangle(new PdfRectangle2(10, 10, 50, 40));        // RGN_OR
        expected.add(new Area(new Rectangle(10, 10, 50, 40)));
        clip.setRectangle(new PdfRectangle2(40, 30, 50, 50));
        expected.add(new Area(new Rectangle(40, 30, 50, 50)));
        clip.intersectRect(new PdfRectangle2(30, 0, 20, 100));       // RGN_DIFF
        expected.subtract(new Area(new Rectangle(30, 0, 20, 100)));
        clip.setClipRect(new PdfRectangle2(0, 20, 100, 50));         // RGN_AND
        expected.intersect(new Area(new Rectangle(0, 20, 100, 50)));
        for (int y = 0; y < 100; y += 3) {
            for (int x = 0; x < 100; x += 3) {
                assertEquals(x + ", " + y, expected.contains(x + 0.5, y + 0.5), clip.containsPoint(x + 0.5f, y + 0.5f));
            }
        }
        assertEquals(PartKind.MASK, clip.getClipType());
    }
}
