package com.spire.pdf.packages;

/** Told when an entry is added to what it listens to. */
public interface AddListener {

    void onAddEntry(Object source, EntryEvent arg);
}
