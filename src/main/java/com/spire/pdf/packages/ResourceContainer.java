package com.spire.pdf.packages;

/**
 * A chart's host document that holds the chart's data: a series that names a range
 * ("Sheet1!$A$1:$B$4") is read from the cached values it finds under that name.
 */
public interface ResourceContainer extends ReportDocument {
    /** The cached values of the named range, or null where the document has none under that name. */
    ChartDataCache findState(String name);
}
