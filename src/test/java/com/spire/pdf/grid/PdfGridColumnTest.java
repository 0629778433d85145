package com.spire.pdf.grid;

import static org.junit.Assert.assertEquals;

import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;

import org.junit.Test;

/** A column's format, until one is set, aligns text left and in the middle. */
public class PdfGridColumnTest {

    @Test
    public void defaultFormatAlignsLeftAndMiddle() {
        PdfStringFormat format = new PdfGridColumn(new PdfGrid()).getFormat();
        assertEquals(PdfTextAlignment.Left, format.getAlignment());
        assertEquals(PdfVerticalAlignment.Middle, format.getLineAlignment());
    }
}
