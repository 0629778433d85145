package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Orders ruling segments from left to right, and segments at one x from the top
 * down; {@link PriorityOffsetComparator} is the order by y.
 */
public class XAxisComparator implements Comparator {

    public XAxisComparator(ComparatorSeed comparatorSeed) {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        SegmentGeometry a = TypeUtil.cast(lhs, SegmentGeometry.class);
        SegmentGeometry b = TypeUtil.cast(rhs, SegmentGeometry.class);
        if (a == null || b == null) {
            throw new IllegalArgumentException("both objects must be segments");
        }
        // -0.0 is 0.0 here, as in the order by y's ==
        int byX = Float.compare(a.getStart().getX() + 0f, b.getStart().getX() + 0f);
        return byX != 0 ? byX : Float.compare(a.minYPoint().getY() + 0f, b.minYPoint().getY() + 0f);
    }
}
