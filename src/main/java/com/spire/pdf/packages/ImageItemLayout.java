package com.spire.pdf.packages;

/**
 * The plot area of a chart without axes (the chart nodes of types 7, 8, 9 and 12, which a pie
 * series renderer lays out as a PlotAreaLayout): the content area less its margins is where the
 * pies are drawn, around its centre. There is no axis to lay out or draw, so a value is placed by
 * its offset from the plot's corner.
 */
public class ImageItemLayout extends PdfTableCell implements PlotAreaLayout {
    /** The bounds of the whole chart, which the plot is centred in where no margins are applied. */
    private final PdfRectangle2 chartBounds;

    public ImageItemLayout(LayoutHost host, DrawingContext page, PdfRectangle2 bounds, PdfRectangle2 chartBounds, boolean applyPadding) {
        super(page, bounds, applyPadding);
        this.chartBounds = chartBounds;
        applyMargins();
    }

    @Override
    public void layout() {
        onLayout();
    }

    @Override
    public void draw() {
        onLayoutDone();
        onDraw();
    }

    @Override
    public void layoutLeadingEdge() {
    }

    @Override
    public void layoutTrailingEdge() {
    }

    @Override
    public ContentGroup buildLeadingEdge() {
        return null;
    }

    @Override
    public ContentGroup buildTrailingEdge() {
        return null;
    }

    @Override
    public void drawContent(PdfObject4 value, boolean trailing) {
    }

    /** No axis labels take room: the margins are the content area's own. */
    @Override
    public void measure() {
    }

    @Override
    public Point4 getAnchor() {
        return getCenter();
    }

    @Override
    public Point4 getPoint(float xValue, float yValue) {
        return new Point4(this.x + xValue, this.y + yValue);
    }

    /** The first of the node types this plot is made for. */
    @Override
    public int getType() {
        return 7;
    }

    @Override
    public PdfRectangle2 getPlotBounds() {
        return getBox();
    }

    /** The centre of the plot; of the whole chart where the plot has no room of its own. */
    @Override
    public Point4 getCenter() {
        if (getWidth() <= 0.0F || getHeight() <= 0.0F) {
            return new Point4(this.chartBounds.getX() + this.chartBounds.getWidth() / 2.0F,
                    this.chartBounds.getY() + this.chartBounds.getHeight() / 2.0F);
        }
        return new Point4(this.x + getWidth() / 2.0F, this.y + getHeight() / 2.0F);
    }
}
