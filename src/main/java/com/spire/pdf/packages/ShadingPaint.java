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

    public ShadingPaint(Point4 startPoint, Point4 endPoint, PdfColor startColor, PdfColor endColor) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.colors = new PdfColor[] {startColor, endColor};
    }

    /** The rectangle that the two points span. */
    public PdfRectangle2 getBounds() {
        float left = Math.min(startPoint.getX(), endPoint.getX());
        float top = Math.min(startPoint.getY(), endPoint.getY());
        return new PdfRectangle2(left, top, Math.abs(endPoint.getX() - startPoint.getX()),
                Math.abs(endPoint.getY() - startPoint.getY()));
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

    /** A copy of the brush's transform. */
    public Matrix5 getTransform() {
        return transform.copy();
    }

    public void setTransform(Matrix5 matrix) {
        this.transform = matrix.copy();
    }

    /** Combines the transform with the matrix, in the given order (0 prepends, else appends). */
    public void multiplyTransform(Matrix5 matrix, int order) {
        transform.concatenate(matrix, order);
    }

    @Override
    public Object deepClone() {
        ShadingPaint copy = new ShadingPaint(startPoint, endPoint, colors[0], colors[1]);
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
