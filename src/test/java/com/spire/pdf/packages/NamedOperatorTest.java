package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import org.junit.Test;

/**
 * The brushes a metafile player selects (NamedOperator): the stock hollow brush, NULL_BRUSH, fills
 * nothing (MS-WMF 2.1.1.4 BS_NULL, MS-EMF 2.1.31 stock object 5), so a polygon drawn with it shows
 * its outline alone, in the pen's colour.
 */
public class NamedOperatorTest {

    @Test
    public void theHollowBrushFillsNothing() throws Exception {
        Image image = new Image(40, 40, 2);
        PdfContentProcessor player = new PdfContentProcessor(new FontMetrics(image));
        player.selectObject(0x80000005); // NULL_BRUSH; the pen stays the stock black pen
        Point7[] square = {new Point7(10, 10), new Point7(30, 10), new Point7(30, 30), new Point7(10, 30)};
        new ArrayAccessNode(square, new IntRect(10, 10, 20, 20)).visit(player, null, 1); // EMR_POLYGON

        Rectangle inside = new Rectangle(12, 12, 16, 16);
        int outline = 0;
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                int argb = image.getRGB(x, y);
                if (inside.contains(x, y)) {
                    assertEquals("(" + x + "," + y + ")", 0, argb >>> 24);
                } else if (argb != 0) {
                    assertEquals("(" + x + "," + y + ")", 0xFF000000, argb);
                    outline++;
                }
            }
        }
        assertTrue(outline > 0);
    }
}
