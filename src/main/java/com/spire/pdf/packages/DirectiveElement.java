package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.ArrayList;
import java.util.List;

/**
 * The painting of a page as one element of its layout: the paths drawn on it, each with the
 * number of its place in the drawing order, and the content tree they were drawn into.
 */
public class DirectiveElement extends BaseIterator {
    private final List<DrawItem> paths = new ArrayList<DrawItem>();
    private final List<Integer> sequence = new ArrayList<Integer>();
    private PdfContentNode root;

    /** Sets the content tree the page's painting was drawn into. */
    public void setRoot(PdfContentNode root) {
        this.root = root;
    }

    /** The content tree the page's painting was drawn into. */
    public PdfContentNode getRoot() {
        return this.root;
    }

    /** Each path added, with its place in the drawing order. */
    public Hashtable getDrawingOrder() {
        Hashtable order = new Hashtable();
        for (int i = 0; i < this.paths.size(); i++) {
            order.set_Item(this.paths.get(i), this.sequence.get(i));
        }
        return order;
    }

    /** Adds a path drawn at the given place of the drawing order. */
    public void add(DrawItem path, int order) {
        this.paths.add(path);
        this.sequence.add(Integer.valueOf(order));
    }
}
