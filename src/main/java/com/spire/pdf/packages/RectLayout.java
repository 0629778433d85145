package com.spire.pdf.packages;

/**
 * The plot area of a radar chart (the chart node of type 5): the categories stand on spokes
 * around a circle, clockwise from the top, and the values run out along each spoke from the
 * centre, the value axis' minimum at the centre and its maximum on the rim. The value axis'
 * gridlines are polygons through the spokes, the category axis' gridlines are the spokes
 * themselves; the category names stand outside the rim and the value labels along the first
 * spoke.
 */
public class RectLayout extends PdfTableCell {
    /** The first spoke points straight up. */
    private static final double START_ANGLE = -Math.PI / 2.0;

    private final LayoutNode categoryAxis;
    private final LayoutNode valueAxis;
    /** The room the category names take outside the rim. */
    private float labelRoom;

    public RectLayout(GraphicsNode node, DrawingContext page, PdfRectangle2 bounds, boolean applyPadding) {
        super(node.getStyle().getNode((Integer) node.getProperties().getValue(0)),
                node.getStyle().getNode((Integer) node.getProperties().getValue(1)), page, bounds, applyPadding);
        this.categoryAxis = node.getStyle().getNode((Integer) node.getProperties().getValue(0));
        this.valueAxis = node.getStyle().getNode((Integer) node.getProperties().getValue(1));
        applyMargins();
    }

    private float getRadius() {
        return Math.max(0.0F, Math.min(getWidth(), getHeight()) / 2.0F);
    }

    private int getCategoryCount() {
        return Math.max(1, this.categoryAxis.getState().getPages().length);
    }

    /** The angle of the spoke a category value stands on. */
    private double angleOf(float categoryValue) {
        ChartAxis state = this.categoryAxis.getState();
        int count = getCategoryCount();
        float spacing = count > 1 ? (state.getMaxValue() - state.getMinValue()) / (count - 1) : 1.0F;
        if (spacing == 0.0F) {
            spacing = 1.0F;
        }
        double share = (categoryValue - state.getMinValue()) / (spacing * count);
        return START_ANGLE + share * 2.0 * Math.PI;
    }

    /** How far out from the centre a value stands, as a share of the radius. */
    private float reachOf(float value) {
        ChartAxis state = this.valueAxis.getState();
        float range = state.getMaxValue() - state.getMinValue();
        if (range <= 0.0F) {
            return 0.0F;
        }
        return Math.max(0.0F, (value - state.getMinValue()) / range);
    }

    private Point4 toPoint(double angle, float reach) {
        Point4 center = getAnchor();
        float distance = reach * getRadius();
        return new Point4((float) (center.getX() + Math.cos(angle) * distance),
                (float) (center.getY() + Math.sin(angle) * distance));
    }

    /** The points of the spokes at a value: the corners of that value's gridline polygon, closed. */
    private Point4[] ringAt(float value) {
        PdfObject4[] categories = this.categoryAxis.getState().getPages();
        int count = categories.length;
        Point4[] ring = new Point4[count + 1];
        for (int i = 0; i < count; i++) {
            ring[i] = toPoint(angleOf(categories[i].getFloatValue()), reachOf(value));
        }
        ring[count] = ring[0];
        return ring;
    }

    @Override
    public Point4 getAnchor() {
        return new Point4(this.x + getWidth() / 2.0F, this.y + getHeight() / 2.0F);
    }

    @Override
    public Point4 getPoint(float categoryValue, float value) {
        return toPoint(angleOf(categoryValue), reachOf(value));
    }

    /** The category gridlines: the spokes, minor ones first. */
    @Override
    public void layoutLeadingEdge() {
        if (this.categoryAxis.getFooter() != null) {
            drawSpokes(this.categoryAxis.getState().getAltPages(), this.categoryAxis.getFooter(), false);
        }
        if (this.categoryAxis.getHeader() != null) {
            drawSpokes(this.categoryAxis.getState().getPages(), this.categoryAxis.getHeader(), true);
        }
    }

    private void drawSpokes(PdfObject4[] categories, PageResources style, boolean major) {
        Point4 center = getAnchor();
        for (PdfObject4 category : categories) {
            drawEdge(center, toPoint(angleOf(category.getFloatValue()), 1.0F), style, major);
        }
    }

