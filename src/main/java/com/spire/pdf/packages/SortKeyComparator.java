/*
 * Orders ChildNode2 values by the numeric value of their items' sort keys.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class SortKeyComparator implements Comparator {
    private SortKeyComparator() {
    }

    public SortKeyComparator(PlacementSwitchMap placementSwitchMap) {
        // The PlacementSwitchMap argument is not stored.
        this();
    }

    @Override
    public int compare(Object first, Object second) {
        ChildNode2 firstItem = TypeUtil.safeCast(first, ChildNode2.class);
        ChildNode2 secondItem = TypeUtil.safeCast(second, ChildNode2.class);

        // If safeCast yields null for either argument, IllegalArgumentException is raised.
        if (firstItem == null || secondItem == null) {
            throw new IllegalArgumentException(StringTable4.decodeString(""));
        }

        // An ExcludedItem ties with every other item.
        if (firstItem.getItem() instanceof ExcludedItem || secondItem.getItem() instanceof ExcludedItem) {
            return 0;
        }

        // Keys that ElementRules.areEqual accepts tie; otherwise strict less-than decides, so 1.0
        // against 2.0 gives -1 and 2.0 against 1.0 gives 1.
        if (ElementRules.areEqual(firstItem.getItem().getSortKey().getValue(), secondItem.getItem().getSortKey().getValue()))
            return 0;

        return firstItem.getItem().getSortKey().getValue() < secondItem.getItem().getSortKey().getValue() ? -1 : 1;
    }
}
