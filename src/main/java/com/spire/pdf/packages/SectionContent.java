package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * What a section parser has read between its begin and end markers: its key-value entries, in order.
 */
public class SectionContent {
    private final List<Object> entries = new ArrayList<Object>();

    public List<Object> getEntries() {
        return entries;
    }
}
