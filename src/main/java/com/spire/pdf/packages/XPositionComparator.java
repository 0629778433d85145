/*
 * Orders BaseIterator objects by the x coordinate of their position and rejects anything else with
 * IllegalArgumentException.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class XPositionComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {

        BaseIterator iter1 = TypeUtil.tryCast(o1, BaseIterator.class);
        BaseIterator iter2 = TypeUtil.tryCast(o2, BaseIterator.class);

        if (iter1 == null || iter2 == null)
            throw new IllegalArgumentException(ErrorReporter.decode(""));

        // Only the sign of the difference is used, so a NaN difference compares as equal.
        float result = iter1.getPosition().getX() - iter2.getPosition().getX();
        
        return result < 0 ? -1 : (result > 0 ? 1 : 0); 
    }

    private XPositionComparator() {
    }

    /**
     * The access argument is not used.
     */
    public XPositionComparator(XPositionComparatorAccess access) {
        this();
    }

}
