package com.spire.pdf.packages;

/**
 * The value of an element-list style entry (ElementListType), whose number PropertyNode reads
 * as the anchor kind; the default is the only one its entries name.
 */
public enum ElementValue {
    DEFAULT;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }
}
