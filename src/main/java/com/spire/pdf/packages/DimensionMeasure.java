package com.spire.pdf.packages;

/**
 * A width and height as a font dictionary gives them, with the code of the unit they are
 * measured in.
 */
public class DimensionMeasure {
    private double width;
    private double height;
    private int unit;

    public void setWidth(double width) {
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
