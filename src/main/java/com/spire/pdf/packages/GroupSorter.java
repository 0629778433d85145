package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Puts the elements of a list in reading order: top to bottom, and left to right among those
 * that start at the same height. The elements are taken out of the list they were in and handed
 * back, in that order, in a list of their own.
 */
public class GroupSorter {
    private final WordGroupList source;

    public GroupSorter(WordGroupList source) {
        this.source = source;
    }

    /** The source's elements in reading order; the source is left empty. */
    public WordGroupList sortedItems() {
        List<BaseIterator> elements = new ArrayList<BaseIterator>();
        for (int i = 0; i < this.source.rowCount(); i++) {
            LayoutRow row = this.source.getRow(i);
            for (int j = 0; j < row.size(); j++) {
                elements.add(row.get(j));
            }
        }
        Collections.sort(elements, new Comparator<BaseIterator>() {
            @Override
            public int compare(BaseIterator a, BaseIterator b) {
                PdfRectangle2 boundsA = a.getTransform();
                PdfRectangle2 boundsB = b.getTransform();
                int byTop = Float.compare(boundsA.getTop(), boundsB.getTop());
                return byTop != 0 ? byTop : Float.compare(boundsA.getLeft(), boundsB.getLeft());
            }
        });
        this.source.clearItems();
        WordGroupList sorted = new WordGroupList();
        // the elements were held by the source already: two that its rows took at one x (a cleared
        // run, a rotated line's glyphs) are taken again, as WordGroupList takes a page's runs
        boolean lenient = ItemRowLayout.isLenient();
        ItemRowLayout.setLenient(true);
        for (BaseIterator element : elements) {
            sorted.addElement(element);
        }
        ItemRowLayout.setLenient(lenient);
        return sorted;
    }
}
