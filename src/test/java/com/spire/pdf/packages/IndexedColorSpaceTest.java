package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * An Indexed colour space as the content's colour operators get it from PdfColorSpace.parse
 * (ISO 32000-1 8.6.6.3): [/Indexed base hival lookup], the lookup a string (hexadecimal or
 * literal) of hival + 1 base colours, each component a byte read as byte / 255 (toRgb gives them
 * blue first, as the colour operators take every space's colour).
 */
public class IndexedColorSpaceTest {

    private static PdfColorSpace indexed(PdfString lookup) {
        PdfArray2 array = new PdfArray2();
        array.add(new PdfName("Indexed"));
        array.add(new PdfName("DeviceRGB"));
        array.add(new PdfNumber2(2));
        array.add(lookup);
        return PdfColorSpace.parseSimple(array, null);
    }

    @Test
    public void aStringLookupTableGivesTheColourOfEachIndex() {
        int[][] colours = {{0xFF, 0x00, 0x80}, {0x10, 0xC0, 0xFE}, {0x00, 0x00, 0x00}};
        byte[] bytes = new byte[9];
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            bytes[i] = (byte) colours[i / 3][i % 3];
            hex.append(String.format("%02X", colours[i / 3][i % 3]));
        }
        for (PdfString lookup : new PdfString[] {new PdfString(hex.toString(), false), new PdfString(bytes)}) {
            PdfColorSpace space = indexed(lookup);
            assertEquals(1, space.getComponentCount());
            for (int index = 0; index < 3; index++) {
                float[] expected = new float[3];
                for (int c = 0; c < 3; c++) {
                    expected[2 - c] = colours[index][c] / 255f;
                }
                assertArrayEquals(expected, space.toRgb(new float[] {index}), 1e-6f);
            }
        }
    }
}
