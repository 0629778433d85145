/*
 * Compares two ChildNode2 objects by width times height of their items' bounds, smaller first.
 * Arguments that are not ChildNode2 throw IllegalArgumentException, and any pair with an
 * ExcludedItem compares as 0.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class ZOrderComparator2 implements Comparator {
    private ZOrderComparator2() {
    }

    /**
     * The PlacementSwitchMap argument is ignored; this only delegates to the private constructor.
     */
    public ZOrderComparator2(PlacementSwitchMap placementSwitchMap2) {
        this();
    }

    @Override
    public int compare(Object O1, Object O2) {
        float fZendex1;
        float fZendex2;
        int nIndex = 0;
        ChildNode2 tS1 = TypeUtil.tryCast(O1, ChildNode2.class);
        ChildNode2 tS2 = TypeUtil.tryCast(O2, ChildNode2.class);
        if (tS1 == null || tS2 == null) {
            throw new IllegalArgumentException(FontSizedMetrics.decodeString(""));
        }
        if ((tS1.getItem() instanceof ExcludedItem) || (tS2.getItem() instanceof ExcludedItem)) {
            return 0;
        }
        // Items are ordered by the area of their bounds.
        float fX1 = tS1.getItem().getBounds().getWidth();
        fZendex1 = tS1.getItem().getBounds().getHeight() * fX1;
        float fX2 = tS2.getItem().getBounds().getWidth();
        fZendex2 = tS2.getItem().getBounds().getHeight() * fX2;
        // Areas judged close by ElementRules.nearlyEqual return 0. Bounds of 2 by 3 against 4 by 2
        // give 6 against 8, so the result is -1.
        if (!ElementRules.nearlyEqual(fZendex1, fZendex2)) {
            nIndex = fZendex1 < fZendex2 ? -1 : 1;
        }
        return nIndex;
    }
}
