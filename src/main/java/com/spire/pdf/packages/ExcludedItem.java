package com.spire.pdf.packages;

/**
 * Marks a content element that takes no part in layout: row layout, grouping and
 * sorting pass over it, and it adds nothing to the bounds they compute.
 */
public interface ExcludedItem {
}
