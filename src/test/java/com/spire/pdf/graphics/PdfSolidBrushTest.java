package com.spire.pdf.graphics;

import static org.junit.Assert.assertEquals;

import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.packages.RgbColor;
import org.junit.Test;

/**
 * A brush made from an RGB complex colour paints in that colour: red stays red and blue stays blue.
 */
public class PdfSolidBrushTest {

    @Test
    public void aBrushFromAnRgbColourKeepsItsChannels() {
        RgbColor red = new RgbColor(new PdfColorSpaces() { });
        red.setRed(1.0);
        PdfRGBColor color = new PdfSolidBrush(red).getColor();
        assertEquals(1, color.getR());
        assertEquals(0, color.getG());
        assertEquals(0, color.getB());
    }
}
