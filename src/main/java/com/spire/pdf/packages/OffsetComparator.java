package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * This Comparator compares two SortableDescriptor objects
 * based on the offset value within them.
 */
public final class OffsetComparator implements Comparator {
    /**
     * Comparator method for comparing two objects.
     *
     * @param x First object
     * @param y Second object to compare the first object with
     * @return the difference of the offsets: negative, zero or positive.
     */
    @Override
    public int compare(Object x, Object y) {
        return ((SortableDescriptor) x).major - ((SortableDescriptor) y).major;
    }
}
