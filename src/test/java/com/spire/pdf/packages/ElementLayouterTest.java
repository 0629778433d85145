package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Laying out the pages for a Word document that keeps each page (the structured layout): every
 * page opens a section of its own size after the sections before, and before it opens one the
 * layouter looks at the last group of the section before (the path state's last segment, the last
 * child of its root's last child) to end its paragraph.
 */
public class ElementLayouterTest {

    private static ClipHandler newPage(int width, int height) {
        PdfPage2 page = new PdfPage2();
        page.setPageInfo(new PageInfo(width, height));
        new PdfGraphicsProcessor(page, PlatformFactory.createMatrix(OperatorKind.PS));
        return (ClipHandler) page.getClipList().get(0);
    }

    @Test
    public void eachPageOpensASectionOfItsSizeAfterTheOnesBefore() {
        ViewerSettings settings = new ViewerSettings();
        settings.setAlignment(LayoutMode.STRUCTURED);
        LayoutEngine engine = new LayoutEngine(settings);
        engine.applyCharacterStyle(newPage(200, 100));
        engine.applyCharacterStyle(newPage(300, 400));

        ColumnLayoutGroup root = engine.getSettings();
        assertEquals(2, root.size());
        SizeVector first = ((PageSection) root.elementAt(0)).getPageSize();
        SizeVector second = ((PageSection) root.elementAt(1)).getPageSize();
        assertEquals(200, first.getWidth(), 0);
        assertEquals(100, first.getHeight(), 0);
        assertEquals(300, second.getWidth(), 0);
        assertEquals(400, second.getHeight(), 0);
    }
}
