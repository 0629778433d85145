package com.spire.pdf.packages;

/**
 * The data label of a pie slice, which a chart's layout builder keeps among its listeners: the
 * pie's bounds, the slice's start and sweep angles (degrees), the size of the label and the width
 * of its border. Once the chart is drawn the builder updates each label, which then works out
 * whether it fits inside its slice and where its outer and inner anchor points lie.
 *
 * Also the way back to this part's hidden strings. The strings stay hidden: each string method
 * hands back the text it is given, as it is.
 */
public class AppearanceKeys {
    private final PdfRectangle2 bounds;
    private final double startAngle;
    private final double sweepAngle;
    private final PdfRectangle2 labelBounds;
    private final float borderWidth;
    private boolean inside;
    private Point4 outerAnchor;
    private Point4 innerAnchor;

    public AppearanceKeys(PdfRectangle2 bounds, double startAngle, double sweepAngle, PdfRectangle2 labelBounds,
                          float borderWidth) {
        this.bounds = bounds;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.labelBounds = labelBounds;
        this.borderWidth = borderWidth;
    }

    /**
     * The data label of a slice of a pie: the slice of the pie drawn in the bounds (exploded as
     * the data point asks), from the start angle over the sweep. The label's size is not known
     * before it is drawn; it is taken as empty, as the chart's label drawer takes it.
     */
    public static AppearanceKeys createSlice(GraphicsNode chart, int index, ChildNode series, PdfRectangle2 sliceBounds,
                                             PdfRectangle2 plotBounds, double startAngle, double sweepAngle) {
        return new AppearanceKeys(sliceBounds, startAngle, sweepAngle, PdfRectangle2.empty(), 0.0F);
    }

    /**
     * The slice labels of a series drawn as points joined by lines: none, as its points have no
     * slices to fit their labels into; their labels are placed at the points themselves.
     */
    public static AppearanceKeys[] createAnnotations(LayoutMapping mapping, ChildNode series, Point4[] points) {
        return new AppearanceKeys[0];
    }

    /** The slice labels of a series drawn as separate points: none, as for a line series. */
    public static AppearanceKeys[] create(LayoutMapping mapping, ChildNode series, Point4[] points) {
        return createAnnotations(mapping, series, points);
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    /** Works out, for the chart as laid out, whether the label fits its slice and its anchor points. */
    public void update() {
        Point4[] outer = new Point4[1];
        Point4[] inner = new Point4[1];
        this.inside = ArcVisibility.check(this, outer, inner);
        this.outerAnchor = outer[0];
        this.innerAnchor = inner[0];
    }

    /** The bounds of the pie. */
    public PdfRectangle2 getBounds() {
        return bounds;
    }

    public Point4 getCenter() {
        return new Point4(bounds.getX() + bounds.getWidth() / 2.0F, bounds.getY() + bounds.getHeight() / 2.0F);
    }

    public float getRadiusX() {
        return bounds.getWidth() / 2.0F;
    }

    public float getRadiusY() {
        return bounds.getHeight() / 2.0F;
    }

    public double getStartAngle() {
        return startAngle;
    }

    public double getSweepAngle() {
        return sweepAngle;
    }

    /** The angle the label is placed at: the middle of the slice. */
    public double getLabelAngle() {
        return startAngle + sweepAngle / 2.0D;
    }

    /** The label's size, as a rectangle. */
    public PdfRectangle2 getLabelBounds() {
        return labelBounds;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    /** The label's rectangle placed at the point: centred on it for alignment 0, else with its top-left corner there. */
    public PdfRectangle2 getRectangleAt(Point4 point, int alignment) {
        float width = labelBounds.getWidth();
        float height = labelBounds.getHeight();
        if (alignment == 0) {
            return new PdfRectangle2(point.getX() - width / 2.0F, point.getY() - height / 2.0F, width, height);
        }
        return new PdfRectangle2(point.getX(), point.getY(), width, height);
    }
}
