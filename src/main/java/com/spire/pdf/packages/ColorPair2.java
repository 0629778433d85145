/*
 * Holds a pair of RGB colors, a primary and a secondary, set by the constructor and read or
 * replaced by the getters and setters; neither value is checked, so a null is kept as given.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfRGBColor;

public class ColorPair2 extends StringDecoderB
{
    private PdfRGBColor secondaryColor;

    private PdfRGBColor primaryColor;

    public ColorPair2(PdfRGBColor primaryColor, PdfRGBColor secondaryColor)
    {
        this.secondaryColor = secondaryColor;
        this.primaryColor = primaryColor;
    }


    public void setPrimaryColor(PdfRGBColor value) {
        primaryColor = value;
    }


    public PdfRGBColor getPrimaryColor() {
        return primaryColor;
    }


    public void setSecondaryColor(PdfRGBColor value) {
        secondaryColor = value;
    }


    public PdfRGBColor getSecondaryColor() {
        return secondaryColor;
    }
}
