package com.spire.pdf.packages;

/**
 * Told when an item was inserted into the collection it listens to; the event tells where.
 */
public interface ItemInsertedListener {
    void onInserted(Object sender, ChangeEvent args);
}
