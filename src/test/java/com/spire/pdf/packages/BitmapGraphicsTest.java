package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The page unit and the brushes of the bitmap canvas a page is rendered on, as the content renderers set and use them. */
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

    @Test
    public void aTilingPatternsImageBrushRepeatsItsTileWhereItsTransformPlacesIt() {
        // the brush PageContext.createTilingBrush makes of a pattern's rendered tile (wrap mode 0,
        // tile): a 2 x 2 image, red blue over blue red, drawn 10 times its size and 5 to the right,
        // repeats across the fill (a texture brush's transform takes its image's pixels to the page)
        int red = 0xFFFF0000, blue = 0xFF0000FF;
        PdfBitmap4 tile = new PdfBitmap4(2, 2, 2498570);
        tile.setPixel(0, 0, PdfColor.fromArgbInt(red));
        tile.setPixel(1, 0, PdfColor.fromArgbInt(blue));
        tile.setPixel(0, 1, PdfColor.fromArgbInt(blue));
        tile.setPixel(1, 1, PdfColor.fromArgbInt(red));
        ImagePaint brush = new ImagePaint(tile);
        brush.setWrapMode(0);
        brush.setTransform(new Matrix5(10, 0, 0, 10, 5, 0));
        PdfCanvas2 canvas = inPixels();
        canvas.fillRectangle(brush, 0f, 0f, 40f, 40f);
        for (int x = 0; x < 40; x += 10) {
            for (int y = 5; y < 40; y += 10) {
                // near the middle of a tile's pixel, where smoothing mixes in less than a tenth of its neighbour
                int column = (x + 15) / 10 % 2, row = y / 10 % 2;
                int got = pixels.getPixel(x, y), want = column == row ? red : blue;
                for (int shift = 0; shift <= 24; shift += 8) {
                    assertEquals("pixel " + x + ", " + y, want >>> shift & 255, got >>> shift & 255, 26);
                }
            }
        }
    }

    @Test
    public void restoringAStateGivesBackItsClipThoughStatesSavedAfterItAreStillOpen() {
        // save, clip to 10 x 10, save again (a form's page context leaves its own state open), then
        // restore the first: the clip is the first state's again, and the states saved after it go too
        PdfCanvas2 canvas = inPixels();
        GraphicsState4 outer = canvas.save();
        canvas.intersectClip(new PdfRectangle2(0, 0, 10, 10));
        canvas.save();
        canvas.restore(outer);
        canvas.fillRectangle(new GuardedValue(PdfColor.fromArgbInt(0xFFFF0000)), 0f, 0f, 40f, 40f);
        assertEquals(0xFFFF0000, pixels.getPixel(30, 30));
    }

    @Test
    public void theVisibleClipBoundsAreInTheTransformsUnitsUnrounded() {
        // a shading (sh) fills the visible clip bounds in its own space: where one unit is 30 pixels,
        // the 40-pixel bitmap is 1.33 units wide, and a fill of those bounds covers all of it
        PdfCanvas2 canvas = inPixels();
        canvas.setTransform(new Matrix5(30, 0, 0, 30, 0, 0));
        canvas.fill(new GuardedValue(PdfColor.fromArgbInt(0xFFFF0000)), canvas.getBounds());
        assertEquals(0xFFFF0000, pixels.getPixel(35, 35));
    }

    @Test
    public void aRectangleIsVisibleWhereAnyPartOfItIsInTheClip() {
        // on the 40 x 40 bitmap: one past its bottom right corner is not, one across its top left corner is
        PdfCanvas2 canvas = inPixels();
        assertFalse(canvas.isVisible(50f, 50f, 5f, 5f));
        assertTrue(canvas.isVisible(-5f, -5f, 10f, 10f));
    }

    private final Bitmap pixels = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);

    /** A canvas over the 40 x 40 bitmap that draws in its pixels (PageUnit Pixel), as a page is rendered. */
    private PdfCanvas2 inPixels() {
        PdfCanvas2 canvas = PdfCanvas2.fromBitmap(pixels);
        canvas.setPageUnit(2);
        canvas.setTransform(new Matrix5());
        return canvas;
    }
}
