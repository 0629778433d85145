package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A named section of a document being written as HTML pages: the annotation that starts it and
 * the index entries that fall within it.
 */
public class SectionEntry {
    private final Annotation3 owner;
    private final String name;
    private final List<IndexEntry> entries = new ArrayList<IndexEntry>();

    public SectionEntry(Annotation3 owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    public Annotation3 getOwner() {
        return owner;
    }

    public String getName() {
        return name;
    }

    public void addEntry(IndexEntry entry) {
        entries.add(entry);
    }
}
