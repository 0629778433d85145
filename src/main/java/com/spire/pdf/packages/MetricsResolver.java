package com.spire.pdf.packages;

/**
 * Gives the font metrics that text drawn in a context is measured with.
 */
public interface MetricsResolver {

    FontSizedMetrics resolveMetrics(ContentContext context);
}
