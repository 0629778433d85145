package com.spire.pdf.packages;

/**
 * The platform factory's own pen: a pen of the paint the stroke colour stands for (as the
 * factory's brush reads it), one unit wide until a width is set.
 */
public class GlyphRunImpl implements GlyphRun {
    private final CellVisitor pen;

    public GlyphRunImpl(ByteState state) {
        this.pen = new CellVisitor((GStateData) new PaintImpl(state, 1.0D).getElement(), 1.0F);
    }

    @Override
    public Object getElement() {
        return this.pen;
    }

    @Override
    public float getWidth() {
        return this.pen.getWidth();
    }

    @Override
    public void setWidth(float width) {
        this.pen.setWidth(width);
    }
}
