package com.spire.pdf.packages;

/**
 * The plot area a chart's series are laid out in, as a pie series renderer reads it: beside the
 * element's bounds, the part of them the plot itself takes and the centre the pies are drawn
 * around.
 */
public interface PlotAreaLayout extends PlotElement {
    /** The part of the bounds the plot takes. */
    PdfRectangle2 getPlotBounds();

    /** The centre of the plot. */
    Point4 getCenter();
}
