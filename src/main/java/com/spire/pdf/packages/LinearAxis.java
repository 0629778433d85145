package com.spire.pdf.packages;

/**
 * A chart axis whose points stand as the series give them (categories or plain values): its
 * points are the sorted series points, with the point where the other axis crosses added when
 * the axis asks for one.
 */
public class LinearAxis extends ChartAxis {

    public LinearAxis(LayoutNode node) {
        super(node);
    }

    @Override
    public PdfObject4[] formatPoints(PdfObject4[] source) {
        return addCrossingPoint(source);
    }
}
