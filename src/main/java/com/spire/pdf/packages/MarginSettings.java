package com.spire.pdf.packages;

/** The page margins a chart part gives for printing: left, right, top and bottom, in inches. */
public class MarginSettings {
    private double left;
    private double right;
    private double top;
    private double bottom;

    public void setLeft(double left) {
        this.left = left;
    }

    public void setRight(double right) {
        this.right = right;
    }

    public void setTop(double top) {
        this.top = top;
    }

    public void setBottom(double bottom) {
        this.bottom = bottom;
    }
}
