package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of text fragments that a page breaker lays out as one element of the page's run: its
 * height is that of its fragments, one below the other, and a list taller than the page is split
 * between two lists.
 */
public class FragmentList implements PageRunElement {
    private final List<TextFragment> items = new ArrayList<TextFragment>();

    public List<TextFragment> getItems() {
        return this.items;
    }

    public void addItem(TextFragment fragment) {
        this.items.add(fragment);
    }

    /** The height of the fragments, one below the other. */
    public double getTotalHeight() {
        double height = 0;
        for (TextFragment fragment : this.items) {
            height += fragment.getHeight();
        }
        return height;
    }

    /** The element's kind in the page's run: a list. */
    public NumericKind2 getKind() {
        return NumericKind2.LIST;
    }

    public double getHeight() {
        return getTotalHeight();
    }
}
