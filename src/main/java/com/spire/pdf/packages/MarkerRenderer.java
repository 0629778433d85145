package com.spire.pdf.packages;

/**
 * Draws the marker of a chart data point: a square of the marker's size, in points, centred on the
 * point, filled and outlined as the marker's shape properties give it (with the chart's line style
 * where they give nothing), in the series' place in the drawing order.
 */
public final class MarkerRenderer {
    private MarkerRenderer() {
    }

    public static void drawMarker(Point4 location, FontSizing marker, int zOrder, DrawingContext ctx) {
        float size = marker.getSize();
        PdfRectangle2 box = new PdfRectangle2(location.getX() - size / 2.0F, location.getY() - size / 2.0F, size, size);
        DrawItem item = DrawItem.fromRectangle(box);
        NumberFormatHelper.applyCellStyle(item, marker.getFont(), null, ctx.getMetrics().getPathStyle(), zOrder);
        ctx.currentBlock().add(item);
    }
}
