package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The value of a dictionary entry of a font program or a form's layout: the entries read inside
 * it, in the order they were read.
 */
public class EntryDictionary {
    private final List<EmptyValueFactory> items = new ArrayList<EmptyValueFactory>();

    public void addEntry(EmptyValueFactory entry) {
        this.items.add(entry);
    }

    public List<EmptyValueFactory> getItems() {
        return this.items;
    }
}
