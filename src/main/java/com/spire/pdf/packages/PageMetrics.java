package com.spire.pdf.packages;

/**
 * The measures of a page that a page keeps.
 */
public class PageMetrics {
}
