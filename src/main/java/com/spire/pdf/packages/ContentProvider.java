package com.spire.pdf.packages;

/**
 * What drawn content takes from where it stands: its primary (fill) and secondary (stroke)
 * colours, the graphics state it is drawn in, and the metrics of its font.
 */
public interface ContentProvider {

    Color3 getPrimaryColor();

    ContentState getState();

    Color3 getSecondaryColor();

    FontSizedMetrics getMetrics();
}
