package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import org.junit.Test;

/**
 * The pens a metafile player selects (GradientRef): the stock null pen, NULL_PEN, draws nothing
 * (MS-WMF 2.1.1.23 PS_NULL, MS-EMF 2.1.31 stock object 8), so a polygon drawn with it is its
 * brush's fill alone, the pixels java.awt.Rectangle holds.
 */
public class GradientRefTest {

    @Test
    public void theNullPenDrawsNoOutline() throws Exception {
        Image image = new Image(40, 40, 2);
        PdfContentProcessor player = new PdfContentProcessor(new FontMetrics(image));
        player.selectObject(0x80000002); // GRAY_BRUSH
        player.selectObject(0x80000008); // NULL_PEN
        Point7[] square = {new Point7(10, 10), new Point7(30, 10), new Point7(30, 30), new Point7(10, 30)};
        new ArrayAccessNode(square, new IntRect(10, 10, 20, 20)).visit(player, null, 1); // EMR_POLYGON

        Rectangle fill = new Rectangle(10, 10, 20, 20);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                assertEquals("(" + x + "," + y + ")", fill.contains(x, y) ? 0xFF808080 : 0, image.getRGB(x, y));
            }
        }
    }
}
