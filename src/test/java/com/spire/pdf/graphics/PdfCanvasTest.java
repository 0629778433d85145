package com.spire.pdf.graphics;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import android.util.SizeF;
import org.junit.Test;

/**
 * Where text of a measured size goes when it is drawn at a point (computeFormRect, as table and
 * text-box layout ask it): a box of that size, moved left by its whole or half width for right or
 * centred text and up by its whole or half height for text aligned to the bottom or middle.
 */
public class PdfCanvasTest {

    @Test
    public void textAtAPointTakesABoxOfItsSizePlacedByItsAlignment() {
        PdfCanvas canvas = new PdfTemplate(new SizeF(200, 100), false).getGraphics();
        float width = 40, height = 10, x = 100, y = 50;
        PdfTextAlignment[] across = {PdfTextAlignment.Left, PdfTextAlignment.Center, PdfTextAlignment.Right};
        PdfVerticalAlignment[] down = {PdfVerticalAlignment.Top, PdfVerticalAlignment.Middle, PdfVerticalAlignment.Bottom};
        for (int h = 0; h < 3; h++) {
            for (int v = 0; v < 3; v++) {
                RectF box = canvas.computeFormRect(new SizeF(width, height), x, y, new PdfStringFormat(across[h], down[v]));
                String at = across[h] + "/" + down[v];
                assertEquals(at, x - width * h / 2, box.left, 0f);
                assertEquals(at, y - height * v / 2, box.top, 0f);
                assertEquals(at, width, box.width(), 0f);
                assertEquals(at, height, box.height(), 0f);
            }
        }
    }
}
