package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The page unit of the bitmap canvas a page is rendered on, as the content renderers set and read it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapGraphicsTest {

    @Test
    public void thePageUnitScalesWhatIsDrawnAndCompositingQualityLeavesItAlone() {
        // a canvas draws in points by default: 30 points are 40 pixels at 96 dpi; after PageUnit
        // Pixel (2) they are 30 pixels; CompositingQuality HighQuality (2), which the pattern canvases
        // set, changes no size (GraphicsUnit and CompositingQuality of the drawing API the canvas follows)
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        PdfCanvas2 canvas = PdfCanvas2.fromBitmap(bitmap);
        canvas.setCompositingQuality(2);
        canvas.setTransform(new Matrix5());
        canvas.fillRectangle(new GuardedValue(PdfColor.fromArgbInt(0xFFFF0000)), 0f, 0f, 30f, 30f);
        assertEquals(0xFFFF0000, bitmap.getPixel(35, 35));

        canvas.setPageUnit(2);
        assertEquals(2, canvas.getPageUnit());
        canvas.setTransform(new Matrix5());
        canvas.fillRectangle(new GuardedValue(PdfColor.fromArgbInt(0xFF0000FF)), 0f, 0f, 30f, 30f);
        assertEquals(0xFF0000FF, bitmap.getPixel(25, 25));
        assertEquals(0xFFFF0000, bitmap.getPixel(35, 35));
    }
}
