package com.spire.pdf;

import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfRGBColor;

/**
 * The pens of the four borders of a cell.
 */
public class PdfBorders {
    private PdfPen left;
    private PdfPen right;
    private PdfPen top;
    private PdfPen bottom;

    public PdfBorders(PdfPen left, PdfPen right, PdfPen top, PdfPen bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    /** Borders of black pens one point wide. */
    public static PdfBorders getDefault() {
        return new PdfBorders(black(), black(), black(), black());
    }

    private static PdfPen black() {
        return new PdfPen(new PdfRGBColor((byte) 0, (byte) 0, (byte) 0), 1.0f);
    }

    public PdfPen getLeft() {
        return left;
    }

    public PdfPen getRight() {
        return right;
    }

    public PdfPen getTop() {
        return top;
    }

    public PdfPen getBottom() {
        return bottom;
    }

    /** Whether the four borders look the same: one width, colour and dash style. */
    public boolean isUniform() {
        return same(left, right) && same(left, top) && same(left, bottom);
    }

    private static boolean same(PdfPen a, PdfPen b) {
        return a == b || (a != null && b != null && a.getWidth() == b.getWidth()
                && PdfRGBColor.isEqual(a.getColor(), b.getColor()) && a.getDashStyle() == b.getDashStyle());
    }
}
