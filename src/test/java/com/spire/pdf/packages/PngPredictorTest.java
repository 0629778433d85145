package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * PNG row filters undone as FlateDecode's predictors 10-15 and PNG images need them (PNG
 * specification, section 9): the left neighbour is one whole pixel back (the byte before under
 * 8 bits a pixel), and the first row has zeros above it.
 */
public class PngPredictorTest {

    @Test
    public void rowsAreUndoneAPixelAtATime() {
        // 16-bit samples: two bytes a pixel, two pixels a row (Sub, then Average)
        byte[] rows = {
                1, 1, 2, 3, 4,
                3, 2, 2, 0, 0};
        assertArrayEquals(new byte[] {1, 2, 4, 6, 2, 3, 3, 4}, new PngPredictor(4, 16, 1).decode(rows));

        // under 8 bits the left neighbour is the byte before
        assertArrayEquals(new byte[] {0x0F, 0x1F}, new PngPredictor(2, 1, 1).decode(new byte[] {1, 0x0F, 0x10}));

        // three 4-bit colours are 12 bits a pixel, whole bytes two (PNG 9.2 bpp rounded up;
        // ISO 32000-1 Table 8 Colors and BitsPerComponent): Sub adds the byte two back
        assertArrayEquals(new byte[] {0x12, 0x34, 0x17}, new PngPredictor(3, 4, 3).decode(new byte[] {1, 0x12, 0x34, 0x05}));

        // on the first row Up adds nothing and Average adds half the left neighbour
        assertArrayEquals(new byte[] {7, 8}, new PngPredictor(2, 8, 1).decode(new byte[] {2, 7, 8}));
        assertArrayEquals(new byte[] {10, 13}, new PngPredictor(2, 8, 1).decode(new byte[] {3, 10, 8}));
    }

    @Test
    public void paethTakesTheNeighbourNearestToLeftPlusUpLessUpperLeft() {
        // second row: up (20) for the first byte, then left (21) where left + up - upper left is 21
        assertArrayEquals(new byte[] {20, 20, 21, 23}, new PngPredictor(2, 8, 1).decode(new byte[] {0, 20, 20, 4, 1, 2}));
    }
}
