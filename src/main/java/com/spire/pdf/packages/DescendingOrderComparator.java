/*
 * Orders ColorGroup entries by colorCount from largest to smallest, and puts the larger index
 * first on ties.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class DescendingOrderComparator implements Comparator {
    public final ColorQuantizer config;

    public DescendingOrderComparator(ColorQuantizer colorQuantizer) {
        this.config = colorQuantizer;
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        ColorGroup boxEntry = (ColorGroup) obj;
        ColorGroup boxEntry2 = (ColorGroup) obj2;
        // Counts 5 and 3 give 3 - 5 = -2, which places the group with 5 first. Equal counts fall
        // back to index compared the same way.
        if (boxEntry.colorCount == boxEntry2.colorCount) {
            return boxEntry2.index - boxEntry.index;
        }
        return boxEntry2.colorCount - boxEntry.colorCount;
    }
}
