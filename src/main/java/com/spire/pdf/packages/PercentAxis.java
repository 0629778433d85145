package com.spire.pdf.packages;

/**
 * The value axis of a chart whose series stack to one hundred percent: its points are the
 * sorted series points, with the point where the other axis crosses added when the axis
 * asks for one.
 */
public class PercentAxis extends ChartAxis {

    public PercentAxis(LayoutNode node) {
        super(node);
    }

    @Override
    public PdfObject4[] formatPoints(PdfObject4[] source) {
        return addCrossingPoint(source);
    }
}
