package com.spire.pdf.packages;

/**
 * What a listener is told when an entry is added or written: the key of the entry.
 */
public class EntryEvent {
    public final GlyphRef key;

    public EntryEvent(GlyphRef key) {
        this.key = key;
    }
}
