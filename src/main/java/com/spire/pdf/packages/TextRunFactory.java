package com.spire.pdf.packages;

/**
 * Makes the key drawn before a chart series' entry in a legend or data table: the key box the
 * table's style gives, filled and outlined in the series' format (its run style), the series'
 * order picking the automatic colour where the format gives none.
 */
public final class TextRunFactory {
    private TextRunFactory() {
    }

    public static ContainerOp create(int zOrder, RunStyle style, PdfRectangle2 box, DrawingContext context) {
        DrawItem key = DrawItem.fromRect(box);
        NumberFormatHelper.applyCellStyleFromRange(key, style, context.getMetrics().getOutlineWriter(), zOrder);
        return key;
    }
}
