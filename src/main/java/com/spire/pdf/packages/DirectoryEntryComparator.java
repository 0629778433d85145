package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Orders the entries of an image file directory by ascending tag, the order TIFF asks them to be
 * written in.
 */
public final class DirectoryEntryComparator implements Comparator<DirectoryEntry> {
    @Override
    public int compare(DirectoryEntry first, DirectoryEntry second) {
        return Integer.compare(first.tagId, second.tagId);
    }
}
