package com.spire.pdf.graphics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Lengths convert through pixels at the given resolution: an inch is 72 points, 6 picas,
 * 25.4 mm, 2.54 cm and 300 document units; and the GDI+ unit codes (0 world, 1 display,
 * 2 pixel, 3 point, 4 inch, 5 document, 6 millimetre) pick the units a page is drawn in.
 */
public class PdfUnitConvertorTest {

    @Test
    public void lengthsConvertBetweenUnits() {
        PdfUnitConvertor convertor = new PdfUnitConvertor(96f);
        assertEquals(1f, convertor.convertUnits(72f, PdfGraphicsUnit.Point, PdfGraphicsUnit.Inch), 1e-5f);
        assertEquals(25.4f, convertor.convertUnits(1f, PdfGraphicsUnit.Inch, PdfGraphicsUnit.Millimeter), 1e-4f);
        assertEquals(1f, convertor.convertUnits(12f, PdfGraphicsUnit.Point, PdfGraphicsUnit.Pica), 1e-5f);
        assertEquals(72f, convertor.convertUnits(2.54f, PdfGraphicsUnit.Centimeter, PdfGraphicsUnit.Point), 1e-4f);
        assertEquals(72f, convertor.convertUnits(300f, PdfGraphicsUnit.Document, PdfGraphicsUnit.Point), 1e-4f);
        assertEquals(96f, convertor.toBaseUnits(1f, PdfGraphicsUnit.Inch), 1e-5f);
        // At 300 dpi a point is 300 / 72 pixels.
        assertEquals(300f / 72f, new PdfUnitConvertor(300f).toBaseUnits(1f, PdfGraphicsUnit.Point), 1e-5f);
    }

    @Test
    public void unitCodesPickUnits() {
        assertEquals(PdfGraphicsUnit.Point, PdfUnitConvertor.unitFromCode(0));
        assertEquals(PdfGraphicsUnit.Pixel, PdfUnitConvertor.unitFromCode(1));
        assertEquals(PdfGraphicsUnit.Pixel, PdfUnitConvertor.unitFromCode(2));
        assertEquals(PdfGraphicsUnit.Inch, PdfUnitConvertor.unitFromCode(4));
        assertEquals(PdfGraphicsUnit.Document, PdfUnitConvertor.unitFromCode(5));
        assertEquals(PdfGraphicsUnit.Millimeter, PdfUnitConvertor.unitFromCode(6));
        assertEquals(PdfGraphicsUnit.Point, PdfUnitConvertor.unitFromCode(7));
    }
}
