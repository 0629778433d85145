package com.spire.pdf.packages;

/**
 * Something that renders a shading over given bounds, and can be copied.
 */
public interface ShadingSource {
    ShadingSource copy();

    GradientBase render(PdfRectangle2 bounds, GraphicsContext4 context, boolean withAttributes);

    boolean isEnabled();
}
