package com.spire.pdf.packages;

/**
 * A visitor that moves every path it walks by an offset: each draw item's transform gets the
 * translation appended. Subclasses extend onEntry to move what the path refers to as well.
 */
public abstract class DrawItemVisitor extends ElementVisitor {
    private float offsetX;
    private float offsetY;

    /** The horizontal offset. */
    public float getOwner() {
        return offsetX;
    }

    /** The vertical offset. */
    public float getScope() {
        return offsetY;
    }

    /** Sets the horizontal and vertical offset applied to each path. */
    protected void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void visitDrawItem(DrawItem path) {
        onEntry(path);
    }

    /** Appends the offset to the path's transform. */
    public void onEntry(DrawItem obj) {
        if (obj.getTransform() == null) {
            obj.setTransform(new AffineMatrix8());
        }
        obj.getTransform().setTranslation(offsetX, offsetY, 1);
    }
}
