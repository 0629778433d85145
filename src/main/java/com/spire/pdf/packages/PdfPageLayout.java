package com.spire.pdf.packages;

/**
 * How a style stacks the lines of a block (CSS line-stacking-strategy): by the inline line
 * heights, by the block's line height, by the largest height, or on the grid; DEFAULT where the
 * style gives none.
 */
public enum PdfPageLayout {
    DEFAULT(0L),
    InlineLineHeight(1L),
    BlockLineHeight(2L),
    MaxHeight(3L),
    GridHeight(4L);

    private final long value;

    PdfPageLayout(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public static PdfPageLayout fromValue(long value) {
        for (PdfPageLayout layout : values()) {
            if (layout.value == value) {
                return layout;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
