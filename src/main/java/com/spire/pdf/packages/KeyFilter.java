package com.spire.pdf.packages;

/**
 * Picks the entries of a cmap table that have a given platform and encoding key.
 */
public class KeyFilter implements ItemFilter {
    private final CmapKey key;

    /** A filter over the entries of the table for the key. */
    public KeyFilter(EntryTable2 table, CmapKey key) {
        this.key = key;
    }

    @Override
    public boolean accepts(CmapKey entry) {
        return entry != null && entry.equals(this.key);
    }
}
