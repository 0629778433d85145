package com.spire.pdf.packages;

/**
 * Stand-in for the chart renderer's decorations of a series' data table and labels (trendline
 * labels, error bar caps), drawn after the text runs. The chart model here holds none of them, so
 * there is nothing more to draw than the series' text gave.
 */
public final class TableDecorator {
    private TableDecorator() {
    }

    /** Draws the decorations of the series' table layout: the model gives none. */
    public static void decorate(GraphicsNode series, TableLayout layout, DrawingContext context) {
    }
}
