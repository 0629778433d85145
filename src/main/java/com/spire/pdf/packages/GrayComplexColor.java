package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.colorspace.PdfComplexColor;

/**
 * A colour in a gray space: its gray level, from 0 (black) to 1 (white).
 */
public class GrayComplexColor extends PdfComplexColor {
    private double gray;

    public GrayComplexColor(PdfColorSpaces colorSpace) {
        super(colorSpace);
    }

    public double getGray() {
        return gray;
    }
}
