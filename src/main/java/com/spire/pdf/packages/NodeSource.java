package com.spire.pdf.packages;

/**
 * What a style node is built over besides its entries: the items whose result values the node
 * takes its result from.
 */
public interface NodeSource {
    Iterable<ResultSourceItem> getItems();
}
