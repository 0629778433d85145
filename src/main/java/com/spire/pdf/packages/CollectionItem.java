package com.spire.pdf.packages;

/**
 * An item that a collection of wrapped items holds.
 */
public interface CollectionItem {
}
