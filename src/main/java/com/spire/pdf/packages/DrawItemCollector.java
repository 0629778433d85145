package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the drawn items of a content tree in the order the visit meets them.
 */
public class DrawItemCollector extends ElementVisitor {
    private final List<DrawItem> items = new ArrayList<DrawItem>();

    @Override
    public void visitDrawItem(DrawItem path) {
        this.items.add(path);
    }

    public DrawItem[] getDrawItems() {
        return this.items.toArray(new DrawItem[this.items.size()]);
    }
}
