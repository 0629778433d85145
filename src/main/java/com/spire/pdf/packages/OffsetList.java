package com.spire.pdf.packages;

import java.util.ArrayList;

/** The stream offsets a page writer records, one per row entry, in the order they are written. */
public class OffsetList {

    private final ArrayList<Long> items = new ArrayList<Long>();

    public ArrayList<Long> getItems() {
        return items;
    }
}
