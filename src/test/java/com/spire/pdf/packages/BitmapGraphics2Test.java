package com.spire.pdf.packages;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The graphics that draw into the raster of an image. */
public class BitmapGraphics2Test {

    @Test
    public void theClipOfAWideImageTakesInItsWholeWidth() {
        BitmapGraphics2 graphics = new BitmapGraphics2(new Image(3, 1, 1));
        assertTrue(graphics.getClipBounds().containsPoint(2.5, 0.5));
    }
}
