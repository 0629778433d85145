package com.spire.pdf.packages;

/**
 * The document a chart is drawn for: it gives the fonts the chart's text formats are looked up
 * in (the {@link ColorCache} of a {@link DrawingContext} is built over them).
 */
public interface ReportDocument {
    FontFactory getFontFactory();
}
