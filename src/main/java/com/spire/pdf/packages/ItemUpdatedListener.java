package com.spire.pdf.packages;

/**
 * Told when an item of the collection it listens to changed; the event tells which.
 */
public interface ItemUpdatedListener {
    void onUpdated(Object sender, ChangeEvent args);
}
