package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A canvas made over an image (PdfCanvas2.of) draws on that image, which the renderers read once
 * the canvas is disposed (pattern tiles, resized masks, rendered pages). Android draws only on a
 * mutable bitmap (its Canvas refuses an immutable one), so the test runs on the platform's own
 * classes, drawing natively.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfCanvas2Test {

    @Test
    public void drawingOnACanvasOverAnImageReachesTheImage() {
        PdfBitmap4 image = new PdfBitmap4(4, 4);
        PdfCanvas2 canvas = PdfCanvas2.of(image);
        try {
            canvas.fillRectangle(new GuardedValue(PdfColor.fromArgb(255, 255, 0, 0)), 0f, 0f, 2f, 4f);
        } finally {
            canvas.dispose();
        }
        assertEquals(0xFFFF0000, image.getPixel(0, 0).toArgb());
        assertEquals(0xFFFF0000, image.getPixel(1, 3).toArgb());
        assertEquals(0, image.getPixel(2, 0).toArgb());
        assertEquals(0, image.getPixel(3, 3).toArgb());
    }
}
