package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The text elements that share one key of a sorted bucket list (one baseline or
 * one position), in the order they were added.
 */
public class TextElementBucket {
    private final List<TextElementBase> elements = new ArrayList<TextElementBase>();

    public void addElement(TextElementBase element) {
        this.elements.add(element);
    }

    public TextElementBase get(int index) {
        return this.elements.get(index);
    }

    public int size() {
        return this.elements.size();
    }
}
