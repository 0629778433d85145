package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import org.junit.Test;

/**
 * The in-memory image the image readers, writers and the PDF bitmap work on keeps each pixel as the JDK's
 * BufferedImage of the same type keeps it: packed RGB, ARGB and premultiplied ARGB, packed BGR, three bytes BGR,
 * four bytes ABGR and its premultiplied form, and one bit black or white; a rectangle read at once gives the
 * pixels read one by one. The packed types store the int the JDK's stores, as a raster's data elements give it.
 */
public class ImageTest {

    private static final int[] COLOURS = {0xFF000000, 0xFFFFFFFF, 0xFF123456, 0x80FF8040, 0x00000000, 0xFF808080,
        0x7F102030, 0xFFC0C0C0};

    @Test
    public void eachTypeKeepsPixelsAsTheJdkDoes() {
        for (int type : new int[] {1, 2, 3, 4, 5, 6, 7, 12}) {
            Image image = new Image(COLOURS.length, 1, type);
            BufferedImage expected = new BufferedImage(COLOURS.length, 1, type);
            for (int x = 0; x < COLOURS.length; x++) {
                image.setRGB(x, 0, COLOURS[x]);
                expected.setRGB(x, 0, COLOURS[x]);
            }
            int[] row = image.getRGB(0, 0, COLOURS.length, 1, null, 0, COLOURS.length);
            for (int x = 0; x < COLOURS.length; x++) {
                String what = String.format("type %d, %08x", type, COLOURS[x]);
                assertEquals(what, expected.getRGB(x, 0), image.getRGB(x, 0));
                assertEquals(what, expected.getRGB(x, 0), row[x]);
                if (type <= 4) {
                    assertEquals(what, ((int[]) expected.getRaster().getDataElements(x, 0, null))[0],
                            ((int[]) image.getRaster().getDataElements(x, 0, null))[0]);
                }
            }
        }
    }

    @Test
    public void aByteIndexedImageKeepsTheColoursOfItsPalette() {
        // the JDK's byte indexed type has a six-level colour cube, so these colours stay as they are
        Image image = new Image(2, 1, 13);
        image.setRGB(0, 0, 0xFFFF0000);
        image.setRGB(1, 0, 0xFF336699);
        assertEquals(0xFFFF0000, image.getRGB(0, 0));
        assertEquals(0xFF336699, image.getRGB(1, 0));
    }
}
