package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * EMR_STROKEANDFILLPATH (ZoneSpan, MS-EMF 2.3.5.38) after a path is built: the path's inside
 * filled with the selected brush, its outline stroked with the selected pen.
 */
public class ZoneSpanTest {

    @Test
    public void thePathIsFilledAndStroked() throws Exception {
        Image image = new Image(40, 40, 2);
        PdfContentProcessor player = new PdfContentProcessor(new FontMetrics(image));
        for (int stockObject : new int[] {0x80000004, 0x80000006}) { // BLACK_BRUSH, WHITE_PEN
            player.selectObject(stockObject);
        }
        player.startPath(); // EMR_BEGINPATH
        player.addSinglePolyline(new Point7[] {new Point7(10, 10), new Point7(30, 10), new Point7(30, 30), new Point7(10, 30)});
        player.endPath(); // EMR_ENDPATH
        new ZoneSpan().visit(player, null, 1);

        for (int y = 12; y < 28; y++) {
            for (int x = 12; x < 28; x++) {
                assertEquals("(" + x + "," + y + ")", 0xFF000000, image.getRGB(x, y));
            }
        }
        assertEquals(0xFFFFFFFF, image.getRGB(20, 9));
    }
}
