package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * Text laid out from text segments within a bounding box: made from the segments and the box,
 * it gives the text that the layout came to.
 */
public abstract class BoundedTextBase {
    private final List segments;
    private final PdfRectangle2 bounds;

    public BoundedTextBase(List segments, PdfRectangle2 bounds) {
        this.segments = segments;
        this.bounds = bounds;
    }

    public abstract String getText();
}
