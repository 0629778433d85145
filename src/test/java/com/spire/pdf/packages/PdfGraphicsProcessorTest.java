package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PdfGraphicsProcessorTest {

    /**
     * A stroke keeps the page's line cap (ISO 32000-1 8.4.3.3, Table 54: 0 butt, 1 round,
     * 2 projecting square) on the pen at both ends, so the pen's writer gives the same cap back;
     * the cap is no dash offset.
     */
    @Test
    public void strokeKeepsTheLineCapOnThePen() {
        for (int cap = 0; cap <= 2; cap++) {
            PdfPage2 page = new PdfPage2();
            page.setPageInfo(new PageInfo(100, 100));
            PdfGraphicsProcessor processor = new PdfGraphicsProcessor(page, PlatformFactory.createMatrix(OperatorKind.PS));
            ((Layout3) processor.getGraphicsState()).setLineDash(cap);
            processor.paintWithState(new PathShape());

            PdfContentNode node = processor.currentContainer();
            CellVisitor pen = ((DrawItem) node.getItem(node.getCount() - 1)).getPen();
            assertEquals("cap " + cap, cap, DashPatterns.getLineJoinStyle(pen));
            assertEquals("cap " + cap, pen.getStartCap(), pen.getEndCap());
            assertEquals("cap " + cap, 0f, pen.getDashOffset(), 0f);
        }
    }
}
