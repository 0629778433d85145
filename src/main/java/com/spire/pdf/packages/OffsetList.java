package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The stream offsets a page writer records, one per row entry, in the order they are written, and
 * beside them the shape anchor written for each entry.
 */
public class OffsetList {

    private final ArrayList<Long> items = new ArrayList<Long>();

    private final ArrayList<Object> anchors = new ArrayList<Object>();

    public ArrayList<Long> getItems() {
        return items;
    }

    /** The shape anchors, one per entry. */
    public ArrayList<Object> getCount() {
        return anchors;
    }
}
