/*
 * Compares two ChildNode2 objects by the rank in their values' metrics, so that sorting puts
 * higher ranks first. An argument that does not cast to ChildNode2 gets an
 * IllegalArgumentException. The public constructor ignores its AccessToken.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

/**
 *            Orders nodes by descending rank; excluded items compare as equal.
 */
public class DescendingValueComparator implements Comparator {

    private DescendingValueComparator() {

    }

    public DescendingValueComparator(AccessToken token) {
        this();
    }

    @Override
    public int compare(Object o1, Object o2) {
        ChildNode2 n1 = TypeUtil.cast(o1, ChildNode2.class);
        ChildNode2 n2 = TypeUtil.cast(o2, ChildNode2.class);

        if (n1 == null || n2 == null)
            throw new IllegalArgumentException(PngPredictorStream.decodeString(""));

        if (n1.getValue() instanceof ExcludedItem || n2.getValue() instanceof ExcludedItem)
            return 0;

        float v1 = n1.getValue().getMetrics().getRank();
        float v2 = n2.getValue().getMetrics().getRank();

        // Ranks 2 and 5 give 1, which places 5 before 2; ranks that ElementRules counts as equal
        // give 0.
        return ElementRules.isEqual(v1, v2) ? 0 : (v1 < v2 ? 1 : -1);
    }
}
