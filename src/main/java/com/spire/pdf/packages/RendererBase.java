package com.spire.pdf.packages;

/**
 * The handler a writer calls when the width of the lines it draws changes; a subclass such as
 * PainterAdapter hands the new width on to the object it was made for.
 */
public abstract class RendererBase {
    private final Object target;

    protected RendererBase(Object target, String method) {
        this.target = target;
    }

    /** Takes the new line width the writer sets. */
    public abstract void setWidth(BaseWriter writer, float width);
}
