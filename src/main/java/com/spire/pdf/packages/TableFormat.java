package com.spire.pdf.packages;

/**
 * The format of a chart's data table: whether each row shows its series' legend key, which of
 * its lines (outline, inner horizontal and inner vertical lines) are drawn, its text format and
 * its line resources.
 */
public class TableFormat {
    private final boolean keys;
    private final boolean horizontalLines;
    private final boolean verticalLines;
    private final boolean outline;
    private final TextStyle font;
    private final PageResources borderResources;

    public TableFormat(boolean keys, boolean horizontalLines, boolean verticalLines, boolean outline,
            TextStyle font, PageResources borderResources) {
        this.keys = keys;
        this.horizontalLines = horizontalLines;
        this.verticalLines = verticalLines;
        this.outline = outline;
        this.font = font;
        this.borderResources = borderResources;
    }

    /** Whether each row shows the legend key of its series. */
    public boolean isBordered() {
        return keys;
    }

    public boolean hasOuterBorder() {
        return outline;
    }

    public boolean hasInnerHorizontalLines() {
        return horizontalLines;
    }

    public boolean hasInnerVerticalLines() {
        return verticalLines;
    }

    /** The text format of the cells. */
    public TextStyle getFont() {
        return font;
    }

    /** The line and fill resources of the table. */
    public PageResources getBorderResources() {
        return borderResources;
    }
}