    /** The value gridlines: a polygon through the spokes at each tick, minor ones first. */
    @Override
    public void layoutTrailingEdge() {
        if (this.categoryAxis.getState().getPages().length == 0) {
            return;
        }
        if (this.valueAxis.getFooter() != null) {
            for (PdfObject4 tick : this.valueAxis.getState().getAltPages()) {
                drawEdges(ringAt(tick.getFloatValue()), this.valueAxis.getFooter(), false);
            }
        }
        if (this.valueAxis.getHeader() != null) {
            for (PdfObject4 tick : this.valueAxis.getState().getPages()) {
                drawEdges(ringAt(tick.getFloatValue()), this.valueAxis.getHeader(), true);
            }
        }
    }

    /** The category axis: the rim through the spokes' ends, and the category names outside it. */
    @Override
    public PdfContentNode buildLeadingEdge() {
        PdfContentNode group = new PdfContentNode();
        this.page.enterBlock(group);
        if (this.categoryAxis.getState().getPages().length > 0) {
            Point4[] rim = ringAt(this.valueAxis.getState().getMaxValue());
            for (int i = 0; i + 1 < rim.length; i++) {
                drawLine(rim[i], rim[i + 1], this.categoryAxis.getMargin());
            }
        }
        for (PdfObject4 category : this.categoryAxis.getState().getPages()) {
            if (category.isValid()) {
                drawIfVisible(category, false);
            }
        }
        this.page.exitBlock();
        return group;
    }

    /** The value axis: the first spoke, with the value labels beside it. */
    @Override
    public PdfContentNode buildTrailingEdge() {
        PdfContentNode group = new PdfContentNode();
        this.page.enterBlock(group);
        drawLine(getAnchor(), toPoint(START_ANGLE, 1.0F), this.valueAxis.getMargin());
        for (PdfObject4 tick : this.valueAxis.getState().getPages()) {
            if (tick.isValid()) {
                drawIfVisible(tick, true);
            }
        }
        this.page.exitBlock();
        return group;
    }

    /**
     * Draws a label: a value label left of the first spoke at its value, a category name just
     * outside the rim at its spoke, on the side the spoke points to.
     */
    @Override
    public void drawContent(PdfObject4 value, boolean valueLabel) {
        LayoutNode axis = valueLabel ? this.valueAxis : this.categoryAxis;
        RenderedContent text = value.createTextRun(getRadius(), axis.getExtent(), axis.getMargin(), this.page);
        float width = text.getBounds().getWidth();
        float height = text.getBounds().getHeight();
        float left;
        float top;
        if (valueLabel) {
            Point4 at = toPoint(START_ANGLE, reachOf(value.getFloatValue()));
            left = at.getX() - width - axis.getTotalHeight();
            top = at.getY() - height / 2.0F;
        } else {
            double angle = angleOf(value.getFloatValue());
            Point4 at = toPoint(angle, 1.0F);
            float gap = axis.getTotalHeight();
            left = at.getX() + (float) Math.cos(angle) * gap - width / 2.0F + (float) Math.cos(angle) * width / 2.0F;
            top = at.getY() + (float) Math.sin(angle) * gap - height / 2.0F + (float) Math.sin(angle) * height / 2.0F;
        }
        text.getShape().getTransform().translate(left, top);
        this.page.currentBlock().addContent(text.getShape());
    }

    /** Keeps room round the circle for the category names, the widest and tallest of them. */
    @Override
    public void measure() {
        float room = 0.0F;
        if (!this.categoryAxis.isLocked() && !this.categoryAxis.isTypeThree()) {
            float width = Math.min(this.bounds.getWidth(), this.bounds.getHeight()) / 2.0F;
            for (PdfObject4 category : this.categoryAxis.getState().getPages()) {
                RenderedContent text = category.createTextRun(width, this.categoryAxis.getExtent(),
                        this.categoryAxis.getMargin(), this.page);
                room = Math.max(room, Math.max(text.getBounds().getWidth(), text.getBounds().getHeight()));
            }
            room += this.categoryAxis.getTotalHeight();
        }
        this.labelRoom = room;
        this.x = Math.max(this.x, this.labelRoom);
        this.y = Math.max(this.y, this.labelRoom);
        this.rightMargin = Math.max(this.rightMargin, this.labelRoom);
        this.bottomMargin = Math.max(this.bottomMargin, this.labelRoom);
    }

    @Override
    public int getType() {
        return 5;
    }
}
