package com.spire.pdf.packages;

/**
 * The base of the renderers of a pie chart group: the group (the chart node it was made for)
 * and the one series it draws, the slices it adds as elements, and the geometry of its pies (the
 * sweep of each slice, the radius a plot gives a pie, the offset of an exploded slice).
 */
public abstract class ChartGroupRenderer extends PageLayoutBuilder2 {
    private final GraphicsNode group;

    public ChartGroupRenderer(GraphicsNode group) {
        super(group);
        this.group = group;
    }

    /** The chart group the renderer draws. */
    public GraphicsNode getChart() {
        return this.group;
    }

    /** The series the group draws: its first one. */
    public ChildNode getSeries() {
        return this.group.getFirstChild();
    }

    /** The values of the series, each numbered by its point's index; points with no value are left out. */
    public PdfObject4[] getSeriesValues() {
        ChildNode series = getSeries();
        java.util.ArrayList<PdfObject4> values = new java.util.ArrayList<PdfObject4>();
        for (int i = 0; i < series.getItemCount(); i++) {
            PdfObject4 value = series.getYAxis().getItem(i);
            if (value != null) {
                values.add(value);
            }
        }
        return values.toArray(new PdfObject4[values.size()]);
    }

    /** Adds an element (a slice) that is updated with the others. */
    public void addElement(AppearanceKeys element) {
        addListener(element);
    }

    /** The rectangle centred on the point that reaches the given distances to each side. */
    public PdfRectangle2 boundsAt(Point4 center, float halfWidth, float halfHeight) {
        return new PdfRectangle2(center.getX() - halfWidth, center.getY() - halfHeight, 2.0F * halfWidth, 2.0F * halfHeight);
    }

    /** The radius that a pie gets in the plot bounds: half their smaller side. */
    public float getPieDiameter(PdfRectangle2 plotBounds) {
        return Math.min(plotBounds.getWidth(), plotBounds.getHeight()) / 2.0F;
    }

    /**
     * The offset of a slice exploded by the given percentage of the radii, along the middle of its
     * sweep (angles in degrees, clockwise from the positive x axis).
     */
    public PdfPadding1 getExplodedOffset(double startAngle, double sweepAngle, float radiusX, float radiusY,
            float explosion, PlotAreaLayout context) {
        double middle = Math.toRadians(startAngle + sweepAngle / 2.0);
        float dx = (float) (Math.cos(middle) * radiusX * explosion / 100.0);
        float dy = (float) (Math.sin(middle) * radiusY * explosion / 100.0);
        return new PdfPadding1(dx, dy);
    }

    /** The sweep of each slice: its share of the total of 360 degrees. */
    public static double[] computeSliceAngles(double startAngle, PdfObject4[] data, float totalValue, PdfRectangle2 bounds) {
        double[] sweeps = new double[data.length];
        for (int i = 0; i < data.length; i++) {
            sweeps[i] = totalValue == 0.0F ? 0.0 : 360.0 * data[i].getFloatValue() / totalValue;
        }
        return sweeps;
    }
}
