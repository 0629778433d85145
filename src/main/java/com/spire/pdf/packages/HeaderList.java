package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The cookies a response sets or a session keeps, in the order they came; a cookie equal to one
 * already held takes its place.
 */
public class HeaderList implements Iterable<FileEntry> {
    private final List<FileEntry> entries = new ArrayList<FileEntry>();

    public void add(FileEntry entry) {
        int index = entries.indexOf(entry);
        if (index >= 0) {
            entries.set(index, entry);
        } else {
            entries.add(entry);
        }
    }

    public void addEntry(FileEntry entry) {
        add(entry);
    }

    @Override
    public Iterator<FileEntry> iterator() {
        return entries.iterator();
    }
}
