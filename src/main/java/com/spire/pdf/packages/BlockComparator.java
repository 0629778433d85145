package com.spire.pdf.packages;

import java.util.Comparator;

/** Orders blocks of a file by where they start. */
public final class BlockComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        SortableDescriptor left = (SortableDescriptor) first;
        SortableDescriptor right = (SortableDescriptor) second;
        return Integer.compare(left.major, right.major);
    }
}
