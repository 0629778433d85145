package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * A TIFF image file directory (TIFF 6.0): the field values a reader takes when a field is absent,
 * the fields each kind of directory starts with, and the ColorMap of a palette image (all red
 * values, then all green, then all blue; 16-bit entries read by their high byte).
 */
public class TiffDirectoryTest {

    @Test
    public void absentFieldsTakeTheSpecDefaultsAndDirectoryKindsSetTheirFields() {
        TiffDirectory plain = new TiffDirectory(0);
        assertEquals(1, plain.getCompression());          // no compression
        assertEquals(1, plain.getFillOrder());
        assertEquals(1, plain.getOrientation());          // top-left
        assertEquals(1, plain.getSamplesPerPixel());
        assertArrayEquals(new int[] {1}, plain.getBitsPerSample());
        assertEquals(1, plain.getBitsPerPixel());

        TiffDirectory rgb = new TiffDirectory(2);
        assertEquals(5, rgb.getCompression());            // LZW
        assertEquals(2, rgb.getPhotometric());            // RGB
        assertEquals(3, rgb.getSamplesPerPixel());
        assertEquals(24, rgb.getBitsPerPixel());

        TiffDirectory rgba = new TiffDirectory(3);
        assertEquals(4, rgba.getSamplesPerPixel());
        assertEquals(2, rgba.getExtraSamples());          // unassociated alpha
        assertEquals(32, rgba.getBitsPerPixel());
        assertEquals(8, new TiffDirectory(6).getCompression());   // Deflate
    }

    @Test
    public void colorMapHoldsThePaletteByPlanes() {
        TiffDirectory bilevel = new TiffDirectory(0);
        // 16-bit intensities, as TIFF writers store them
        bilevel.setColorMap(new int[] {0x1000, 0xFFFF, 0x2000, 0x8000, 0x0000, 0x7F00});
        assertArrayEquals(new int[] {0xFF102000, 0xFFFF807F}, bilevel.getColorPalette().getArgbValues());
    }

    @Test
    public void aColorMapMustFitThePixelDepthAndOneSamplePerPixel() {
        try {
            new TiffDirectory(0).setColorMap(new int[5]);    // 2^1 * 3 entries needed
            fail("a ColorMap of the wrong length was taken");
        } catch (CalendarException expected) {
        }
        try {
            new TiffDirectory(2).setColorMap(new int[6]);
            fail("an RGB image took a ColorMap");
        } catch (InvalidStateException expected) {
        }
    }
}
