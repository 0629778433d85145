package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * A page element moved to a position stands there: the flat layout of a page for a Word document
 * (LayoutEngine.layoutContent) puts a picture drawn where another one stands a little to its right
 * (ItemRowLayout moves it to its own position plus a fraction of a point). Elements sort in reading
 * order along a line: a line that takes a part beside it reads its parts from left to right.
 */
public class BaseIteratorTest {

    @Test
    public void aPictureMovedAsideStaysWhereItWasDrawn() {
        ClipHandler page = new ClipHandler(300, 200);
        for (int i = 0; i < 2; i++) {
            page.addItem(new PdfImage2(new Point4(40, 60), new SizeVector(50, 30), new byte[] {1, 2, 3}));
        }
        List<PdfRectangle2> boxes = new ArrayList<>();
        for (Object child : LayoutEngine.layoutContent(page, LayoutMode.FLAT, false)) {
            if (((ChildNode2) child).getValue() instanceof ImageElement) {
                boxes.add(((ChildNode2) child).getValue().getBounds());
            }
        }
        assertEquals(2, boxes.size());
        for (PdfRectangle2 box : boxes) {
            assertEquals(40, box.getX(), 0.5);
            assertEquals(60, box.getY(), 0.001);
        }
    }

    // A tiny run just under the start of a word joins the word's line as a part beside it; the
    // layout reads the line's letters, which sorts its parts in their own order (left to right).
    @Test
    public void aLineWithAPartBesideItReadsItsPartsFromLeftToRight() {
        ClipHandler page = new ClipHandler(300, 200);
        page.addItem(new PdfTextRun(new FontSizedMetrics(12, 0, new TextLayoutContext()), 12f, 0f,
                new Point4(20, 50), "Hello", new SizeVector(30, 12), 1f));
        page.addItem(new PdfTextRun(new FontSizedMetrics(0.2f, 0, new TextLayoutContext()), 0.2f, 0f,
                new Point4(14, 62), "x", new SizeVector(10, 0.2f), 1f));
        List<String> lines = new ArrayList<>();
        for (Object child : LayoutEngine.layoutContent(page, LayoutMode.FLAT, false)) {
            if (((ChildNode2) child).getValue() instanceof LineBlock) {
                lines.add(((ChildNode2) child).getValue().getText());
            }
        }
        assertEquals("[xHello\n]", lines.toString());
    }
}
