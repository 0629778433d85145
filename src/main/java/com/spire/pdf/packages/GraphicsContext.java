package com.spire.pdf.packages;

public interface GraphicsContext extends Renderable {
    public void addRect(float x, float y, float width, float height);
    public void setPaint(GraphicsState2 paint);
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3);
    public void moveTo(float x, float y);
    public void closePath();
    public GraphicsContext copy();
    public boolean containsPoint(float x, float y);
    public AreaFillMode getFont();
    public ShapeArea getTransform();
    public boolean isVisible();
    public float getLineWidth();
    public void setFont(AreaFillMode clip);
    public float getAlpha();
    public void fillRect(float x, float y, float width, float height);
    public void appendFrom(GraphicsContext src);
    public void lineTo(float x, float y);
    public boolean isClosed();
    public void clipRect(float x, float y, float width, float height);

    /** The object of the platform that the path is built in. */
    public Object getPathObject();

    // The same object under the names callers give it.

    default Object getPath() {
        return getPathObject();
    }

    default Object toShape() {
        return getPathObject();
    }

    default Object getElement() {
        return getPathObject();
    }

    /** Sets which points inside the path its fill takes in. */
    default void setFillMode(AreaFillMode mode) {
        setFont(mode);
    }
}
