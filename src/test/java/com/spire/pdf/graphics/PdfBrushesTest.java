package com.spire.pdf.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The named brushes: each is built once from its known colour and handed out again, as the named pens are. */
public class PdfBrushesTest {

    @Test
    public void aNamedBrushIsBuiltOnceInItsColour() {
        PdfSolidBrush thistle = (PdfSolidBrush) PdfBrushes.getThistle();
        assertSame(thistle, PdfBrushes.getThistle());
        // Thistle is #D8BFD8 (CSS Color Module Level 3, 4.3 extended colour keywords)
        PdfRGBColor colour = thistle.getColor();
        assertEquals(0xD8BFD8, (colour.getR() & 255) << 16 | (colour.getG() & 255) << 8 | colour.getB() & 255);
    }
}
