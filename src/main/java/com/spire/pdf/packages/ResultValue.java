package com.spire.pdf.packages;

/**
 * The value a style node's source item gives as its result (ResultSourceItem), which the node
 * keeps as its own result where its result entry names one (ScopedEntryStore.getResult).
 */
public interface ResultValue {
}
