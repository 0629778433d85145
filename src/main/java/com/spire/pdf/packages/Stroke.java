package com.spire.pdf.packages;

/**
 * The way a pen draws a line: it turns a shape into the outline that stroking it paints, which
 * the graphics then fill.
 */
public interface Stroke {
    /** The area that stroking {@code shape} covers. */
    GraphicsCanvas apply(GraphicsCanvas shape);
}
