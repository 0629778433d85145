package com.spire.pdf.packages;

/**
 * Told when an item was removed from the collection it listens to.
 */
public interface ItemRemovedListener {
    void onRemoved(Object sender);
}
