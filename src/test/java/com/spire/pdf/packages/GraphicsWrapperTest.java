package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * The content renderer's device (GraphicsWrapper) over the page-description canvas, as a form
 * XObject drawn with Do reaches it: a form with a Group entry is drawn between the device's
 * group begin (drawElement) and end (drawForm).
 */
public class GraphicsWrapperTest {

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
}
