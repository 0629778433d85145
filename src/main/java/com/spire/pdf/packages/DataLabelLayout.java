package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * Places the data labels of a pie series' slices: each label is anchored where the middle of
 * its slice (start angle plus half the sweep, in degrees, clockwise) meets the edge of the
 * ellipse the slice is drawn in, and kept with the bounds it is given and the data point it
 * labels, in the order the slices are laid out.
 */
public class DataLabelLayout {
    private final ChildNode series;
    private final DrawingContext context;
    private final ArrayList placements = new ArrayList();

    /** Where one label goes. */
    public static final class Placement {
        public final int pointIndex;
        public final Point4 anchor;
        public final PdfRectangle2 bounds;

        Placement(int pointIndex, Point4 anchor, PdfRectangle2 bounds) {
            this.pointIndex = pointIndex;
            this.anchor = anchor;
            this.bounds = bounds;
        }
    }

    public DataLabelLayout(ChildNode series, DrawingContext context) {
        this.series = series;
        this.context = context;
    }

    /** Places the label of the data point whose slice spans the sweep from the start angle. */
    public void addLabel(double startAngle, double sweep, PdfRectangle2 slice, PdfRectangle2 bounds, int pointIndex) {
        double middle = Math.toRadians(startAngle + sweep / 2.0);
        float radiusX = slice.getWidth() / 2.0F;
        float radiusY = slice.getHeight() / 2.0F;
        float centerX = slice.getX() + radiusX;
        float centerY = slice.getY() + radiusY;
        Point4 anchor = new Point4((float) (centerX + radiusX * Math.cos(middle)), (float) (centerY + radiusY * Math.sin(middle)));
        msArrayList.add(placements, new Placement(pointIndex, anchor, bounds));
    }
}
