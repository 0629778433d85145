package com.spire.pdf.packages;

/**
 * A brush whose colour runs from a centre point out to the edge of a path (a
 * path gradient): the path, the colour and point at the centre, the colours
 * round the edge, the transform and the wrap mode of the gradient.
 */
public class RadialPaint extends Brush2 {

    private final PdfPath2 path;
    private PdfColor centerColor = PdfColor.fromArgb(255, 255, 255, 255);
    private Point4 centerPoint;
    private PdfColor[] surroundColors = new PdfColor[0];
    private Matrix5 transform = new Matrix5();
    private int wrapMode;
    private EpcArrayHolder colorBlend;

    public RadialPaint(PdfPath2 path) {
        this.path = path;
    }

    public PdfColor getCenterColor() {
        return centerColor;
    }

    public void setCenterColor(PdfColor color) {
        this.centerColor = color;
    }

    /** The point the gradient starts from. */
    public void setCenterPoint(Point4 point) {
        this.centerPoint = point;
    }

    public void setSurroundColors(PdfColor[] colors) {
        this.surroundColors = colors;
    }

    public void setTransform(Matrix5 matrix) {
        this.transform = matrix.copy();
    }

    public void setWrapMode(int wrapMode) {
        this.wrapMode = wrapMode;
    }

    /** The colours at their positions between the centre and the edge. */
    public void setColorStops(PdfColorArrayHolder stops) {
        EpcArrayHolder blend = new EpcArrayHolder();
        blend.setItems(stops.getItems());
        blend.setFloats(stops.getFloats());
        this.colorBlend = blend;
    }

    /** The bounds of the path the gradient fills. */
    public PdfRectangle2 getBounds() {
        RectF2 box = path.getBoundingBox();
        return new PdfRectangle2(box.getX(), box.getY(), box.getWidth(), box.getHeight());
    }

    @Override
    public Object deepClone() {
        RadialPaint copy = new RadialPaint((PdfPath2) path.deepClone());
        copy.centerColor = centerColor;
        copy.centerPoint = centerPoint;
        copy.surroundColors = surroundColors.clone();
        copy.transform = transform.copy();
        copy.wrapMode = wrapMode;
        copy.colorBlend = colorBlend;
        return copy;
    }

    /** The centre colour stands for the brush. */
    @Override
    public ColorInfo getColorInfo() {
        return new ColorInfo(centerColor.toArgb(), true);
    }
}
