package com.spire.pdf.packages;

/**
 * Makes the key a line or scatter chart's legend draws before a series' (or a point's) name:
 * within the key's box, a line across its middle in the series' line format and, where the
 * points carry markers, the marker at its centre (no larger than the box is high), each in the
 * series' place in the drawing order. The gap between key and name is the legend's to leave.
 */
public final class LegendSymbolFactory {
    private LegendSymbolFactory() {
    }

    public static ContentGroup createSymbol(boolean withLine, boolean withMarker, int zOrder, AnnotationSpec style,
                                            float width, float height, float spacing, DrawingContext ctx) {
        ContentGroup symbol = new ContentGroup();
        float middle = height / 2.0F;
        if (withLine) {
            DrawItem line = DrawItem.createLine(new Point4(0.0F, middle), new Point4(width, middle));
            NumberFormatHelper.applyCellStyleFromRange(line, style, ctx.getMetrics().getPathStyle(), zOrder);
            symbol.add(line);
        }
        if (withMarker) {
            FontSizing marker = style.getMarker();
            float size = Math.min(marker.getSize(), height);
            DrawItem box = DrawItem.fromRectangle(
                    new PdfRectangle2(width / 2.0F - size / 2.0F, middle - size / 2.0F, size, size));
            NumberFormatHelper.applyCellStyle(box, marker.getFont(), null, ctx.getMetrics().getPathStyle(), zOrder);
            symbol.add(box);
        }
        return symbol;
    }
}
