package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** NearestColorFinder maps a colour to a palette index by luminance (30 R + 59 G + 11 B), ties by RGB distance. */
public class NearestColorFinderTest {

    // black, white, red, green, blue, a colour of red's luminance (59 * 125 + 11 * 25 = 30 * 255), black again
    private static final int[] PALETTE = {0x000000, 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0x007D19, 0x000000};

    @Test
    public void mapsEachPaletteColourToItself() {
        NearestColorFinder finder = new NearestColorFinder(PALETTE);
        assertEquals(0, finder.nearestColorIndex(0x000000));
        assertEquals(1, finder.nearestColorIndex(0xFFFFFF));
        assertEquals(2, finder.nearestColorIndex(0xFF0000));
        assertEquals(3, finder.nearestColorIndex(0x00FF00));
        assertEquals(4, finder.nearestColorIndex(0x0000FF));
        assertEquals(5, finder.nearestColorIndex(0x007D19));
    }

    @Test
    public void takesTheCloserNeighbouringLuminance() {
        NearestColorFinder finder = new NearestColorFinder(PALETTE);
        assertEquals(0, finder.nearestColorIndex(0x080808)); // 800: black (0) before blue (2805)
        assertEquals(4, finder.nearestColorIndex(0x101010)); // 1600: blue
        assertEquals(3, finder.nearestColorIndex(0xC0C0C0)); // 19200: green (15045) before white (25500)
        assertEquals(1, finder.nearestColorIndex(0xD0D0D0)); // 20800: white
    }
}
