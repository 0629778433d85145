package com.spire.pdf.packages;

/**
 * A chart or text element of a drawing whose properties a layout reads: its kind, and the
 * layout node its style gives it by default.
 */
public interface PropertyAccessor {
    LayoutNode getDefault();

    int getType();
}
