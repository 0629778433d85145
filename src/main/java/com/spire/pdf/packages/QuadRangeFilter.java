/*
 * Holds four fixed bounds and an owning source. matches accepts an item only when all four of its
 * bounds equal the stored ones. accepts compares a character map key's platform and encoding ids
 * against startA and startB.
 */
package com.spire.pdf.packages;

public class QuadRangeFilter implements ItemFilter {
    public final int endA;
    public final int endB;
    public final ItemSource2 owner;
    public final int startA;
    public final int startB;

    public QuadRangeFilter(ItemSource2 itemSource2, int startA, int startB, int endA, int endB) {
        this.owner = itemSource2;
        this.startA = startA;
        this.startB = startB;
        this.endA = endA;
        this.endB = endB;
    }

    /** A character map key matches when it has the record's platform and encoding. */
    @Override
    public boolean accepts(CmapKey key) {
        // A null key is rejected, and endA and endB play no part in this test.
        return key != null && key.getPlatformId() == this.startA && key.getEncodingId() == this.startB;
    }

    @Override // com.spire.pdf.packages.ItemFilter
    public boolean matches(int startA, int startB, int endA, int endB) {
        return startA == this.startA && startB == this.startB && endA == this.endA && endB == this.endB;
    }
}
