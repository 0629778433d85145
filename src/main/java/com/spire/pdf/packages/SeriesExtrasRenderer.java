package com.spire.pdf.packages;

/**
 * Stand-in for the chart renderer's series extras (trendlines, error bars, drop and high-low
 * lines), which a series' layout draws last. The chart model here holds none of them, so there is
 * nothing more to draw than the series itself gave.
 */
public final class SeriesExtrasRenderer {
    private SeriesExtrasRenderer() {
    }

    /** Draws the extras of the series laid out in the element: the model gives none. */
    public static void render(GraphicsNode series, PlotElement layout, DrawingContext context) {
    }
}
