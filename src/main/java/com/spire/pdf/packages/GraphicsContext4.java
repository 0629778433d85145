package com.spire.pdf.packages;

/**
 * The context an element of a drawing is created in: the renderer it belongs to, the document's
 * resources, the box the element fills (its bounds, set as the transform of the block), the brush
 * and the scale, whose negative values flip the element.
 * <p>
 * It also holds the way back to hidden strings. They stay hidden: decode hands back the text it
 * is given, as it is.
 */
public class GraphicsContext4 {
    private ElementRenderer2 owner;
    private ResourceProvider2 resources;
    private ResourceSet resourceSet;
    private PdfRectangle2 bounds;
    private BrushSource brush;
    private double scaleX = 1;
    private double scaleY = 1;

    public GraphicsContext4() {
    }

    public GraphicsContext4(ElementRenderer2 owner, ResourceProvider2 resources, ResourceSet resourceSet) {
        this.owner = owner;
        this.resources = resources;
        this.resourceSet = resourceSet;
    }

    public static String decode(String value) {
        return value;
    }

    /** The box the element is laid out in. */
    public void setTransform(PdfRectangle2 bounds) {
        this.bounds = bounds;
    }

    public PdfRectangle2 getBounds() {
        return bounds;
    }

    /** The document's resources the element is drawn with. */
    public ResourceProvider2 getResources() {
        return resources;
    }

    public BrushSource getBrush() {
        return brush;
    }

    public void setBrush(BrushSource brush) {
        this.brush = brush;
    }

    public double getScaleX() {
        return scaleX;
    }

    public void setScaleX(double scaleX) {
        this.scaleX = scaleX;
    }

    public double getScaleY() {
        return scaleY;
    }

    public void setScaleY(double scaleY) {
        this.scaleY = scaleY;
    }
}
