/*
 * Color with red, green and blue components held as doubles, each limited by its setter to the
 * closed range 0.0 to 1.0. A component is 0.0 until it is set.
 */
package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.colorspace.PdfComplexColor;

public class RgbColor extends PdfComplexColor {
    private double red;
    private double green;
    private double blue;
    public double getRed() {
        return red;
    }

    public void setRed(double red) {
        // The bounds are inclusive, so 0.0 and 1.0 pass and 1.0001 throws. NaN fails both
        // comparisons and is stored; the other two setters behave the same way.
        if (red < 0.0 || red > 1.0) {
            throw new IllegalArgumentException(BitUtils.decodeString(""));
        }
        this.red = red;
    }

    public double getGreen() {
        return green;
    }

    public void setGreen(double green) {
        if (green < 0.0 || green > 1.0) {
            throw new IllegalArgumentException(NullMessages.decode(""));
        }
        this.green = green;
    }


    public double getBlue() {
        return blue;
    }

    public void setBlue(double blue) {
        if (blue < 0.0 || blue > 1.0) {
            throw new IllegalArgumentException(BitUtils.decodeString(""));
        }
        this.blue = blue;
    }

    public RgbColor(PdfColorSpaces space) {
        super(space);
    }
}
