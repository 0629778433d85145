package com.spire.pdf.packages;

/**
 * Told when an entry is written to the source it listens to.
 */
public interface WriteListener {
    void onWriteEntry(Object source, EntryEvent arg);
}
