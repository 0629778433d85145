package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * A run drawn a second time half a point to the right of the first (bold made by overprinting) is
 * emptied when the structured Word layout takes the page's runs (LayoutEngine.layoutContent), so
 * the word is read once, in the box it was drawn in.
 */
public class PdfTextRunTest {

    // A run in a 12-point font whose ascent is 750 units of a 1000-unit em.
    private static PdfTextRun run(String text, float x, float y, float width) {
        TextLayoutContext metrics = new TextLayoutContext();
        metrics.setFontSize(1000);
        metrics.setCharSpacing(750);
        return new PdfTextRun(new FontSizedMetrics(12, 0, metrics), 12f, 0f, new Point4(x, y), text,
                new SizeVector(width, 12), 1f);
    }

    private static void collect(BaseIterator element, List<String> found) {
        if (element instanceof StyledPath) {
            PdfRectangle2 box = element.getBounds();
            found.add(element.getText() + " " + box.getX() + "," + box.getY() + " " + box.getWidth());
        } else if (element instanceof CompositeElement) {
            for (Object child : (CompositeElement) element) {
                collect(((ChildNode2) child).getValue(), found);
            }
        }
    }

    @Test
    public void overprintedRunIsReadOnceInItsBox() {
        ClipHandler page = new ClipHandler(300, 200);
        page.addItem(run("Bold", 20, 50, 30));
        page.addItem(run("Bold", 20.5f, 50, 30));
        page.addItem(run("after", 60, 50, 30));
        List<String> found = new ArrayList<>();
        collect(LayoutEngine.layoutContent(page, LayoutMode.STRUCTURED, false), found);
        found.sort(null);
        assertEquals("[Bold 20.0,50.0 30.0, after 60.0,50.0 30.0]", found.toString());
    }
}
