package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Breaks a run of elements into pages: the elements are laid one after another, from index on,
 * and a page is finished before the element that would overflow it. Each finished page is kept
 * as the index of the element that starts the next one.
 */
public abstract class LayoutElementBase {
    protected final LayoutContext2 context;
    protected final List<PageRunElement> children = new ArrayList<PageRunElement>();
    protected final List<Integer> pageBreaks = new ArrayList<Integer>();
    protected int index;
    protected double usedHeight;
    protected double pageHeight;

    public LayoutElementBase(LayoutContext2 context) {
        this.context = context;
        this.pageHeight = context.getPageHeight();
    }

    /** Lays the element at index on the page and moves on; true when it was only space. */
    public boolean advanceElement() {
        PageRunElement element = children.get(index);
        usedHeight += element.getHeight();
        index++;
        return element.getKind() == NumericKind2.SPACER;
    }

    /** Whether the length would not fit on what is left of the page. */
    public boolean wouldOverflow(double length) {
        return usedHeight + length > pageHeight;
    }

    /** Ends the page before the element at index; the next page starts empty. */
    public void finishPage() {
        pageBreaks.add(Integer.valueOf(index));
        usedHeight = 0;
    }
}
