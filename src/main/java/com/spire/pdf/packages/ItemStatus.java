package com.spire.pdf.packages;

/**
 * What a pass over the items of a cursor decided for an item: nothing yet, kept, or dropped.
 */
public enum ItemStatus {
    None, Kept, Dropped
}
