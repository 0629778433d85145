package com.spire.pdf.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.util.SizeF;
import com.spire.pdf.packages.FloatRectangle;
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

    /** Text in clip bounds too low for a line is laid out in them, and what does not fit is left over. */
    @Test
    public void textWithAPenInClipBoundsTooLowForALineIsLeftOver() {
        PdfCanvas canvas = new PdfTemplate(new SizeF(200, 100), false).getGraphics();
        PdfPen pen = new PdfPen(new PdfRGBColor((byte) 255, (byte) 0, (byte) 0));
        canvas.drawString("Hello", new PdfFont(PdfFontFamily.Helvetica, 10f), pen, new FloatRectangle(10, 20, 100, 2), false);
        assertTrue(canvas.getLastLayoutResult().isEmpty());
        assertEquals("Hello", canvas.getLastLayoutResult().getRemainder());
        assertEquals(0, canvas.getContentStream().getLength());
    }
}
