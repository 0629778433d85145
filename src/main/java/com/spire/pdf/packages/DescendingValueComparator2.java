/*
 * Compares two ChildNode2 items by the value of their content, so that larger values sort first.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

// Orders items by descending value; excluded items compare as equal.
public class DescendingValueComparator2 implements Comparator {
    private DescendingValueComparator2() {
    }

    public DescendingValueComparator2(ComparatorAccess access) {
        this();
    }

    @Override
    public int compare(Object a, Object b) {
        ChildNode2 pContentA = TypeUtil.castTo(a, ChildNode2.class);
        ChildNode2  pContentB= TypeUtil.castTo(b, ChildNode2.class);
        // If castTo yields null for either argument, the comparison throws
        // IllegalArgumentException instead of ordering the pair.
        if (pContentA == null || pContentB == null) {
            throw new IllegalArgumentException(EncodedNames.decode(""));
        } else if (pContentA.getContent() instanceof ExcludedItem || pContentB.getContent() instanceof ExcludedItem) {

            return 0;
        } else {
            // Values that valuesEqual accepts give 0; otherwise the smaller one returns 1, so with
            // values 3 and 7 compare returns 1 and 7 sorts first.
            return ElementRules.valuesEqual(pContentA.getContent().getValue(), pContentB.getContent().getValue()) ? 0 : (pContentA.getContent().getValue() < pContentB.getContent().getValue() ? 1 : -1);
        }
    }
}
