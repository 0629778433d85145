package com.spire.pdf.packages;

import java.util.Comparator;

public abstract class SortableDescriptor {
    public static final Comparator COMPARATOR = new OffsetComparator();
    public final int major;
    public final int minor;

    public SortableDescriptor(int majorNum, int minorNum) {
        major = majorNum;
        minor = minorNum;
    }

    /**
     * Returns the name as given by {@code format(false)}.
     */
    public String getName() {
        return format(false);
    }

    /**
     * Returns a formatted name.
     */
    public abstract String format(boolean shortForm);
}
