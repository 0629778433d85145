package com.spire.pdf.packages;

/**
 * The value set of a signed attribute whose value is one sequence of entries:
 * gives that sequence, or null when the set holds nothing.
 */
public class AttributeEntrySet {
    private final DerNode entries;

    public AttributeEntrySet(DerNode valueSet) {
        this.entries = valueSet != null && valueSet.getChildCount() > 0 ? valueSet.getChildAt(0) : null;
    }

    public DerNode getEntries() {
        return entries;
    }
}
