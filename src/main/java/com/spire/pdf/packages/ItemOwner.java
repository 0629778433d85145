package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;

/**
 * The owner of a run of items that deferred tasks work on: it processes a page's
 * items, inserts items at an index, and keeps the items that an insert hands back.
 */
public abstract class ItemOwner {
    private IGenericEnumerable items;

    /** Processes count items of the page from pageIndex on, with the caller's partial state. */
    public abstract void processItems(int pageIndex, int count, ElementHeader[] items, Object state);

    /** Inserts the items at the index and returns the owner's items as they then stand. */
    public abstract IGenericEnumerable insertItems(int index, IGenericEnumerable items);

    /** Hands the items an insert returned back to their owner. */
    public static void applyItems(ItemOwner owner, IGenericEnumerable items) {
        owner.items = items;
    }
}
