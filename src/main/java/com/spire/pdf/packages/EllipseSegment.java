package com.spire.pdf.packages;

/**
 * A whole ellipse as one segment of a figure: the arc that sweeps the full 360 degrees round
 * the ellipse inscribed in the given rectangle.
 */
public class EllipseSegment extends ArcSegment2 {

    public EllipseSegment(PdfRectangle2 bounds) {
        setOrigin(new FloatPoint(bounds.getLeft(), bounds.getTop()));
        setSize(new SizeVector(bounds.getWidth(), bounds.getHeight()));
        setStartAngle(0F);
        setSweepAngle(360F);
    }
}
