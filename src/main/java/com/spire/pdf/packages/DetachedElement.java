package com.spire.pdf.packages;

/**
 * The marker that stands where an element was taken out of a row layout, until
 * the layout removes its markers: layout, grouping and sorting pass over it.
 */
public class DetachedElement extends BaseIterator implements ExcludedItem {
}
