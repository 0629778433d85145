package com.spire.pdf.packages;

/**
 * The keys of the attributes that layout and tagging attach to elements: position and size,
 * margins and spacing, text and font, grouping and indexing.
 */
public enum AttrKey {
    X, Left, Top, Right, Bottom, Width, Height, OffsetY, Name,
    TOP, WIDTH, HEIGHT, LEFT_EDGE, RIGHT_EDGE, OFFSET,
    MARGIN_TOP, MARGIN_BOTTOM, MARGIN_LEFT, SPACE_BEFORE, SPACE_AFTER, SPACING, LINE_SPACING, INDENT,
    ALIGN, ALIGNMENT, TEXT, FONT_NAME, FONT_SIZE, COLOR, OPACITY,
    GROUP_KEY, SCALE_KEY, INDEX, COPY_EXCLUDED
}
