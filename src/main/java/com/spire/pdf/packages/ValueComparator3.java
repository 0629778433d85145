package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Compares two ChildNode2 objects by the order of their content's spec.
 */
public class ValueComparator3 implements Comparator {
    private ValueComparator3() {
    }

    public ValueComparator3(AccessMarker marker) {
        this();
    }

    /**
     * Compares two objects of type ChildNode2.
     *
     * @param x The first object to compare.
     * @param y The second object to compare.
     * @return <code>0</code> if either content is an ExcludedItem or the orders
     * are equivalent, <code>-1</code> if the order of x is less than the order
     * of y, otherwise <code>1</code>.
     */
    @Override
    public int compare(Object x, Object y) {
        ChildNode2 pair1 = TypeUtil.cast(x, ChildNode2.class);
        ChildNode2 pair2 = TypeUtil.cast(y, ChildNode2.class);

        if (pair1 == null || pair2 == null) {
            throw new IllegalArgumentException(
                    StringDecoder3.decodeString(""));
        }
        if (pair1.getContent() instanceof ExcludedItem
                || pair2.getContent() instanceof ExcludedItem) {
            return 0;
        }

        return ElementRules.equivalent(
                pair1.getContent().getSpec().getOrder(),
                pair2.getContent().getSpec().getOrder()) ? 0
                : (pair1.getContent().getSpec().getOrder()
                < pair2.getContent().getSpec().getOrder() ? -1 : 1);
    }
}
