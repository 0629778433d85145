/*
 * Drives ImageRenderer3.write with an ImageSource2 that carries the PNG colour type, bit depth and
 * palette, then decodes the output with ImageIO. The decoded image must return every ARGB pixel it
 * was given. Colour types 2 and 6 are written at 8 bits; palette images at 8, 4 and 1 bits a
 * pixel.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;
import org.junit.Test;

/**
 * The PNG writer as the image writer (ImageStreamWriter) runs it for a page drawn to a picture:
 * true colour (PNG colour type 2), true colour with alpha (6) and a palette (3) packed 8, 4 or 1
 * bits a pixel; the JDK reads back every pixel it was given.
 */
public class ImageRenderer3Test {

    private static final int WIDTH = 13;
    private static final int HEIGHT = 7;

    /**
     * The colour type goes into the item through setVersion, and the renderer gets the same
     * palette and an alpha flag only for type 6, before the pixels fill the whole bounds.
     */
    private static void assertWrittenAsGiven(int colorType, int bitDepth, ColorPalette palette, int[] pixels) throws Exception {
        ImageRenderer3 image = new ImageRenderer3(WIDTH, HEIGHT);
        ImageSource2 item = new ImageSource2();
        item.setVersion(colorType);
        item.setBitDepth((byte) bitDepth);
        item.setPalette(palette);
        image.setPalette(item.getPalette());
        image.setHasAlpha(colorType == 6);
        image.setPixels(image.getBounds(), pixels);
        ByteArrayStream png = new ByteArrayStream();
        ImageRenderer3.write(png, image, item);

        BufferedImage read = ImageIO.read(new ByteArrayInputStream(png.toByteArray()));
        assertEquals(WIDTH, read.getWidth());
        assertEquals(HEIGHT, read.getHeight());
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                // Comparing hex strings makes a failure show both ARGB values in readable form.
                assertEquals("type " + colorType + "/" + bitDepth + " pixel " + x + "," + y,
                        Integer.toHexString(pixels[y * WIDTH + x]), Integer.toHexString(read.getRGB(x, y)));
            }
        }
    }

    @Test
    public void writesTrueColourWithAndWithoutAlpha() throws Exception {
        int[] opaque = new int[WIDTH * HEIGHT];
        int[] translucent = new int[WIDTH * HEIGHT];
        for (int i = 0; i < opaque.length; i++) {
            int rgb = (i * 3 & 255) << 16 | (i * 7 & 255) << 8 | (i * 11 & 255);
            opaque[i] = 0xFF000000 | rgb;
            // The alpha i * 5 & 255 is zero only at i = 0 over these 91 pixels, and there the
            // colour is black as well.
            translucent[i] = (i * 5 & 255) << 24 | rgb;
        }
        assertWrittenAsGiven(2, 8, null, opaque);
        assertWrittenAsGiven(6, 8, null, translucent);
    }

    @Test
    public void packsPaletteIndicesIntoEightFourAndOneBits() throws Exception {
        for (int bitDepth : new int[] {8, 4, 1}) {
            // The palette fills the index range exactly: 256, 16 or 2 colours.
            int colours = 1 << bitDepth;
            int[] palette = new int[colours];
            for (int i = 0; i < colours; i++) {
                palette[i] = 0xFF000000 | (i * 37 & 255) << 16 | (i * 91 & 255) << 8 | (255 - i * 13 & 255);
            }
            int[] pixels = new int[WIDTH * HEIGHT];
            for (int i = 0; i < pixels.length; i++) {
                // The row term i / WIDTH shifts the sequence each row. Rows of 13 pixels end
                // mid-byte at 4 bits (7 bytes) and at 1 bit (2 bytes with 3 spare bits), so the
                // row padding is tested.
                pixels[i] = palette[(i * 7 + i / WIDTH) % colours];
            }
            assertWrittenAsGiven(3, bitDepth, new CodePointArray(palette), pixels);
        }
    }
}
