package com.spire.pdf.packages;

/**
 * A brush that blends linearly from a start colour at one point to an end colour
 * at another: axial shadings are drawn with it. Beside its two colours it may
 * carry interpolation colours at given positions, a custom blend of factors,
 * a transform and a wrap mode.
 */
public class ShadingPaint extends Brush2 {
    private final Point4 startPoint;
    private final Point4 endPoint;
    private PdfColor[] colors;
    private EpcArrayHolder colorBlend;
    private LockableFloatPair customBlend;
    private Matrix5 transform = new Matrix5();
    private int wrapMode;
    private PdfRectangle2 rectangle;

    public ShadingPaint(Point4 startPoint, Point4 endPoint, PdfColor startColor, PdfColor endColor) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.colors = new PdfColor[] {startColor, endColor};
    }

    /**
     * A brush over the rectangle, blending in the direction of the mode: 0 left to right, 1 top
     * to bottom, 2 top left to bottom right, 3 top right to bottom left; the direction is then
     * turned by {@code angle} degrees about the rectangle's centre.
     */
    public ShadingPaint(PdfRectangle2 rectangle, PdfColor startColor, PdfColor endColor, float angle, int mode) {
        this(startOf(rectangle, mode), endOf(rectangle, mode), startColor, endColor);
        this.rectangle = rectangle;
        if (angle != 0.0F) {
            float cx = rectangle.getLeft() + rectangle.getWidth() / 2;
            float cy = rectangle.getTop() + rectangle.getHeight() / 2;
            Matrix5 turn = new Matrix5(1, 0, 0, 1, cx, cy);
            turn.rotate(angle);
            turn.concatenate(new Matrix5(1, 0, 0, 1, -cx, -cy), 0);
            this.transform = turn;
        }
    }

    private static Point4 startOf(PdfRectangle2 r, int mode) {
        return new Point4(mode == 3 ? r.getRight() : r.getLeft(), r.getTop());
    }

    private static Point4 endOf(PdfRectangle2 r, int mode) {
        switch (mode) {
            case 1:
                return new Point4(r.getLeft(), r.getBottom());
            case 2:
                return new Point4(r.getRight(), r.getBottom());
            case 3:
                return new Point4(r.getLeft(), r.getBottom());
            default:
                return new Point4(r.getRight(), r.getTop());
        }
    }

    /** The rectangle the brush was made over, else the rectangle that the two points span. */
    public PdfRectangle2 getBounds() {
        if (rectangle != null) {
            return rectangle;
        }
        float left = Math.min(startPoint.getX(), endPoint.getX());
        float top = Math.min(startPoint.getY(), endPoint.getY());
        return new PdfRectangle2(left, top, Math.abs(endPoint.getX() - startPoint.getX()),
                Math.abs(endPoint.getY() - startPoint.getY()));
    }

    public Point4 getStartPoint() {
        return startPoint;
    }

    public Point4 getEndPoint() {
        return endPoint;
    }

    /** The start and the end colour. */
    public PdfColor[] getColors() {
        return colors;
    }

    /** The colours at their positions between the two points, as a shading's functions give them. */
    public void setFunctionsFromPdf(EpcArrayHolder stops) {
        this.colorBlend = stops;
    }

    public EpcArrayHolder getColorBlend() {
        return colorBlend;
    }

    public LockableFloatPair getCustomBlend() {
        return customBlend;
    }

    public void setCustomBlend(LockableFloatPair blend) {
        this.customBlend = blend;
    }

    public int getWrapMode() {
        return wrapMode;
    }

    /** Sets how the blend repeats beyond the two points (the wrap mode). */
    public void setLevel(int wrapMode) {
        this.wrapMode = wrapMode;
    }

    public void setWrapMode(int wrapMode) {
        setLevel(wrapMode);
    }

    /** The colours at their positions between the two points. */
    public void setColorStops(PdfColorArrayHolder stops) {
        EpcArrayHolder blend = new EpcArrayHolder();
        blend.setItems(stops.getItems());
        blend.setFloats(stops.getFloats());
        this.colorBlend = blend;
    }

    /** The blend factors at their positions. */
    public void setBrushSettings(LockableFloatPair blend) {
        setCustomBlend(blend);
    }

    /** A copy of the brush's transform. */
    public Matrix5 getTransform() {
        return transform.copy();
    }

    public void setTransform(Matrix5 matrix) {
        this.transform = matrix.copy();
    }

    public void setBrushTransform(Matrix5 matrix) {
        setTransform(matrix);
    }

    /** Combines the transform with the matrix, in the given order (0 prepends, else appends). */
    public void multiplyTransform(Matrix5 matrix, int order) {
        transform.concatenate(matrix, order);
    }

    @Override
    public Object deepClone() {
        ShadingPaint copy = new ShadingPaint(startPoint, endPoint, colors[0], colors[1]);
        copy.rectangle = rectangle;
        copy.colorBlend = colorBlend;
        copy.customBlend = customBlend;
        copy.transform = transform.copy();
        copy.wrapMode = wrapMode;
        return copy;
    }

    @Override
    public ColorInfo getColorInfo() {
        return new ColorInfo(colors[0].toArgb(), true);
    }
}
